/*
 * Fills one recruitment row from a RecruitmentItem: a status icon, the title, the job position and
 * department names, and a candidate count summed over the item's recruitment rounds. ButterKnife
 * injects the views in the constructor, so they are set before bindData runs.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;

public class RecruitmentItemViewHolder extends ExtRecyclerViewHolder<RecruitmentItem> {

    @BindView(R.id.imvState)
    ImageView imvState;
    @BindView(R.id.tvDivisionName)
    TextView tvDivisionName;
    @BindView(R.id.tvJobPositionName)
    TextView tvJobPositionName;
    @BindView(R.id.tvDepartmentName)
    TextView tvDepartmentName;
    @BindView(R.id.tvCandidateTotalAmount)
    TextView tvCandidateTotalAmount;
    @BindView(R.id.tvCandidateAmountNew)
    TextView tvCandidateAmountNew;
    @BindView(R.id.vSeparator)
    View vSeparator;
    @BindView(R.id.viewLine)
    View viewLine;

    public RecruitmentItemViewHolder(final View itemView) {
        super(itemView);
        // Assigns the annotated fields through RecruitmentItemViewHolder_ViewBinding; without this
        // call, bindData would work on null views.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(RecruitmentItem recruitmentItem, int position) {
        // A null item leaves the row untouched, so a recycled holder keeps whatever it showed
        // last.
        if (recruitmentItem != null) {
            // Any exception stops the remaining updates and goes to MISACommon.handleException, so
            // a row can end up only partly refreshed.
            try {
                // The drawable id comes from ContextCommon.getImageIDByStatus for the item's
                // status; context is not declared here and comes from ExtRecyclerViewHolder.
                imvState.setBackground(context.getResources().getDrawable(ContextCommon.getImageIDByStatus(recruitmentItem.getStatus())));
                tvDivisionName.setText(recruitmentItem.getTitle());

                ArrayList<RecruitmentRoundDetail> listRecruitmentRounds = recruitmentItem.getRecruitmentRounds();
                // Total across all rounds: for example, rounds with 3, 0 and 5 candidates give 8.
                // A null or empty round list gives 0.
                int numberCandidate = 0;
                if (!ContextCommon.isNullOrEmpty(listRecruitmentRounds)) {
                    for (RecruitmentRoundDetail item : listRecruitmentRounds
                    ) {
                        numberCandidate += item.getCountCandidate();
                    }
                }

                tvCandidateTotalAmount.setText(String.valueOf(numberCandidate));
                // The new-candidate figure is always formatted with 0, whatever the item holds.
                tvCandidateAmountNew.setText(String.format(context.getResources().getString(R.string.recruitment_new_candidate),
                        String.valueOf(0)));
                tvJobPositionName.setText(recruitmentItem.getJobPositionName());
                tvDepartmentName.setText(recruitmentItem.getDepartmentName());
                // The line is hidden for every row; vSeparator is bound but not changed here.
                viewLine.setVisibility(View.GONE);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
