/*
 * Fills one request evaluation row from a RequestEvaluationItem: avatar, candidate name, status
 * icon, job position and round, sender, template name and a formatted send date. bindData stores
 * the item in mItem and restores the detail panel from the item's expand flag. Tapping the arrow
 * animates the panel open or shut and flips that flag. Any exception while binding or toggling
 * goes to MISACommon.handleException instead of being thrown.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.button.ButtonRate;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;

public class RequestEvaluationViewHolder extends ExtRecyclerViewHolder<RequestEvaluationItem> {
    @BindView(R.id.ivAvatar)
    AvatarView ivAvatar;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.imvArrow)
    AppCompatImageView imvArrow;

    @BindView(R.id.imvState)
    ImageView imvState;

    @BindView(R.id.tvJobPositionName)
    TextView tvJobPositionName;

    @BindView(R.id.tvRoundName)
    TextView tvRoundName;

    @BindView(R.id.tvRequestUser)
    TextView tvRequestUser;

    @BindView(R.id.tvDateRequest)
    TextView tvDateRequest;

    @BindView(R.id.btnRate)
    ButtonRate btnRate;

    @BindView(R.id.lnDetail)
    LinearLayout lnDetail;

    @BindView(R.id.tvDesc)
    TextView tvDesc;


     /**
      * Last item bound; clickExpand reads and flips its flag, so bindData must have run before the
      * arrow is tapped.
      */
     RequestEvaluationItem mItem;

    /**
     * Hàm khởi tạo mặc định
     */
    public RequestEvaluationViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * hàm bind dữ liệu lên cho từng item
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(RequestEvaluationItem item, int position) {
        if (item != null) {
            try {
                this.mItem = item;
                // Visibility and rotation are set directly, without animation, because a recycled
                // view may still show another row's state.
                lnDetail.setVisibility(mItem.isExpandReceiver ? View.VISIBLE : View.GONE);
                imvArrow.setRotation(mItem.isExpandReceiver ? 180 : 0);
                ivAvatar.setAvatarFromId(mItem.requestEvaluation.getAvatar()).setTextAvatar(mItem.requestEvaluation.getCandidateName(), item.requestEvaluation.getAvatarColor());

                // The status icon drawable is chosen by ContextCommon from the recruitment status.
                imvState.setBackground(context.getResources().getDrawable(ContextCommon.getImageIDByStatus(mItem.requestEvaluation.getRecruitmentStatus())));

                tvName.setText(mItem.requestEvaluation.getCandidateName());

                // Shows the title and round joined by " - ", e.g. "Developer - Interview"; the
                // round also appears on its own in tvRoundName.
                tvJobPositionName.setText(mItem.requestEvaluation.getRecruitmentTitle().concat(" - ").concat(mItem.requestEvaluation.getRecruitmentRoundName()));

                tvRoundName.setText(mItem.requestEvaluation.getRecruitmentRoundName());
                tvRequestUser.setText(mItem.requestEvaluation.getSenderName());

                tvDesc.setText(mItem.requestEvaluation.getEvaluationTemplateName());

                // The send date is parsed with a pattern that includes milliseconds and a zone
                // offset.
                Date dateDetail = DateTimeUtils.getDateFromString(mItem.requestEvaluation.getSendDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

                String datetext = DateTimeUtils.convertDateToString(dateDetail, "dd/MM/yyyy hh:mm a");

                // When the formatted date is null, the current time is shown instead of the send
                // date.
                if (datetext != null) {
                    // Every "SA" in the text becomes "AM" and every "CH" becomes "PM"; replaceAll
                    // treats these as regular expressions, but they contain no special characters.
                    tvDateRequest.setText(datetext.replaceAll("SA", "AM").replaceAll("CH", "PM"));
                } else {
                    tvDateRequest.setText(DateTimeUtils.convertDateToString(new Date(), "dd/MM/yyyy hh:mm a").replaceAll("SA", "AM").replaceAll("CH", "PM"));
                }


            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @OnClick(R.id.imvArrow)
    public void clickExpand() {
        collapseExpandView();
    }

    private void collapseExpandView() {
        try {
            // Branches on the old flag and then inverts it, so the arrow is rotated 180 while the
            // panel is open and 0 while it is shut.
            if (!mItem.isExpandReceiver) {
                MISACommon.expand(lnDetail);
                imvArrow.setRotation(180);
            } else {
                MISACommon.collapse(lnDetail);
                imvArrow.setRotation(0);
            }
            mItem.isExpandReceiver = !mItem.isExpandReceiver;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
