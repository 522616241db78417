/*
 * Shows one row per RecruitmentPeriodsDetail with its PeriodName, colored blue when isSelect is
 * true and black otherwise. Taps go to OnClickItem with the item and its current adapter position.
 * The adapter does not change isSelect or refresh itself, so the caller must update the flags and
 * notify for the color to move.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;

/**
 * Các dòng đợt tuyển dụng của BatchPopup; đợt đang chọn tô màu xanh.
 */
public class BatchAdapter extends BaseRecyclerViewAdapter<RecruitmentPeriodsDetail> {
    /**
     * May be null; then rows ignore taps.
     */
    private OnClickItem onClickItem;

    public BatchAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    @Override
    public BaseViewHolder<RecruitmentPeriodsDetail> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchViewHolder(mInflater.inflate(R.layout.item_popup_normal, parent, false));
    }

    public class BatchViewHolder extends BaseViewHolder<RecruitmentPeriodsDetail> {
        TextView tvContent;

        public BatchViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View v) {
            tvContent = v.findViewById(R.id.tvContent);
        }

        @Override
        public void binData(RecruitmentPeriodsDetail item, int pos) {
            try {
                tvContent.setText(MISACommon.getStringData(item.PeriodName));
                // The color is chosen only at bind time, so a changed isSelect shows up only after
                // the row is bound again.
                tvContent.setTextColor(ContextCompat.getColor(context, item.isSelect ? R.color.blue : R.color.textBlack));
                itemView.setOnClickListener(v -> {
                    if (onClickItem != null) {
                        // Uses the position at tap time rather than the bind-time pos, so it stays
                        // correct after inserts or removals; it is -1 when the row is no longer in
                        // the adapter.
                        onClickItem.onClickItem(item, getAdapterPosition());
                    }
                });
            } catch (Exception ex) {
                // Any bind failure is only passed to handleException, which can leave the row
                // without text or a listener.
                MISACommon.handleException(ex);
            }
        }
    }

    public interface OnClickItem {
        void onClickItem(RecruitmentPeriodsDetail option, int pos);
    }
}
