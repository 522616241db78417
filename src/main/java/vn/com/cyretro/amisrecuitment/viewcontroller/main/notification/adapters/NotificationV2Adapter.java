/*
 * Shows a list of NotificationV2Entity rows. For each row the inner ViewHolder builds a sentence
 * from the entity's Action and RawData, renders it as HTML, and sets the avatar, the background
 * and a relative date. The adapter links a tap on the row to the INotifyItemClickV2 listener,
 * passing the entity and its position. getLayoutContentId, onCreateContentViewHolder and
 * onBindContentViewHolder override ExtRecyclerViewAdapter hooks. bindData calls the adapter's
 * private getNotificationContent, which works because ViewHolder is a non-static inner class.
 * Failures while building text or binding go to MISACommon.handleException and are not rethrown.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationV2Entity;

/**
 * The first type argument is the item type handed to bindData and onBindContentViewHolder. The
 * second is the row holder built in onCreateContentViewHolder.
 */
public class NotificationV2Adapter extends ExtRecyclerViewAdapter<NotificationV2Entity, NotificationV2Adapter.ViewHolder> {

    /**
     * The caller's list object itself is stored, not a copy, so later changes the caller makes to
     * it are visible here.
     */
    public ArrayList<NotificationV2Entity> mListData;
    /**
     * May be null: the row click handler checks it before each call, so a null listener just makes
     * taps do nothing.
     */
    public INotifyItemClickV2 mListener;

    public NotificationV2Adapter(Context context, ArrayList<NotificationV2Entity> listData, INotifyItemClickV2 listener) {
        super(context);
        this.mListData = listData;
        this.mListener = listener;
    }

    /**
     * Lay ra noi dung thong bao theo loai hanh dong
     */
    private String getNotificationContent(final NotificationV2Entity notify) {
        // Starts as an empty string. That value is returned when RawData is null, when Action is
        // null (a switch on a null String throws NullPointerException, which the catch below
        // absorbs), or when formatting fails before any assignment.
        String result = "";
        try {
            // Without RawData no case runs at all, not even the default, so the entity's own
            // notification text is ignored too.
            if (notify.RawData != null) {
                // Matching is exact and case-sensitive, unlike the equalsIgnoreCase check in
                // bindData. An Action differing only in case falls to the default branch.
                switch (notify.Action) {
                    case "Recruitment_Create":
                        // The template's placeholders are filled in order. For example, a
                        // Recruitment_Create notice from sender "Lan" about "Java Dev" passes
                        // "Lan" then "Java Dev", so a template with two %s slots reads as the
                        // sender acting on that title.
                        result = String.format(mContext.getString(R.string.Recruitment_Create), notify.SenderName, notify.RawData.getRecruitmentTitle());
                        break;
                    case "Recruitment_Edit":
                        result = String.format(mContext.getString(R.string.Recruitment_Edit), notify.SenderName, notify.RawData.getRecruitmentTitle());
                        break;
                    case "Recruitment_Delete":
                        result = String.format(mContext.getString(R.string.Recruitment_Delete), notify.SenderName, notify.RawData.getRecruitmentTitle());
                        break;
                    case "TalentPool_Create":
                        result = String.format(mContext.getString(R.string.TalentPool_Create), notify.SenderName, notify.RawData.getTalentPoolName());
                        break;
                    case "TalentPool_Edit":
                        result = String.format(mContext.getString(R.string.TalentPool_Edit), notify.SenderName, notify.RawData.getTalentPoolName());
                        break;
                    case "TalentPool_Delete":
                        result = String.format(mContext.getString(R.string.TalentPool_Delete), notify.SenderName, notify.RawData.getTalentPoolName());
                        break;
                    case "Schedule_Create":
                        result = String.format(mContext.getString(R.string.Schedule_Create), notify.SenderName, notify.RawData.getScheduleTitle());
                        break;
                    case "Schedule_Edit":
                        result = String.format(mContext.getString(R.string.Schedule_Edit), notify.SenderName, notify.RawData.getScheduleTitle());
                        break;
                    case "Schedule_Delete":
                        result = String.format(mContext.getString(R.string.Schedule_Delete), notify.SenderName, notify.RawData.getScheduleTitle());
                        break;
                    case "CandidateScheduleDetail_Edit":
                        result = String.format(mContext.getString(R.string.CandidateScheduleDetail_Edit), notify.SenderName, notify.RawData.getScheduleTitle());
                        break;
                    case "CandidateScheduleDetail_Delete":
                        result = String.format(mContext.getString(R.string.CandidateScheduleDetail_Delete), notify.SenderName, notify.RawData.getScheduleTitle());
                        break;
                    case "Task_InsertTaskCandidate":
                        // Three arguments here. The candidate name fills the third placeholder, so
                        // the template must hold at least three format slots or String.format
                        // throws.
                        result = String.format(mContext.getString(R.string.Task_InsertTaskCandidate), notify.SenderName, notify.RawData.getScheduleTitle(), notify.RawData.getCandidateName());
                        break;
                    case "Task_UpdateTaskCandidate":
                        result = String.format(mContext.getString(R.string.Task_UpdateTaskCandidate), notify.SenderName, notify.RawData.getTaskName(), notify.RawData.getCandidateName());
                        break;
                    case "Task_DeleteTaskCandidate":
                        result = String.format(mContext.getString(R.string.Task_DeleteTaskCandidate), notify.SenderName, notify.RawData.getTaskName(), notify.RawData.getCandidateName());
                        break;
                    case "Task_FinishTaskCandidate":
                        result = String.format(mContext.getString(R.string.Task_FinishTaskCandidate), notify.SenderName, notify.RawData.getTaskName());
                        break;
                    case "Task_Create":
                        result = String.format(mContext.getString(R.string.Task_Create), notify.SenderName, notify.RawData.getTaskName());
                        break;
                    case "Task_Edit":
                        result = String.format(mContext.getString(R.string.Task_Edit), notify.SenderName, notify.RawData.getTaskName());
                        break;
                    case "Task_Delete":
                        result = String.format(mContext.getString(R.string.Task_Delete), notify.SenderName, notify.RawData.getTaskName());
                        break;
                    case "Task_RemindCalendar":
                        // The second argument is an empty string, so whatever that template places
                        // in its second slot shows as nothing.
                        result = String.format(mContext.getString(R.string.Task_RemindCalendar), notify.SenderName, "");
                        break;
                    case "Task_RemindTask":
                        // This text is used as stored, with no arguments, so it does not mention
                        // the sender.
                        result = mContext.getString(R.string.Task_RemindTask);
                        break;
                    case "TalentPool_InitEmployeeToTalentPool":
                        result = String.format(mContext.getString(R.string.TalentPool_InitEmployeeToTalentPool), notify.SenderName, notify.RawData.getTalentPoolName());
                        break;
                    case "TalentPool_AddEmployeeToTalentPool":
                        result = String.format(mContext.getString(R.string.TalentPool_AddEmployeeToTalentPool), notify.SenderName, notify.RawData.getTalentPoolName());
                        break;
                    case "TalentPool_RemoveEmployeeToTalentPool":
                        result = String.format(mContext.getString(R.string.TalentPool_RemoveEmployeeToTalentPool), notify.SenderName, notify.RawData.getTalentPoolName());
                        break;
                    case "Candidate_InsertCV":
                        // No sender here. The candidate name comes first and the recruitment title
                        // second, because this notice names the candidate as the one acting.
                        result = String.format(mContext.getString(R.string.Candidate_InsertCV), notify.RawData.getCandidateName(), notify.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_InsertInSystem":
                        result = String.format(mContext.getString(R.string.Candidate_InsertInSystem), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_UpdateInfor":
                        result = String.format(mContext.getString(R.string.Candidate_UpdateInfor), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_AddTag":
                        result = String.format(mContext.getString(R.string.Candidate_AddTag), notify.SenderName, notify.RawData.getTagName(), notify.RawData.getCandidateName());
                        break;
                    case "Candidate_MoveFromRecruitmentToTalentPool":
                        // Four arguments in this order: sender, candidate, source recruitment,
                        // target talent pool. The template's slots must follow the same order.
                        result = String.format(mContext.getString(R.string.Candidate_MoveFromRecruitmentToTalentPool), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getRecruitmentTitle(), notify.RawData.getTalentPoolName());
                        break;
                    case "Candidate_MoveFromRecruitmentToRecruitment":
                        // The old recruitment title comes before the new one, so the first of the
                        // two titles is where the candidate came from.
                        result = String.format(mContext.getString(R.string.Candidate_MoveFromRecruitmentToRecruitment), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getOldRecruitmentTitle(), notify.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_UpdateCV":
                        result = String.format(mContext.getString(R.string.Candidate_UpdateCV), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_UpdateDetailInfor":
                        result = String.format(mContext.getString(R.string.Candidate_UpdateDetailInfor), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_SendMail":
                        result = String.format(mContext.getString(R.string.Candidate_SendMail), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_ReceiveMail":
                        // The order is recruitment title, then candidate name, the reverse of most
                        // candidate cases. This template has no sender slot.
                        result = String.format(mContext.getString(R.string.Candidate_ReceiveMail), notify.RawData.getRecruitmentTitle(),notify.RawData.getCandidateName());
                        break;
                    case "Candidate_DeleteEmail":
                        result = String.format(mContext.getString(R.string.Candidate_DeleteEmail), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_ChangeRound":
                        result = String.format(mContext.getString(R.string.Candidate_ChangeRound), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getRoundName(), notify.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_Failed":
                        result = String.format(mContext.getString(R.string.Candidate_Failed), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_Delete":
                        result = String.format(mContext.getString(R.string.Candidate_Delete), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_Evaluate":
                        result = String.format(mContext.getString(R.string.Candidate_Evaluate), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_UpdateEvaluation":
                        result = String.format(mContext.getString(R.string.Candidate_UpdateEvaluation), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_DeleteEvaluation":
                        result = String.format(mContext.getString(R.string.Candidate_DeleteEvaluation), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_InsertComment":
                        result = String.format(mContext.getString(R.string.Candidate_InsertComment), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_ReplyComment":
                        // The second argument is the person whose comment was answered, and the
                        // candidate comes third.
                        result = String.format(mContext.getString(R.string.Candidate_ReplyComment), notify.SenderName, notify.RawData.getParentCommentPersonName(), notify.RawData.getCandidateName());
                        break;
                    case "Candidate_UploadDocument":
                        result = String.format(mContext.getString(R.string.Candidate_UploadDocument), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_DeleteDocument":
                        result = String.format(mContext.getString(R.string.Candidate_DeleteDocument), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_SendOffer":
                        result = String.format(mContext.getString(R.string.Candidate_SendOffer), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_UpdateOffer":
                        result = String.format(mContext.getString(R.string.Candidate_UpdateOffer), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_Follow":
                        result = String.format(mContext.getString(R.string.Candidate_Follow), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_Unfollow":
                        result = String.format(mContext.getString(R.string.Candidate_Unfollow), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_InvitedEvaluate":
                        result = String.format(mContext.getString(R.string.Candidate_InvitedEvaluate), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_ReplyYourComment":
                        result = String.format(mContext.getString(R.string.Candidate_ReplyYourComment), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_Mention":
                        result = String.format(mContext.getString(R.string.Candidate_Mention), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_RemoveTag":
                        result = String.format(mContext.getString(R.string.Candidate_RemoveTag), notify.SenderName, notify.RawData.getTagName(), notify.RawData.getCandidateName());
                        break;
                    case "Candidate_RemoveComment":
                        result = String.format(mContext.getString(R.string.Candidate_RemoveComment), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_MoveFromTalentPoolToTalentPool":
                        result = String.format(mContext.getString(R.string.Candidate_MoveFromTalentPoolToTalentPool), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getOldTalentPoolName(), notify.RawData.getTalentPoolName());
                        break;
                    case "Candidate_MoveFromTalentPoolToRecruitment":
                        result = String.format(mContext.getString(R.string.Candidate_MoveFromTalentPoolToRecruitment), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getTalentPoolName(), notify.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_MoveToTalentPool":
                        result = String.format(mContext.getString(R.string.Candidate_MoveToTalentPool), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getTalentPoolName());
                        break;
                    case "Candidate_MoveToRecruitment":
                        result = String.format(mContext.getString(R.string.Candidate_MoveToRecruitment), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_InsertInTalentPool":
                        result = String.format(mContext.getString(R.string.Candidate_MoveToTalentPool), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getTalentPoolName());
                        break;
                    case "Candidate_InsertInRecruitment":
                        result = String.format(mContext.getString(R.string.Candidate_InsertInRecruitment), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_SendMailHr":
                        result = String.format(mContext.getString(R.string.Candidate_SendMailHr), notify.RawData.getRecruitmentTitle(), notify.RawData.getCandidateName());
                        break;
                    case "Candidate_CancleEvaluation":
                        result = String.format(mContext.getString(R.string.Candidate_CancleEvaluation), notify.SenderName, notify.RawData.getCandidateName());
                        break;
                    case "Candidate_ChangeRoundWithPeriod":
                        // Five arguments, the most of any case: sender, candidate, round, period,
                        // recruitment title.
                        result = String.format(mContext.getString(R.string.Candidate_ChangeRoundWithPeriod), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getRoundName(), notify.RawData.getPeriodName(), notify.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_ApplyByShareLink":
                        result = String.format(mContext.getString(R.string.Candidate_ApplyByShareLink), notify.RawData.getCandidateName(), notify.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_UpdateTitleInfo":
                        result = String.format(mContext.getString(R.string.Candidate_UpdateTitleInfo), notify.SenderName, notify.RawData.getTitleName(), notify.RawData.getCandidateName());
                        break;
                    case "Candidate_InsertCandidateByNotHr":
                        result = String.format(mContext.getString(R.string.Candidate_InsertCandidateByNotHr), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getRecruitmentTitle());
                        break;
                    case "Candidate_InsertCandidateReferral":
                        result = String.format(mContext.getString(R.string.Candidate_InsertCandidateReferral), notify.SenderName, notify.RawData.getCandidateName(), notify.RawData.getOrganizationUnitSuitable());
                        break;
                    case "Recruitment_ExpiredRecruitment":
                        // The expiry date is passed in the form its getter returns. This method
                        // does not reformat it.
                        result = String.format(mContext.getString(R.string.Recruitment_ExpiredRecruitment), notify.RawData.getRecruitmentTitle(), notify.RawData.getRegistrationExpiryDate());
                        break;
                    //Thi Online
                    case "Candidate_CompletedExamOnline":
                        // Only RawData fields fill this template. SenderName is not used for
                        // online-exam results.
                        result = String.format(mContext.getString(R.string.Candidate_CompletedExamOnline), notify.RawData.getCandidateName(), notify.RawData.getExamName());
                        break;
                    case "Candidate_MarkExamOnline":
                        // The examiner from RawData takes the first slot, where most other cases
                        // put SenderName.
                        result = String.format(mContext.getString(R.string.Candidate_MarkExamOnline), notify.RawData.getExaminer(), notify.RawData.getCandidateName());
                        break;
                    case "Candidate_ReMarkExamOnline":
                        result = String.format(mContext.getString(R.string.Candidate_ReMarkExamOnline), notify.RawData.getExaminer(), notify.RawData.getCandidateName());
                        break;
                    case "Candidate_ProposeProcessUpdateStatus":
                        // getStatusPropose is called twice with the same context, once to test and
                        // once to format. When it gives an empty string, the server's own Message
                        // is shown instead.
                        if (notify.RawData.getStatusPropose(mContext).equalsIgnoreCase("")) {
                            result = notify.Message;
                        } else {
                            // ProposeName is read straight from the field, not through a getter as
                            // the other values are.
                            result = String.format(mContext.getString(R.string.Candidate_UpdatePropose), notify.RawData.ProposeName, notify.RawData.getStatusPropose(mContext));
                        }
                        break;
                    case "Candidate_Elearning_Result":
                        // The candidate name and course name fill a template whose resource id
                        // differs from the action string.
                        result = String.format(mContext.getString(R.string.Candidate_ReceiveCandidateResultTrain), notify.RawData.getCandidateName(), notify.RawData.CourseName);
                        break;
                    default:
                        // An Action with no case first uses the entity's notification text. Only
                        // if that is null does it build the Recruitment_Create sentence with an
                        // empty second argument.
                        result = notify.getNotificationText() != null ? notify.getNotificationText() : String.format(mContext.getString(R.string.Recruitment_Create), notify.SenderName, "");
                        break;
                }
            }
        } catch (Exception e) {
            // When String.format throws, for example because a template has more %s slots than the
            // arguments given, the assignment never happens. result keeps its earlier value,
            // normally the empty string.
            MISACommon.handleException(e);
        }
        // The caller treats this as HTML, so markup in the templates or the inserted names affects
        // how the text looks.
        return result;
    }

    /**
     * Binds the row first and then sets a new click listener on every bind. A recycled row view
     * therefore reports the entity and position of its latest bind, not of an earlier one.
     */
    @Override
    public void onBindContentViewHolder(final ExtRecyclerViewHolder holder, final NotificationV2Entity entity, final int position) {
        try {
            // Only holders of this adapter's ViewHolder type are bound. Any other holder the base
            // class passes in is left untouched, with no listener set.
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).bindData(entity, position);
                ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    // entity and position are fixed when the row is bound. If items are inserted
                    // or removed without rebinding, the reported position can differ from the
                    // item's current index.
                    @Override
                    public void onClick(View view) {
                        // The listener is read when the tap happens, not when the row is bound, so
                        // replacing mListener later takes effect on rows already shown.
                        if (mListener != null)
                            mListener.onItemClickNotifyV2(entity, position);
                    }
                });
            }
        } catch (Exception e) {
            // An exception during bind is handled here. The row may then have only some of its
            // views set, or no click listener.
            MISACommon.handleException(e);
        }
    }

    /**
     * Every row uses this one layout. It must contain rlItem, ivAvatar, tvContent and tvDate, or
     * the view lookup in ButterKnife.bind throws.
     */
    @Override
    public int getLayoutContentId() {
        return R.layout.item_notification;
    }

    /**
     * viewType is ignored, so each content row gets the same holder class.
     */
    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * Inner (non-static) class, so it can call getNotificationContent and use the adapter's
     * context while binding.
     */
    public class ViewHolder extends ExtRecyclerViewHolder<NotificationV2Entity> {

        /**
         * Filled by ButterKnife.bind in the constructor. These fields stay null until that call
         * and after the binding is undone.
         */
        @BindView(R.id.ivAvatar)
        AvatarView ivAvatar;

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.rlItem)
        ConstraintLayout rlItem;

        /**
         * The view lookups run here, once per holder. bindData can then reuse the same views each
         * time the row is recycled.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets views in a fixed order: content text, avatar, background, then the time-ago label
         * from CreatedDate. If an earlier step throws, the later views keep whatever an earlier
         * bind left.
         */
        @Override
        public void bindData(NotificationV2Entity entity, int position) {
            try {
                // A null entity takes the else branch, which clears only the two texts. The avatar
                // and background keep their previous values.
                if (entity != null) {
                    // Thong bao
                    tvContent.setText(HtmlCompat.fromHtml(getNotificationContent(entity), HtmlCompat.FROM_HTML_MODE_LEGACY));

                    // Process-status notices always show the fixed process logo. All other actions
                    // build the avatar from the sender's id URL, with the sender's name and a
                    // random color as a text avatar, plus the entity's icon id.
                    if (entity.Action.equalsIgnoreCase("Candidate_ProposeProcessUpdateStatus")) {
                        ivAvatar.setImageResource(R.drawable.ic_logo_process_new);
                    } else {
                        // Anh dai dien
                        ivAvatar.setAvatarFromUrl(ContextCommon.getUrlAvatarID(entity.SenderID))
                                .setTextAvatar(entity.SenderName, ContextCommon.getMatRamdomColor(AmisApplication.getInstance()))
                                .setImageCheck(entity.iconID);
                    }

                    // Mau nen
                    if (entity.IsView) {
                        // A true IsView gives the gray selector background. A false one gives the
                        // light blue selector.
                        rlItem.setBackgroundResource(R.drawable.bg_null_gray_selector);
                    } else {
                        // The background is set on every bind in both branches, so a recycled row
                        // never keeps the color of the item shown before.
                        rlItem.setBackgroundResource(R.drawable.bg_blue_light_selector);
                    }

                    // Ngay gui
                    tvDate.setText(DateTimeUtils.getTimeAgoLabel(context, entity.CreatedDate));

                } else {
                    // Clearing the texts stops a recycled row from still showing the previous
                    // notification's sentence and date.
                    tvContent.setText("");
                    tvDate.setText("");
                }


            } catch (Exception e) {
                // Errors, including a null Action reaching equalsIgnoreCase, are handled here and
                // stop the rest of the bind.
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Su kien bat click vao tung object
     */
    public interface INotifyItemClickV2 {

        /**
         * Bat click vao noi dung chi tiet thong bao
         */
        void onItemClickNotifyV2(NotificationV2Entity entity, int position);
    }
}
