/*
 * Paints each time option from its flags in bindData: selected chips get the blue background and
 * white text, unselected ones a gray selector and black text, and disabled ones are faded. Taps on
 * enabled rows go to mOnClickItemCallback with the item and the bind-time position. The adapter
 * changes no flags itself, so the caller updates isSelected or isEnable and rebinds to show the
 * change.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.candidate.ReasonTimeEntity;

/**
 * Các mốc thời gian gửi email thông báo loại (ngay, sau 1 ngày, sau 3 ngày). Chỉ chọn được khi
 * bật gửi email (isEnable).
 */
public class ReasonTimeSendAdapter extends ExtRecyclerViewAdapter<ReasonTimeEntity, ReasonTimeSendAdapter.ViewHolder> {
    public ReasonTimeSendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_reason_time_send;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, ReasonTimeEntity itemData, int position) {
        try {
            ((ViewHolder) holder).bindData(itemData, position);
            holder.itemView.setOnClickListener(v -> {
                // Disabled rows are guarded twice: bindData disables the view, and this check on
                // isEnable also drops the tap if one still arrives.
                if (itemData.isEnable && mOnClickItemCallback != null) {
                    mOnClickItemCallback.onItemClick(itemData, position);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public class ViewHolder extends ExtRecyclerViewHolder<ReasonTimeEntity> {
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void bindData(ReasonTimeEntity itemData, int position) {
            tvTime.setText(MISACommon.getStringData(itemData.ReasonTimeName));
            // Selected state is set on the view for any state-based drawables, and the background
            // is also swapped explicitly below.
            itemView.setSelected(itemData.isSelected);
            itemView.setEnabled(itemData.isEnable);
            // For example, a row with isEnable false is drawn at half opacity (0.5) and ignores
            // taps.
            itemView.setAlpha(itemData.isEnable ? 1f : 0.5f);
            // mContext comes from the base adapter; text is white on the blue selected background
            // and black otherwise.
            tvTime.setTextColor(ContextCompat.getColor(mContext, itemData.isSelected ? R.color.white : R.color.textBlack));
            itemView.setBackgroundResource(itemData.isSelected ? R.drawable.bg_blue_radius_xlarge_selector : R.drawable.bg_null_gray_selector);
        }
    }
}
