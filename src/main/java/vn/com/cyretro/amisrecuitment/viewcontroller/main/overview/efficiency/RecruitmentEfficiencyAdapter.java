/*
 * Lists recruitment efficiency rows, each with a label, a hired-of-quantity text and two progress
 * bars scaled against a shared maximum. The holder's binData fills the texts. onBindViewHolder
 * then sets both bars as a percentage of max, which the caller supplies through setMax before rows
 * are bound. Taps go to the IClickItemCallBack given through setCallBack.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.efficiency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinalwb.are.android.inner.Html;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;

public class RecruitmentEfficiencyAdapter extends BaseListAdapter<EfficiencyEntity, RecruitmentEfficiencyAdapter.RecruitmentEfficiencyViewHolder> {
    private IClickItemCallBack callBack;
    /**
     * Common scale for both bars in every row. It starts at 0 and is read on each bind, so a later
     * setMax only affects rows bound after it.
     */
    private int max = 0;

    public RecruitmentEfficiencyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecruitmentEfficiencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecruitmentEfficiencyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_efficiency_recruitment_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitmentEfficiencyViewHolder holder, int position) {
        try {
            EfficiencyEntity entity = mData.get(position);
            // The listener captures this row's entity and is replaced on every bind.
            holder.itemView.setOnClickListener(view -> callBack.onClickItem(entity));
            // Keeps this holder out of the recycled pool, so rows that scroll back into view get
            // new holders rather than reusing this one.
            holder.setIsRecyclable(false);
            holder.binData(entity, position);
            // Multiplying before the integer division keeps precision. A quantity of 3 with max 8
            // gives 300 / 8 = 37, while 3 / 8 * 100 would give 0.
            holder.progressNeedRecruited.setProgress(entity.getQuantity() * 100 / max);
            // Same scale for hired: with max 8 and 2 hired the bar is set to 25.
            holder.progressRecruited.setProgress(entity.getHired() * 100 / max);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public void setCallBack(IClickItemCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Bars read this on each bind; with max 8, an entity whose quantity is 8 gets progress 100.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public interface IClickItemCallBack {
        void onClickItem(EfficiencyEntity entity);
    }

    public static class RecruitmentEfficiencyViewHolder extends BaseViewHolder<EfficiencyEntity> {
        @BindView(R.id.tvUser)
        TextView tvUser;
        @BindView(R.id.progressNeedRecruited)
        ProgressBar progressNeedRecruited;
        @BindView(R.id.lnOne)
        LinearLayout lnOne;
        @BindView(R.id.progressRecruited)
        ProgressBar progressRecruited;
        @BindView(R.id.lnTwo)
        LinearLayout lnTwo;
        @BindView(R.id.tvTotalCount)
        TextView tvTotalCount;

        public RecruitmentEfficiencyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void binData(EfficiencyEntity entity, int position) {
            try {
                tvUser.setText(entity.getFieldValue());
                // The string resource takes hired and then quantity as text, and Html.fromHtml
                // turns any markup in it into styled text.
                tvTotalCount.setText(Html.fromHtml(context.getString(R.string.count_recruitment_efficiency,
                        String.valueOf(entity.getHired()), String.valueOf(entity.getQuantity()))));
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

    }
}
