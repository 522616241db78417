/*
 * Shows a candidate's evaluations in a RecyclerView, choosing one of six row kinds from each
 * DataEvaluationEntity's status. getItemViewType maps the status to a view type, and
 * onCreateViewHolder inflates the matching layout and holder, falling back to the default row if
 * that fails. onBindViewHolder recomputes the type, casts the holder and calls its binData. The
 * holders read the shared evaluationEntities list and the listener fields at click time, and
 * report ratings, edits, deletes and conclusions through the small interfaces near the end.
 * setHeightScreen should be called before any popup opens, because popup placement compares the
 * anchor's screen y with that height.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.button.ButtonRate;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.rate.OnlineExamEvaluationContent;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopup;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.holder.RateEvaluationViewHolderHeader;
import vn.com.cyretro.materialratingbar.MaterialRatingBar;

public class RateEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, indexed by adapter position in getItemViewType, onBindViewHolder and every
     * click handler. The constructor keeps the caller's list itself, while setEvaluationEntities
     * swaps in a copy.
     */
    private List<DataEvaluationEntity> evaluationEntities;
    /**
     * Used for inflation, strings, colours and drawables, and as the base for every ListPopup.
     */
    private Context context;
    /**
     * Each listener stays null until its setter runs. Every call site checks for null, so a
     * missing listener makes the matching tap do nothing.
     */
    private OnClickPopupDraft onClickPopupDraft;
    private OnClickRatingListener onClickRatingListenter;
    private OnClickPopupMore onClickPopupMore;
    private OnClickPopupMoreConclusion onClickPopupMoreConclusion;
    private IClickConclusion onClickConclusion;
    /**
     * Screen height in pixels, set by setHeightScreen. With the default 0, any anchor at a
     * non-negative screen y fails the room check, so its popup opens shifted upward.
     */
    private int height = 0;

    /**
     * Keeps the given list reference rather than a copy, so later edits by the caller change what
     * each position refers to.
     */
    public RateEvaluationAdapter(Context context, List<DataEvaluationEntity> evaluationEntities) {
        this.context = context;
        this.evaluationEntities = evaluationEntities;
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // -999 is the button-only conclusion row.
        if(viewType == -999){
            try {
                viewHolder = new RateEvaluationViewHolderGeneralConclusionV2(
                        LayoutInflater.from(context).inflate(R.layout.item_rate_general_conclusion, viewGroup, false));
            } catch (Exception e) {
                MISACommon.handleException(e);
                viewHolder = new RateEvaluationViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_tab_candidate_rate, viewGroup, false));
            }
        }else if(viewType == 11){
            try {
                viewHolder = new RateEvaluationViewHolderGeneralConclusion(
                        LayoutInflater.from(context).inflate(R.layout.item_tab_candidate_rate_v2, viewGroup, false));
            } catch (Exception e) {
                MISACommon.handleException(e);
                viewHolder = new RateEvaluationViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_tab_candidate_rate, viewGroup, false));
            }
        }else if(viewType == 99){
            try {
                viewHolder = new RateEvaluationViewHolderHeader(
                        LayoutInflater.from(context).inflate(R.layout.item_rate_header, viewGroup, false));
            } catch (Exception e) {
                MISACommon.handleException(e);
                viewHolder = new RateEvaluationViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_tab_candidate_rate, viewGroup, false));
            }
        }else if (viewType == 3) {
            try {
                viewHolder = new RateEvaluationStatusDraft(
                    LayoutInflater.from(context).inflate(R.layout.item_rate_candidate_status_4, viewGroup, false));
            }catch (Exception e) {
                MISACommon.handleException(e);
                viewHolder = new RateEvaluationViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_tab_candidate_rate, viewGroup, false));
            }
        }
        else if (viewType == 4) {
            try {
                viewHolder = new RateEvaluationStatus4ViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_rate_candidate_status_4, viewGroup, false));
            } catch (Exception e) {
                MISACommon.handleException(e);
                viewHolder = new RateEvaluationViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_tab_candidate_rate, viewGroup, false));
            }
        }
        else {
            try {
                viewHolder = new RateEvaluationViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_tab_candidate_rate, viewGroup, false));
            } catch (Exception e) {
                MISACommon.handleException(e);
                viewHolder = new RateEvaluationViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_tab_candidate_rate, viewGroup, false));
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderParent, int i) {
        try {
            DataEvaluationEntity model = evaluationEntities.get(i);
            int viewType = getItemViewType(i);
            switch (viewType) {
                case 3:
                    ((RateEvaluationStatusDraft) holderParent).binData(model, i);
                    break;
                case 4:
                    ((RateEvaluationStatus4ViewHolder) holderParent).binData(model, i);
                    break;
                case -999:
                    ((RateEvaluationViewHolderGeneralConclusionV2) holderParent).binData(model, i);
                    break;
                case 11:
                    ((RateEvaluationViewHolderGeneralConclusion) holderParent).binData(model, i);
                    break;
                case 99:
                    ((RateEvaluationViewHolderHeader) holderParent).binData(model, i);
                    break;
                default:
                    ((RateEvaluationViewHolder) holderParent).binData(model, i);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Default row for view type 1, meaning every status without its own type. This includes
     * statuses 1, 2, 5 and 8, which binData handles differently.
     */
    public class RateEvaluationViewHolder extends BaseViewHolder<DataEvaluationEntity> implements View.OnClickListener {
        @BindView(R.id.ivAvatar)
        AvatarView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvInterview)
        TextView tvInterview;
        @BindView(R.id.ratingBar)
        MaterialRatingBar ratingBar;
        @BindView(R.id.tvRate)
        TextView tvRate;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.ivPass)
        CustomImageView ivPass;
        @BindView(R.id.tvPass)
        TextView tvPass;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivMore)
        AppCompatImageView ivMore;
        @BindView(R.id.lnPass)
        LinearLayout lnPass;
        @BindView(R.id.imgOnlineExam)
        ImageView imgOnlineExam;

        public RateEvaluationViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(@NonNull View itemView) {
            try {
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                DataEvaluationEntity dataEvaluationEntity = evaluationEntities.get(getAdapterPosition());
                if (dataEvaluationEntity.getStatus() == 2 || dataEvaluationEntity.getStatus() == 5) {
                    if (onClickRatingListenter != null) {
                        onClickRatingListenter.onClickRating(dataEvaluationEntity, false, getAdapterPosition());
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Opens the edit/delete menu only when the entity allows editing. If more than 114 dp lie
         * between the anchor's screen y and height, the menu gets a y offset of 10 px; otherwise
         * it is shifted by -114 dp. For example, at density 2 the threshold is 228 px: with height
         * 1920, an anchor at y 1800 (120 px left) gets offset -228, while one at y 1000 gets 10.
         */
        private void showRatePopup(DataEvaluationEntity entity, View view) {
            if (entity.isEditRatting()) {
                ArrayList<ObjectPopup> objectPopups = new ArrayList<>();
                objectPopups.add(new ObjectPopup(context.getString(R.string.edit), R.color.textBlack));
                objectPopups.add(new ObjectPopup(context.getString(R.string.delete), R.color.colorPrimaryRed));
                ListPopup listTabFilterPopup = new ListPopup(context);
                listTabFilterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                listTabFilterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                listTabFilterPopup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_none));
                listTabFilterPopup.setData(objectPopups);
                float dx = context.getResources().getDisplayMetrics().density;
                listTabFilterPopup.setOnClickItemTabFilter((name, pos) -> {
                    onRatePopupItemClick(entity, name, pos);
                });
                int location[] = new int[2];
                view.getLocationOnScreen(location);
                if (height - location[1] > 114 * dx) {
                    listTabFilterPopup.showAsDropDown(view, 0, 10, Gravity.BOTTOM);
                } else {
                    listTabFilterPopup.showAsDropDown(view, 0, Math.round(-114 * dx), Gravity.BOTTOM);
                }
                MISACommon.dimBehind(listTabFilterPopup);
                Log.e("devlog1", String.valueOf(listTabFilterPopup.getHeight()));
            }
        }

        /**
         * The title is ignored. The entity and the chosen menu entry's position (entries were
         * added edit, then delete) go to onClickPopupMore, which therefore gets a menu position,
         * not a row position.
         */
        private void onRatePopupItemClick(DataEvaluationEntity entity, String title, int position) {
            if (onClickPopupMore != null) {
                onClickPopupMore.onClickPopupMore(entity, position);
            }
        }

        @Override
        public void binData(DataEvaluationEntity model, int i) {
            try {
                // Turns paragraph HTML into line breaks before parsing, because Html.fromHtml
                // collapses bare newlines; "<p>Good</p><p>Fast</p>" becomes "Good<br/>Fast<br/>".
                tvDescription.setText(Html.fromHtml(MISACommon.getStringData(model.getComment()).replace("<p>", "").replace("</p>", "<br/>").replace("\n", "<br/>")));
                // Default date text, with the time. For every status except 4 and 6 it is replaced
                // below.
                tvDate.setText(Html.fromHtml(context.getResources().getString(R.string.tab_rate_date_request_to, DateTimeUtils.convertDateTime(model.getEvaluateDate(), "dd/MM/yyyy hh:mm a"))));
                // Statuses 4 and 6 hide the pass result and keep the request-date text.
                if (model.getStatus() == 4 || model.getStatus() == 6) {
                    tvPass.setVisibility(View.GONE);
                    ivPass.setVisibility(View.GONE);
                }else{
                    tvPass.setVisibility(View.VISIBLE);
                    ivPass.setVisibility(View.VISIBLE);
                    // Status 1 shows only the quick-review date.
                    if(model.getStatus() == 1){
                        tvDate.setText(Html.fromHtml(context.getResources().getString(R.string.quick_review, DateTimeUtils.convertDateTime(model.getEvaluateDate(), "dd/MM/yyyy"))));
                    }else {
                        // For status 8 (online exam), the date comes from the first evaluation
                        // content's finishedTime, not from evaluateDate.
                        if (model.getStatus() == 8) {
                            if (!MISACommon.isNullOrEmpty(model.getEvaluationContents())) {
                                Type type = new TypeToken<ArrayList<OnlineExamEvaluationContent>>() {
                                }.getType();
                                OnlineExamEvaluationContent content = (OnlineExamEvaluationContent) MISACommon.convertJsonToList(model.getEvaluationContents(), type).get(0);
                                // Slices fixed positions of a year-month-day string, so
                                // YYYY-MM-DD... is shown as DD/MM/YYYY. A value shorter than ten
                                // characters throws and ends binData.
                                String year = content.getFinishedTime().substring(0, 4);
                                String month = content.getFinishedTime().substring(5, 7);
                                String date = content.getFinishedTime().substring(8, 10);
                                tvDate.setText(Html.fromHtml(context.getResources().getString(R.string.online_exam_date, date + "/" + month + "/" + year)));
                            }
                            // For online exams the pass views follow whether a score exists, but
                            // the isIsPass check at the end can still hide them.
                            if (model.getScore() == null) {
                                ivPass.setVisibility(View.GONE);
                                tvPass.setVisibility(View.GONE);
                            } else {
                                ivPass.setVisibility(View.VISIBLE);
                                tvPass.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Every other status shows the evaluation date without a time.
                            tvDate.setText(Html.fromHtml(context.getResources().getString(R.string.rate_date, DateTimeUtils.convertDateTime(model.getEvaluateDate(), "dd/MM/yyyy"))));
                        }
                    }
                }
                ivAvatar.setTextAvatar(model.getReceiverName(), ContextCommon.getUserAvatarColor(model.getReceiverID(), context));
                // The more icon appears only when the cached USER_ID equals the sender id,
                // ignoring case. For an online exam it also needs isEditRatting.
                if (model.isEditRatting() || model.getStatus() != 8) {
                    ivMore.setVisibility(model.getSenderID() != null && model.getSenderID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID")) ? View.VISIBLE : View.GONE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
                // The edit/delete menu is attached to lnPass, not ivMore. showRatePopup ignores
                // taps on entities that are not editable.
                lnPass.setOnClickListener(view -> showRatePopup(model, view));
                // Online exam: stars hidden, a fixed title and the exam icon. With no evaluation
                // contents, the comment and result lines are hidden.
                if (model.getStatus() == 8) {
                    ratingBar.setVisibility(View.GONE);
                    tvName.setText(R.string.online_exam);
                    imgOnlineExam.setVisibility(View.VISIBLE);
                    if (MISACommon.isNullOrEmpty(model.getEvaluationContents())) {
                        tvDescription.setVisibility(View.GONE);
                        tvRate.setVisibility(View.GONE);
                    } else {
                        // The result line appears only when a score exists.
                        tvRate.setVisibility(MISACommon.isNullOrEmpty(model.getScore()) ? View.GONE : View.VISIBLE);
                        Type type = new TypeToken<ArrayList<OnlineExamEvaluationContent>>() {
                        }.getType();
                        // Parses the contents again and uses only the first exam entry, whose
                        // comment replaces the entity's own.
                        OnlineExamEvaluationContent content = (OnlineExamEvaluationContent) MISACommon.convertJsonToList(model.getEvaluationContents(), type).get(0);
                        tvDescription.setVisibility(MISACommon.isNullOrEmpty(content.getComment()) ? View.GONE : View.VISIBLE);
                        tvDescription.setText(Html.fromHtml(MISACommon.getStringData(content.getComment()).replace("<p>", "").replace("</p>", "<br/>").replace("\n", "<br/>")));
                        tvInterview.setText(content.getExamName());
                        // Prints at most two decimals with no trailing zeros, rounding half-even:
                        // 8.0 gives "8", 7.5 gives "7.5", 0.125 gives "0.12".
                        NumberFormat formatter = new DecimalFormat("#0.##");
                        // The score string is parsed as a double, so it must be numeric.
                        // content.getExamPoint() fills the second format argument.
                        tvRate.setText(Html.fromHtml(String.format(
                                itemView.getContext().getString(R.string.exam_online_result), formatter.format(Double.parseDouble(model.getScore())), formatter.format(content.getExamPoint()) + "")));
                    }
                } else {
                    // Star rating: the score text and the stars appear only when the entity has a
                    // star rating.
                    tvRate.setVisibility(model.getHaveRatingStar() ? View.VISIBLE : View.GONE);
                    // Truncates rather than rounds to two decimals: "3.456" gives floor(345.6) =
                    // 345, so 3.45. "4" gives 4.0, shown as "4.0/5". A null score rates 0 and
                    // clears the text.
                    float score = model.getScore() != null ? (float) Math.floor(Double.parseDouble(model.getScore()) * 100) / 100 : 0;
                    if (model.getScore() != null) {
                        tvRate.setText(Html.fromHtml(String.format("<b>%s/5</b>", score)));
                    } else {
                        tvRate.setText("");
                    }
                    ratingBar.setRating(score);
                    ratingBar.setVisibility(model.getHaveRatingStar() ? View.VISIBLE : View.GONE);
                    // The template name is used when present; otherwise the recruitment title.
                    if (MISACommon.isNullOrEmpty(model.getEvaluationTemplateName())) {
                        tvInterview.setText(MISACommon.getStringData(model.getRecruitmentTitle()));
                    } else {
                        tvInterview.setText(MISACommon.getStringData(model.getEvaluationTemplateName()));
                    }
                    tvName.setText(MISACommon.getStringData(model.getReceiverName()));
                    imgOnlineExam.setVisibility(View.GONE);
                    tvDescription.setVisibility(MISACommon.isNullOrEmpty(model.getComment()) ? View.GONE : View.VISIBLE);
                }
                // Hidden for every status, after both branches have set its text.
                tvInterview.setVisibility(View.GONE);

                // The verdict shows only when isIsPass is non-null and both pass views are still
                // visible after the status rules above; otherwise both are hidden. A pass uses the
                // reach text, a green tint and the active icon. A fail uses not_achieved, red and
                // the inactive icon.
                if (model.isIsPass() != null && tvPass.getVisibility() == View.VISIBLE && ivPass.getVisibility() == View.VISIBLE) {
                    tvPass.setText(model.isIsPass() ? context.getString(R.string.reach) : context.getString(R.string.not_achieved));
                    ivPass.setImageResource(model.isIsPass() ? R.drawable.ic_danhgia_dat_active : R.drawable.ic_danhgia_khongdat_inactive);
                    ivPass.setColorFilter(model.isIsPass() ? context.getResources().getColor(R.color.colorPrimaryGreen) : context.getResources().getColor(R.color.colorPrimaryRed));
                    tvPass.setTextColor(model.isIsPass() ? context.getResources().getColor(R.color.colorPrimaryGreen) : context.getResources().getColor(R.color.colorPrimaryRed));
                } else {
                    tvPass.setVisibility(View.GONE);
                    ivPass.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Conclusion row for view type -999. It holds only a button, so binData has nothing to fill,
     * and a tap hands the row's entity to onClickConclusion.
     */
    public class RateEvaluationViewHolderGeneralConclusionV2 extends BaseViewHolder<DataEvaluationEntity> implements View.OnClickListener {
        @BindView(R.id.btnGeneralConclusion)
        ButtonRate btnGeneralConclusion;

        public RateEvaluationViewHolderGeneralConclusionV2(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(@NonNull View itemView) {
            try {
                ButterKnife.bind(this, itemView);
                btnGeneralConclusion.setOnClickListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        @Override
        public void onClick(View v) {
            MISACommon.disableView(v);
            DataEvaluationEntity dataEvaluationEntity = evaluationEntities.get(getAdapterPosition());
            if (onClickConclusion != null) {
                onClickConclusion.onClickConclusion(dataEvaluationEntity);
            }
        }

        @Override
        public void binData(DataEvaluationEntity model, int i) {
        }
    }

    /**
     * Draft row for view type 3 (status 3). The button resumes the draft and the more icon offers
     * deletion, both only for the evaluation's sender.
     */
    public class RateEvaluationStatusDraft extends BaseViewHolder<DataEvaluationEntity> implements View.OnClickListener {
        @BindView(R.id.ivAvatar)
        AvatarView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvInterview)
        TextView tvInterview;
        @BindView(R.id.tvRequest)
        TextView tvRequest;
        @BindView(R.id.tvDateRequest)
        TextView tvDateRequest;
        @BindView(R.id.btnRate)
        ButtonRate btnRate;
        @BindView(R.id.ivMore)
        AppCompatImageView ivMore;

        public RateEvaluationStatusDraft(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(@NonNull View itemView) {
            try {
                ButterKnife.bind(this, itemView);
                btnRate.setOnClickListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                DataEvaluationEntity dataEvaluationEntity = evaluationEntities.get(getAdapterPosition());
                if (onClickRatingListenter != null) {
                    if (dataEvaluationEntity.getSenderID() != null && dataEvaluationEntity.getSenderID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID"))) {
                        onClickRatingListenter.onClickRating(dataEvaluationEntity, true, getAdapterPosition());
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Menu with a single Delete entry. It is placed by the same 114 dp room check as the other
         * popups, with a 10 px offset when there is room.
         */
        private void showDraftPopup(DataEvaluationEntity item, View view) {
            ArrayList<ObjectPopup> objectPopups = new ArrayList<>();
            objectPopups.add(new ObjectPopup(context.getString(R.string.delete), R.color.colorPrimaryRed));
            ListPopup listTabFilterPopup = new ListPopup(context);
            listTabFilterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listTabFilterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            listTabFilterPopup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_none));
            listTabFilterPopup.setData(objectPopups);
            float dx = context.getResources().getDisplayMetrics().density;
            listTabFilterPopup.setOnClickItemTabFilter((name, pos) -> {
                onDraftPopupItemClick(item, name, pos);
            });
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            if (height - location[1] > 114 * dx) {
                listTabFilterPopup.showAsDropDown(view, 0, 10, Gravity.BOTTOM);
            } else {
                listTabFilterPopup.showAsDropDown(view, 0, Math.round(-114 * dx), Gravity.BOTTOM);
            }
            MISACommon.dimBehind(listTabFilterPopup);
        }

        /**
         * The title and position are ignored because the menu has one entry, so only the entity
         * reaches onClickPopupDraft.
         */
        private void onDraftPopupItemClick(DataEvaluationEntity entity, String title, int position) {
            if (onClickPopupDraft != null) {
                onClickPopupDraft.onClickPopupDraft(entity);
            }
        }

        @Override
        public void binData(DataEvaluationEntity model, int i) {
            try {
                tvInterview.setVisibility(View.GONE);
                // Both the button and the more icon are shown only to the sender.
                btnRate.setVisibility(model.getSenderID() != null && model.getSenderID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID")) ? View.VISIBLE : View.GONE);
                tvRequest.setText(HtmlCompat.fromHtml(context.getString(R.string.status_evaluation_draft_tittle), HtmlCompat.FROM_HTML_MODE_LEGACY));
                btnRate.setText(context.getString(R.string.continue_rate_btn_text));
                // Stays empty when evaluateDate is null or empty. The inner try stops a failed
                // conversion from skipping the name, avatar and icon binding below.
                String dateDraft = "";
                if (model.getEvaluateDate() != null && !model.getEvaluateDate().isEmpty()) {
                    try {
                        dateDraft = DateTimeUtils.convertDateTime(MISACommon.getStringData(model.getEvaluateDate()), "dd/MM/yyyy hh:mm a");
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
                tvDateRequest.setText(HtmlCompat.fromHtml(String.format(context.getString(R.string.status_evaluation_draft_date), dateDraft), HtmlCompat.FROM_HTML_MODE_LEGACY));
                tvName.setText(MISACommon.getStringData(model.getReceiverName()));
                ivAvatar.setTextAvatar(model.getReceiverName(), ContextCommon.getUserAvatarColor(model.getReceiverID(), context));
                ivMore.setVisibility(model.getSenderID() != null && model.getSenderID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID")) ? View.VISIBLE : View.GONE);
                ivMore.setOnClickListener(view -> showDraftPopup(model, view));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Row for view type 4, used for statuses 4, 6 and 7. The button is offered to the receiver,
     * while edit/delete goes through the more icon for the sender.
     */
    public class RateEvaluationStatus4ViewHolder extends BaseViewHolder<DataEvaluationEntity> implements View.OnClickListener {
        @BindView(R.id.ivAvatar)
        AvatarView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvInterview)
        TextView tvInterview;
        @BindView(R.id.tvRequest)
        TextView tvRequest;
        @BindView(R.id.tvDateRequest)
        TextView tvDateRequest;
        @BindView(R.id.btnRate)
        ButtonRate btnRate;
        @BindView(R.id.ivMore)
        AppCompatImageView ivMore;

        public RateEvaluationStatus4ViewHolder(@NonNull View itemView) {
            super(itemView);

        }

        @Override
        public void findViewByID(@NonNull View itemView) {
            try {
                ButterKnife.bind(this, itemView);
                btnRate.setOnClickListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                DataEvaluationEntity dataEvaluationEntity = evaluationEntities.get(getAdapterPosition());
                if (onClickRatingListenter != null) {
                    onClickRatingListenter.onClickRating(dataEvaluationEntity, true, getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void binData(DataEvaluationEntity model, int i) {
            // A single try covers every step, so a failed date conversion stops binding before the
            // avatar, button and more icon are set.
            try {
                tvName.setText(MISACommon.getStringData(model.getReceiverName()));
                if (MISACommon.isNullOrEmpty(model.getEvaluationTemplateName())) {
                    tvInterview.setText(MISACommon.getStringData(model.getRecruitmentTitle()));
                } else {
                    tvInterview.setText(MISACommon.getStringData(model.getEvaluationTemplateName()));
                }
                // The request line names the sender and is hidden when there is no sender name.
                tvRequest.setText(Html.fromHtml(context.getResources().getString(R.string.tab_rate_request_to, model.getSenderName())));
                tvRequest.setVisibility(MISACommon.isNullOrEmpty(model.getSenderName()) ? View.GONE : View.VISIBLE);
                tvDateRequest.setText(Html.fromHtml(context.getResources().getString(R.string.tab_rate_date_request_to, DateTimeUtils.convertDateTime(model.getEvaluateDate(), "dd/MM/yyyy hh:mm a"))));
                ivAvatar.setTextAvatar(model.getReceiverName(), ContextCommon.getUserAvatarColor(model.getReceiverID(), context));
                // Button label by status: 7 gives input_point, 3 gives rate_continue, and any
                // other status gives rate.
                btnRate.setText(model.getStatus() == 7 ? btnRate.getContext().getString(R.string.input_point) : model.getStatus() == 3 ? btnRate.getContext().getString(R.string.rate_continue) : btnRate.getContext().getString(R.string.rate));
                // Shown only to the receiver, compared with the cached USER_ID ignoring case. It
                // reads the list at i, which is the same entity as model.
                btnRate.setVisibility(evaluationEntities.get(i).getReceiverID() != null
                        && evaluationEntities.get(i).getReceiverID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID")) ? View.VISIBLE : View.GONE);
                // The more icon needs the current user to be the sender, and the entity to be at
                // status 6 or not editable. An editable status-4 entity hides it; an editable
                // status-6 entity shows it to the sender.
                if (model.getStatus() == 6 || !model.isEditRatting()) {
                    ivMore.setVisibility(model.getSenderID() != null && model.getSenderID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID")) ? View.VISIBLE : View.GONE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
                ivMore.setOnClickListener(view -> showItemPopup(model, view));
                // Hidden even though its text was set above.
                tvInterview.setVisibility(View.GONE);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Edit and Delete menu for this row, placed by the same 114 dp room rule. The chosen
         * entry's popup position goes to onClickPopupMore.
         */
        private void showItemPopup(DataEvaluationEntity itemRate, View view) {
            ArrayList<ObjectPopup> objectPopups = new ArrayList<>();
            objectPopups.add(new ObjectPopup(context.getString(R.string.edit), R.color.textBlack));
            objectPopups.add(new ObjectPopup(context.getString(R.string.delete), R.color.colorPrimaryRed));
            ListPopup listTabFilterPopup = new ListPopup(context);
            listTabFilterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listTabFilterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            listTabFilterPopup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_none));
            listTabFilterPopup.setData(objectPopups);
            float dx = context.getResources().getDisplayMetrics().density;
            listTabFilterPopup.setOnClickItemTabFilter((name, pos) -> {
                onMorePopupItemClick(itemRate, name, pos);
            });
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            if (height - location[1] > 114 * dx) {
                listTabFilterPopup.showAsDropDown(view, 0, 10, Gravity.BOTTOM);
            } else {
                listTabFilterPopup.showAsDropDown(view, 0, Math.round(-114 * dx), Gravity.BOTTOM);
            }
            MISACommon.dimBehind(listTabFilterPopup);
        }

        private void onMorePopupItemClick(DataEvaluationEntity entity, String title, int position) {
            if (onClickPopupMore != null) {
                onClickPopupMore.onClickPopupMore(entity, position);
            }
        }
    }

    /**
     * Replaces the list with a fresh copy of the given elements, so later changes to the caller's
     * list no longer affect the rows, then rebinds every row. A null argument throws in addAll.
     */
    public void setEvaluationEntities(List<DataEvaluationEntity> evaluations) {
        this.evaluationEntities = new ArrayList<>();
        evaluationEntities.addAll(evaluations);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return evaluationEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        DataEvaluationEntity model = evaluationEntities.get(position);
        // Statuses 4, 6 and 7 share the status-4 layout; unknown statuses use the default one
        switch (model.getStatus()) {
            case 4:
            case 7:
            case 6:
                return 4;
            case 3:
                return 3;
            case 99:
                return 99;
            case 11:
                return 11;
            case -999:
                return -999;
            default:
                return 1;
        }
    }

    /**
     * Pixel height compared with the getLocationOnScreen y when placing popups. Call it before any
     * row can open a menu.
     */
    public void setHeightScreen(int height) {
        this.height = height;
    }

    /**
     * Receives taps from the default row (statuses 2 and 5), the draft button and the status-4
     * button.
     */
    public void setOnClickRatingListener(OnClickRatingListener onClickRatingListenter) {
        this.onClickRatingListenter = onClickRatingListenter;
    }

    /**
     * Shared by the edit/delete menus of the default row and the status-4 row.
     */
    public void setOnClickPopupMore(OnClickPopupMore onClickPopupMore) {
        this.onClickPopupMore = onClickPopupMore;
    }

    /**
     * Only the type-11 conclusion row's menu calls this listener.
     */
    public void setOnClickPopupMoreConclusion(OnClickPopupMoreConclusion onClickPopupMoreConclusion) {
        this.onClickPopupMoreConclusion = onClickPopupMoreConclusion;
    }

    /**
     * Fired by the button on the type -999 row.
     */
    public void setOnClickConclusion(IClickConclusion onClickConclusion) {
        this.onClickConclusion = onClickConclusion;
    }

    /**
     * isNewRate is false from the default row and true from the draft and status-4 buttons.
     * position is the adapter position at the moment of the tap.
     */
    public interface OnClickRatingListener {
        void onClickRating(DataEvaluationEntity dataEvaluationEntity, boolean isNewRate, int position);
    }

    /**
     * position here is the chosen menu entry, not the row's position.
     */
    public interface OnClickPopupMore {
        void onClickPopupMore(DataEvaluationEntity entity, int position);
    }

    public void setOnClickPopupDraft(OnClickPopupDraft onClickPopupDraft) {
        this.onClickPopupDraft = onClickPopupDraft;
    }
    /**
     * Triggered only by the draft menu's single Delete entry, so no position is passed.
     */
    public interface OnClickPopupDraft {
        void onClickPopupDraft(DataEvaluationEntity entity);
    }
    /**
     * position is the chosen entry of the type-11 row's edit/delete menu.
     */
    public interface OnClickPopupMoreConclusion {
        void onClickPopupMoreConclusion(DataEvaluationEntity entity, int position);
    }

    public interface IClickConclusion {
        void onClickConclusion(DataEvaluationEntity entity);
    }

    /**
     * Conclusion row for view type 11. It binds comment, date, avatar and pass result.
     */
    public class RateEvaluationViewHolderGeneralConclusion extends BaseViewHolder<DataEvaluationEntity> implements View.OnClickListener {

        /**
         * Same ids as the default row, minus the stars, score and interview text.
         */
        @BindView(R.id.ivAvatar)
        AvatarView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.ivPass)
        CustomImageView ivPass;
        @BindView(R.id.tvPass)
        TextView tvPass;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivMore)
        AppCompatImageView ivMore;
        @BindView(R.id.lnPass)
        LinearLayout lnPass;
        @BindView(R.id.imgOnlineExam)
        ImageView imgOnlineExam;

        public RateEvaluationViewHolderGeneralConclusion(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(@NonNull View itemView) {
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void binData(DataEvaluationEntity model, int i) {
            tvDescription.setText(Html.fromHtml(MISACommon.getStringData(model.getComment()).replace("<p>", "").replace("</p>", "<br/>").replace("\n", "<br/>")));
            // Date only, without a time.
            tvDate.setText(Html.fromHtml(context.getResources().getString(R.string.rate_date, DateTimeUtils.convertDateTime(model.getEvaluateDate(), "dd/MM/yyyy"))));
            ivAvatar.setTextAvatar(model.getReceiverName(), ContextCommon.getUserAvatarColor(model.getReceiverID(), context));
            // The more icon shows for the sender regardless of edit rights; the menu itself opens
            // from lnPass.
            ivMore.setVisibility(model.getSenderID() != null && model.getSenderID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID")) ? View.VISIBLE : View.GONE);
            lnPass.setOnClickListener(view -> showRatePopup(model, view));
            tvName.setText(MISACommon.getStringData(model.getReceiverName()));
            imgOnlineExam.setVisibility(View.GONE);
            tvDescription.setVisibility(MISACommon.isNullOrEmpty(model.getComment()) ? View.GONE : View.VISIBLE);
            // Pass views are reset to visible, then shown only if isIsPass is non-null.
            tvPass.setVisibility(View.VISIBLE);
            ivPass.setVisibility(View.VISIBLE);
            if (model.isIsPass() != null) {
                tvPass.setText(model.isIsPass() ? context.getString(R.string.reach) : context.getString(R.string.not_achieved));
                ivPass.setImageResource(model.isIsPass() ? R.drawable.ic_danhgia_dat_active : R.drawable.ic_danhgia_khongdat_inactive);
                ivPass.setColorFilter(model.isIsPass() ? context.getResources().getColor(R.color.colorPrimaryGreen) : context.getResources().getColor(R.color.colorPrimaryRed));
                tvPass.setTextColor(model.isIsPass() ? context.getResources().getColor(R.color.colorPrimaryGreen) : context.getResources().getColor(R.color.colorPrimaryRed));
            } else {
                tvPass.setVisibility(View.GONE);
                ivPass.setVisibility(View.GONE);
            }
        }

        /**
         * Same as the default row's menu, except that the case with enough room uses a 0 px offset
         * and the choice goes to onClickPopupMoreConclusion.
         */
        private void showRatePopup(DataEvaluationEntity entity, View view) {
            if (entity.isEditRatting()) {
                ArrayList<ObjectPopup> objectPopups = new ArrayList<>();
                objectPopups.add(new ObjectPopup(context.getString(R.string.edit), R.color.textBlack));
                objectPopups.add(new ObjectPopup(context.getString(R.string.delete), R.color.colorPrimaryRed));
                ListPopup listTabFilterPopup = new ListPopup(context);
                listTabFilterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                listTabFilterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                listTabFilterPopup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_none));
                listTabFilterPopup.setData(objectPopups);
                float dx = context.getResources().getDisplayMetrics().density;
                listTabFilterPopup.setOnClickItemTabFilter((name, pos) -> {
                    onConclusionPopupItemClick(entity, name, pos);
                });
                int location[] = new int[2];
                view.getLocationOnScreen(location);
                if (height - location[1] > 114 * dx) {
                    listTabFilterPopup.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
                } else {
                    listTabFilterPopup.showAsDropDown(view, 0, Math.round(-114 * dx), Gravity.BOTTOM);
                }
                MISACommon.dimBehind(listTabFilterPopup);
            }
        }

        /**
         * The title is ignored; the entity and the menu position go to onClickPopupMoreConclusion.
         */
        private void onConclusionPopupItemClick(DataEvaluationEntity entity, String title, int position) {
            if (onClickPopupMoreConclusion != null) {
                onClickPopupMoreConclusion.onClickPopupMoreConclusion(entity, position);
            }
        }
    }
}
