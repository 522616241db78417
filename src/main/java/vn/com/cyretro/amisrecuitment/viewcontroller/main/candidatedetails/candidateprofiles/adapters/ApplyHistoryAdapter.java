/*
 * Displays a candidate's application history as a list. Each row shows the position title and the
 * apply date. It shows a check and "employee" label when the candidate was hired, and the
 * recruitment round otherwise. It also has a step progress bar and, when Status is 0, the removal
 * reason. The adapter inflates item_candidate_apply_history for each row and passes the entity at
 * that position to ViewHolder.binData, which sets every view from one CandidateApplyHistoryEntity.
 * Exceptions while binding go to MISACommon.handleException, so a bad record leaves that row
 * partly filled instead of breaking the list.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.processviews.ProcessView;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateApplyHistoryEntity;

public class ApplyHistoryAdapter extends BaseListAdapter<CandidateApplyHistoryEntity, ApplyHistoryAdapter.ViewHolder> {
    public ApplyHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public Filter getFilter() {
        // Returning null means this adapter offers no filtering.
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the RecyclerView's layout
        // params while leaving RecyclerView to attach the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_candidate_apply_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // The catch here also covers failures reading mData at this position, not just those
            // inside binData.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public class ViewHolder extends BaseViewHolder<CandidateApplyHistoryEntity> {
        @BindView(R.id.tvApplyPosition)
        TextView tvApplyPosition;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.icCheck)
        ImageView icCheck;
        @BindView(R.id.tvApplyLevel)
        TextView tvApplyLevel;
        @BindView(R.id.tvApplyStatus)
        TextView tvApplyStatus;

        @BindView(R.id.ivApplyStatus)
        AppCompatImageView ivApplyStatus;

        @BindView(R.id.pvProcess)
        ProcessView pvProcess;

        @BindView(R.id.line)
        View line;

        @BindView(R.id.lineApplyStatus)
        View lineApplyStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void binData(CandidateApplyHistoryEntity data, int position) {
            try {
                tvApplyPosition.setText(data.RecruitmentTitle);

                // IsEmployee is a nullable Boolean; checking null first keeps unboxing from
                // throwing, and null is treated the same as false.
                if (data.IsEmployee != null && data.IsEmployee) {
                    icCheck.setVisibility(View.VISIBLE);

                    // Both branches set the text and the color, which matters because a recycled
                    // holder otherwise keeps the previous row's label color.
                    tvApplyLevel.setText(tvApplyLevel.getContext().getString(R.string.employee));
                    tvApplyLevel.setTextColor(tvApplyLevel.getContext().getResources().getColor(R.color.textGreen));
                } else {
                    icCheck.setVisibility(View.GONE);
                    tvApplyLevel.setText(data.RecruitmentRoundName);
                    tvApplyLevel.setTextColor(tvApplyLevel.getContext().getResources().getColor(R.color.textGray));
                }

                // The progress view gets TotalRound steps with SortOrder as the current step; for
                // example 5 rounds at sort order 2 shows step 2 of 5. It is drawn enabled only
                // when Status is 1, and any other status shows it disabled.
                pvProcess.setTotalStep(data.TotalRound)
                        .setCurrentStep(data.SortOrder)
                        .setEnable(data.Status == 1)
                        .build();

                // Status 0 shows the removal reason with its icon and swaps the plain divider for
                // lineApplyStatus. Every other status hides both and shows line. Each branch sets
                // all four visibilities so recycled rows never mix states.
                if (data.Status == 0) {
                    ivApplyStatus.setVisibility(View.VISIBLE);
                    tvApplyStatus.setVisibility(View.VISIBLE);
                    tvApplyStatus.setText(data.ReasonRemoved);

                    line.setVisibility(View.GONE);
                    lineApplyStatus.setVisibility(View.VISIBLE);
                } else {
                    ivApplyStatus.setVisibility(View.GONE);
                    tvApplyStatus.setVisibility(View.GONE);

                    line.setVisibility(View.VISIBLE);
                    lineApplyStatus.setVisibility(View.GONE);
                }
                final String strDate = data.ApplyDate;
                // A null ApplyDate clears tvDate. Otherwise the date is parsed as
                // yyyy-MM-dd and shown as dd/MM/yyyy.
                if(strDate != null) {
                    final Date date = MISACommon.getDateFromString(strDate, "yyyy-MM-dd");
                    tvDate.setText(MISACommon.getStringFromDate(date, "dd/MM/yyyy"));
                } else {
                    tvDate.setText("");
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

    }
}
