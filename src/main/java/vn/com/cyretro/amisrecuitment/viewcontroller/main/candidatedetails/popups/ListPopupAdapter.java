/*
 * Draws each ObjectPopup as one row of a popup list and reports taps by the option's text. Every
 * row is inflated from one layout. Each holder binds its views, then binData sets the label and an
 * optional color. On a click, the holder looks its item up again by its current adapter position
 * and calls the OnClickItem passed at construction. Items come from the mData list kept by the
 * base adapter.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;

public class ListPopupAdapter extends BaseListAdapter<ObjectPopup, ListPopupAdapter.TabDetailViewHolder> {

    private OnClickItem onClickItem;

    public ListPopupAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    @Override
    public void onBindViewHolder(@NonNull TabDetailViewHolder holder, int position) {
        try {
            // Errors while binding, such as a null item, go to the shared handler. The row then
            // keeps whatever was set before the failure.
            holder.binData(mData.get(position),position);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @NonNull
    @Override
    public TabDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        return new TabDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popup_normal, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public interface OnClickItem {
        void onClickItem(String option, int pos);
    }

    public class TabDetailViewHolder extends BaseViewHolder<ObjectPopup> implements View.OnClickListener {
        @BindView(R.id.imvIcon)
        AppCompatImageView imvIcon;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.lnFilterItem)
        LinearLayout lnFilterItem;

        public TabDetailViewHolder(View itemView) {
            super(itemView);
            // The whole row, not just the text, is the tap target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void binData(ObjectPopup obj, int pos) {
            try {
                tvContent.setText(MISACommon.getStringData(obj.getOption()));
                // A resource id of zero or less means no custom color, so the text keeps the color
                // it already has.
                if(obj.getTextColor() > 0){
                    tvContent.setTextColor(ContextCompat.getColor(context,obj.getTextColor()));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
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

        @Override
        public void onClick(View view) {
            try {
                // The position is read at click time so the reported option matches the row even
                // after the list shifts. A detached row gives -1, which makes get throw, and the
                // exception goes to the handler.
                ObjectPopup option = mData.get(getAdapterPosition());
                if (onClickItem != null) {
                    onClickItem.onClickItem(option.getOption(), getAdapterPosition());
                }
            }catch (Exception ex){
                MISACommon.handleException(ex);
            }
        }
    }
}
