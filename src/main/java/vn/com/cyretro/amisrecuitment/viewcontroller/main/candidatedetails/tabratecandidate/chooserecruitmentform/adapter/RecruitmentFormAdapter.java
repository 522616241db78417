/*
 * Lists evaluation templates by name, using the same row layout as the recruitment list, and ticks
 * the row that matches the template held in selectedItem. Taps go to OnClickItem. Unlike the
 * recruitment list, the selection is kept in the adapter rather than on the items, so the caller
 * must pass the new choice to setSelectedItem after a tap; the adapter never changes it on its
 * own.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform.adapter;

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
import vn.com.cyretro.amisrecuitment.entity.RecruitmentEvaluationResponse;

/**
 * Danh sách biểu mẫu đánh giá; dấu tích ở biểu mẫu đã chọn (so theo EvaluateTemplateID).
 */
public class RecruitmentFormAdapter extends BaseRecyclerViewAdapter<RecruitmentEvaluationResponse> {
    private OnClickItem onClickItem;
    /**
     * Null means no row is ticked.
     */
    private RecruitmentEvaluationResponse selectedItem;

    public RecruitmentFormAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    @Override
    public void setData(List<RecruitmentEvaluationResponse> data) {
        super.setData(data);
        notifyDataSetChanged();
    }

    public void setSelectedItem(RecruitmentEvaluationResponse selectedItem) {
        // Redraws the whole list because the previously ticked row and the newly ticked one can be
        // anywhere in it.
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<RecruitmentEvaluationResponse> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_choose_recruitment, parent, false));
    }

    public class ViewHolder extends BaseViewHolder<RecruitmentEvaluationResponse> {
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
        public void binData(RecruitmentEvaluationResponse item, int pos) {
            try {
                tvTitle.setText(MISACommon.getStringData(item.getEvaluateTemplateName()));
                // A null selection ticks nothing. Otherwise only the template IDs are compared,
                // not whole objects, so the selected object does not have to be one of the list's
                // own items.
                boolean isSelected = selectedItem != null && selectedItem.getEvaluateTemplateID() == item.getEvaluateTemplateID();
                ivCheck.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
                itemView.setOnClickListener(v -> {
                    if (onClickItem != null) {
                        // getAdapterPosition is read at tap time, so the reported position is the
                        // row's current one. The listener is replaced on every bind because
                        // holders are recycled.
                        onClickItem.onClickItem(item, getAdapterPosition());
                    }
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    public interface OnClickItem {
        void onClickItem(RecruitmentEvaluationResponse evaluationSelected, int position);
    }
}
