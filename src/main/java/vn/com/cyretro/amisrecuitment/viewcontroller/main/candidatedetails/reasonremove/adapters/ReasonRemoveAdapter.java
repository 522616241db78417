/*
 * Lists removal reasons, each with a radio button checked from isSelected. A tap on either the row
 * or the radio button sends the item and its position to mOnClickItemCallback from the base
 * adapter. The adapter never changes isSelected, so the caller must clear the other items, mark
 * the chosen one and refresh. A tap on the radio button also checks it on screen by itself, so
 * until that refresh more than one radio can look checked.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.adapters;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.candidate.ReasonRemoveEntity;

/**
 * Danh sách lý do loại ứng viên, chọn một lý do (radio).
 */
public class ReasonRemoveAdapter extends ExtRecyclerViewAdapter<ReasonRemoveEntity, ReasonRemoveAdapter.ViewHolder> {
    public ReasonRemoveAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_reason_remove;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, ReasonRemoveEntity itemData, int position) {
        try {
            ((ViewHolder) holder).bindData(itemData, position);
            // A single listener shared by the row and the radio button, so both ways of tapping
            // report the same thing.
            View.OnClickListener click = v -> {
                if (mOnClickItemCallback != null) {
                    // position is captured when the row is bound, so it matches the list only
                    // until items move without a rebind.
                    mOnClickItemCallback.onItemClick(itemData, position);
                }
            };
            holder.itemView.setOnClickListener(click);
            ((ViewHolder) holder).rbSelect.setOnClickListener(click);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public class ViewHolder extends ExtRecyclerViewHolder<ReasonRemoveEntity> {
        RadioButton rbSelect;
        TextView tvReason;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once when the holder is created and reused on every bind.
            rbSelect = itemView.findViewById(R.id.rbSelect);
            tvReason = itemView.findViewById(R.id.tvReason);
        }

        @Override
        public void bindData(ReasonRemoveEntity itemData, int position) {
            tvReason.setText(MISACommon.getStringData(itemData.ReasonRejectName));
            rbSelect.setChecked(itemData.isSelected);
        }
    }
}
