/*
 * Shows one row per recruitment with its title and a tick wherever the item's own isSelect flag is
 * set, and reports each tap to the OnClickItem given at construction. The adapter never changes
 * that flag itself, so whoever handles the tap must update isSelect on the items and pass the list
 * back through setData to move the tick.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruiment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;

/**
 * Danh sách tin tuyển dụng của ứng viên để chọn khi đánh giá; dấu tích ở tin đang chọn.
 */
public class RecruitmentAdapter extends BaseRecyclerViewAdapter<RecruitmentResponse> {
    /**
     * May be null, in which case taps on rows do nothing.
     */
    private OnClickItem onClickItem;

    public RecruitmentAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    @Override
    public void setData(List<RecruitmentResponse> data) {
        // Redraws every row once the base class has stored the list, so any isSelect changes on
        // the items become visible.
        super.setData(data);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<RecruitmentResponse> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_choose_recruitment, parent, false));
    }

    public class ViewHolder extends BaseViewHolder<RecruitmentResponse> {
        TextView tvTitle;
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View v) {
            tvTitle = v.findViewById(R.id.tvTitle);
            ivCheck = v.findViewById(R.id.ivCheck);
        }

        @Override
        public void binData(RecruitmentResponse item, int pos) {
            try {
                tvTitle.setText(MISACommon.getStringData(item.getRecruitmentTitle()));
                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned
                // whether or not a row is ticked.
                ivCheck.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
                // The listener is set again on each bind because holders are recycled.
                // getAdapterPosition is read at tap time, so the reported position is the row's
                // current one rather than the pos it was bound with.
                itemView.setOnClickListener(v -> {
                    if (onClickItem != null) {
                        onClickItem.onClickItem(item, getAdapterPosition());
                    }
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    public interface OnClickItem {
        void onClickItem(RecruitmentResponse recruitmentSelected, int position);
    }
}
