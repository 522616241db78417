/*
 * Shows one row per ListTenantItem with its name, its code and a check mark that is visible only
 * when the item's isSelect flag is set. A row tap reports the item and its current position to
 * OnItemClick, then redraws the entire list, so the check marks follow whatever selection the
 * callback stored on the items. The adapter never changes isSelect by itself.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.login.ListTenantItem;

/**
 * Danh sách công ty (tenant) để chọn khi đăng nhập; dấu tích ở công ty đang chọn.
 */
public class ChooseCompanyAdapter extends BaseRecyclerViewAdapter<ListTenantItem> {
    /**
     * May be null; then a tap only redraws the list.
     */
    private OnItemClick onItemClick;

    public ChooseCompanyAdapter(Context context, OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<ListTenantItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(mInflater.inflate(R.layout.item_choose_company, parent, false));
    }

    public class CompanyViewHolder extends BaseViewHolder<ListTenantItem> {
        TextView tvCompanyName;
        TextView tvCompanyCode;
        ImageView ivCheck;

        public CompanyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View v) {
            tvCompanyName = v.findViewById(R.id.tvCompanyName);
            tvCompanyCode = v.findViewById(R.id.tvCompanyCode);
            ivCheck = v.findViewById(R.id.ivCheck);
        }

        @Override
        public void binData(ListTenantItem item, int pos) {
            try {
                tvCompanyName.setText(MISACommon.getStringData(item.getTenantName()));
                tvCompanyCode.setText(MISACommon.getStringData(item.getTenantCode()));
                // INVISIBLE rather than GONE keeps the check mark's space, so rows keep the same
                // layout whether or not they are checked.
                ivCheck.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
                itemView.setOnClickListener(v -> {
                    // Người gọi bỏ chọn các dòng khác rồi chọn dòng này; vẽ lại để cập nhật dấu tích
                    if (onItemClick != null) {
                        // getAdapterPosition is read at tap time, so it reflects inserts or
                        // removals made after binding; it is -1 when the row has already left the
                        // adapter.
                        onItemClick.onItemClick(item, getAdapterPosition());
                    }
                    // Runs after the callback so the redraw picks up the isSelect flags the
                    // callback has just changed; calling it first would show the old selection.
                    notifyDataSetChanged();
                });
            } catch (Exception ex) {
                // A failure while binding is only passed to handleException, which can leave the
                // row partly filled and without a listener.
                MISACommon.handleException(ex);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(ListTenantItem item, int position);
    }
}
