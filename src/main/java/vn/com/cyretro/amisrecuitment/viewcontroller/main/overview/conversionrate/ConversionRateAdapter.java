/*
 * Shows conversion-rate entries as rows with a colored icon, the quantity, the round type name and
 * a bar whose width is scaled by quantity against a shared maximum. The holder binds its views
 * through ButterKnife and colors the icon and bar from the entry's color string. onBindViewHolder
 * binds the row, sends taps to the callback, and resizes the bar half a second later. setMax
 * changes the scale and redraws every row, and setCallBack must be set before any row is tapped.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.ConversionRateEntity;

public class ConversionRateAdapter extends BaseListAdapter<ConversionRateEntity, ConversionRateAdapter.RatioCandidateViewHolder> {

    /**
     * Zero or less means no scale is known, and bars keep their full measured width.
     */
    private int max = 0;
    private ConversionRatePercentAdapter.ICallBack callBack;

    public ConversionRateAdapter(Context context) {
        super(context);
    }

    /**
     * Redraws all rows because every bar width depends on this shared value.
     */
    public void setMax(int max) {
        this.max = max;
        notifyDataSetChanged();
    }

    /**
     * UI cho item  quy trình tuyển dụng
     */
    public static class RatioCandidateViewHolder extends BaseViewHolder<ConversionRateEntity> {

        @BindView(R.id.ivConversion)
        CircleImageView ivConversion;
        @BindView(R.id.rlTitle)
        RelativeLayout rlTitle;
        @BindView(R.id.tvRatio)
        TextView tvRatio;
        @BindView(R.id.progressDone)
        RelativeLayout progressDone;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public RatioCandidateViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View itemView) {
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void binData(ConversionRateEntity data, int positon) {
            try {
                // The entry's color string is parsed at runtime and applied as the icon's tint.
                ivConversion.setColorFilter(MISACommon.parseColor(data.getColor()));
                tvRatio.setText(String.valueOf(data.getQuantity()));
                tvTitle.setText(data.getRoundTypeName());
                progressDone.setBackgroundColor(MISACommon.parseColor(data.getColor()));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RatioCandidateViewHolder holder, int position) {

        try {
            ConversionRateEntity f = mData.get(position);
            // The holder is never reused for another item, so the delayed resize for this item
            // cannot land on a row rebound to a different entry.
            holder.setIsRecyclable(false);

            holder.binData(f, position);

            // These are the bar's own layout params, changed in place inside the delayed task and
            // applied again afterwards.
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.progressDone.getLayoutParams();

            holder.itemView.setOnClickListener(v -> {
                // callBack must be set through setCallBack first, or the tap throws outside the
                // try block.
                callBack.onCallBackItem(f);
            });


            // The task is delayed by 500 ms so the bar has been laid out, since getWidth returns 0
            // before layout.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    int maxWidth = holder.progressDone.getWidth();
                    if (max > 0) {
                        // The width is scaled with integer math, multiplying before dividing. For
                        // example, a width of 300, a quantity of 20 and a max of 50 give 300*20/50
                        // = 120.
                        params.width = (maxWidth * f.getQuantity()) / max;
                    } else {
                        // With no maximum known, the bar fills the full width it was measured at.
                        params.width = maxWidth;
                    }

                    holder.progressDone.setLayoutParams(params);
                }
            }, 500);


        } catch (Exception e) {
            MISACommon.handleException(e);

        }

    }


    @NonNull
    @Override
    public RatioCandidateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.item_conversion_rate_layout, parent, false);
        RatioCandidateViewHolder holder = new RatioCandidateViewHolder(itemView);
        return holder;
    }


    @Override
    public Filter getFilter() {
        return null;
    }

    public void setCallBack(ConversionRatePercentAdapter.ICallBack callBack) {
        this.callBack = callBack;
    }
}
