/*
 * Shows conversion-rate rounds as rows, each with the round's colour, its name and the share of
 * quantity kept from the row above. onBindViewHolder has the holder fill colour and title. It then
 * computes the percentage from this row's quantity and the previous row's, hides the arrow on the
 * last row and sends taps to the ICallBack given through setCallBack. Row views are bound by
 * ButterKnife in the holder's findViewByID.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.ConversionRateEntity;

public class ConversionRatePercentAdapter extends BaseListAdapter<ConversionRateEntity, ConversionRatePercentAdapter.RatioCandidateViewHolder> {

    /**
     * Receives the entity of a tapped row; set through setCallBack.
     */
    private ICallBack CallBack;

    public ConversionRatePercentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RatioCandidateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioCandidateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_conversion_rate_percent_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RatioCandidateViewHolder holder, final int position) {
        try {
            // Each row's ratio also reads the entry before it in mData, so the shown percentages
            // depend on the list's order.
            final ConversionRateEntity entity = mData.get(position);
            holder.binData(entity, position);
            // Only the last row hides ivNextRound, since no round follows it.
            holder.ivNextRound.setVisibility(mData.size() - 1 == position ? View.GONE : View.VISIBLE);
            // The first row has no previous quantity and is always shown as 100%.
            if (position == 0) {
                holder.tvRatio.setText("100%");
            } else {
                // Casting to float before dividing keeps the fraction. A quantity of 3 after 4
                // gives 0.75, times 100 is 75. That formats as 75.00 and is shown as 75%. A
                // quantity of 15 after 40 gives 37.50 and is shown as 37.50%.
                float ratio = (float) entity.getQuantity() / mData.get(position - 1).getQuantity();
                ratio *= 100;
                // A ratio that is not above zero, such as a zero quantity on this row, gets the
                // fixed 0% text.
                if (ratio > 0) {
                    DecimalFormat formatter = new DecimalFormat("#0.00");
                    String ratioValue = formatter.format(ratio);
                    // The pattern formats with the default locale separator. Whether that is a
                    // comma or a dot, 25,00 becomes 25 and 12,50 stays as it is.
                    String ration = ratioValue.replace(formatter.getDecimalFormatSymbols().getDecimalSeparator() + "00", "");
                    holder.tvRatio.setText(new StringBuilder(ration).append("%"));
                } else {
                    holder.tvRatio.setText("0%");
                }

            }
            // The listener is replaced on every bind, so a reused holder reports the entity it
            // currently shows.
            holder.itemView.setOnClickListener(view -> CallBack.onCallBackItem(entity));
        } catch (Exception e) {
            // Any failure during binding goes to handleException instead of propagating, and views
            // already set keep their values.
            MISACommon.handleException(e);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public void setCallBack(ICallBack callBack) {
        CallBack = callBack;
    }

    public interface ICallBack {
        void onCallBackItem(ConversionRateEntity conversionRateEntity);
    }

    /**
     * Holds one row's views. binData sets only the tint and the title; the ratio text and the
     * arrow's visibility are set by the adapter.
     */
    public static class RatioCandidateViewHolder extends BaseViewHolder<ConversionRateEntity> {
        public String decimalSuffixPattern = "\\d+\\.0$";

        @BindView(R.id.ivConversion)
        CircleImageView ivConversion;
        @BindView(R.id.rlTitle)
        RelativeLayout rlTitle;
        @BindView(R.id.tvRatio)
        TextView tvRatio;
        @BindView(R.id.ivNextRound)
        AppCompatImageView ivNextRound;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public RatioCandidateViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void binData(ConversionRateEntity entity, int position) {
            try {
                // If the tint step throws, the catch skips the title below as well.
                ivConversion.setColorFilter(MISACommon.parseColor(entity.getColor()));
                tvTitle.setText(entity.getRoundTypeName());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
