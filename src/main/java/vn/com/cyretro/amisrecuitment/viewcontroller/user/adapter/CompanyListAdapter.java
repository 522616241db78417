/*
 * Shows tenant items as rows with a fixed company image, the tenant name and a read-only switch
 * that reflects the item's selected flag. Each row holder binds its fields in findViewByID through
 * ButterKnife, and forwards taps to the listener given at construction. A tap on an unselected row
 * calls that listener and then redraws the whole list, leaving any change of selection to the
 * listener. A tap on the selected row does nothing. Errors in binding and click handling go to
 * MISACommon.handleException instead of being thrown.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.entity.login.ListTenantItem;

public class CompanyListAdapter extends BaseListAdapter<ListTenantItem, CompanyListAdapter.CompanyListViewHolder> {

    private OnClickItemListener onClickItemListener;

    public CompanyListAdapter(Context context, OnClickItemListener onClickItemListener) {
        super(context);
        this.onClickItemListener = onClickItemListener;
    }

    public class CompanyListViewHolder extends BaseViewHolder<ListTenantItem> implements View.OnClickListener {
        @BindView(R.id.tvCompanyName)
        TextView tvCompanyName;
        @BindView(R.id.ivCompany)
        CustomImageView ivCompany;
        @BindView(R.id.ivSwitch)
        SwitchCompat ivSwitch;

        public CompanyListViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void binData(ListTenantItem item, int positon) {
            try {
                // Every row shows the same default company image, whatever the tenant.
                ivCompany.setImageResource(R.drawable.ic_avatar_congty_macdinh);
                tvCompanyName.setText(item.getTenantName());
                ivSwitch.setChecked(item.isSelect());
                // The switch only displays state, so touches on it reach the row's click listener
                // instead.
                ivSwitch.setClickable(false);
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

        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                ListTenantItem listTenantItem = mData.get(getAdapterPosition());
                // The selected tenant is ignored. For another tenant, the listener runs before
                // notifyDataSetChanged, so the redraw shows any isSelect flags the listener
                // changed.
                if (!listTenantItem.isSelect()){
                    if (onClickItemListener != null) {
                        onClickItemListener.clickItemListener(listTenantItem, getAdapterPosition());
                    }
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyListViewHolder holder, int position) {
        try {
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public CompanyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company_list, parent, false));
    }

    /**
     * Called with the tapped tenant and its adapter position, and only for a tenant whose isSelect
     * is false.
     */
    public interface OnClickItemListener {
        void clickItemListener(ListTenantItem listTenantItem, int position);
    }


    @Override
    public Filter getFilter() {
        // No filtering is offered, and callers get null.
        return null;
    }
}
