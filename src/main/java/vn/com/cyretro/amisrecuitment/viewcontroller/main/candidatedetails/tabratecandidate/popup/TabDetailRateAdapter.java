/*
 * Shows a list of strings as rows in a popup and reports which row was tapped. onCreateViewHolder
 * inflates one row per holder, and onBindViewHolder hands the string at that position to the
 * holder's binData, which writes it into tvContent. A tap anywhere on the row looks the string up
 * again by adapter position and passes it, with that position, to the OnClickItem given at
 * construction. Errors during binding and clicks go to MISACommon.handleException instead of
 * propagating.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

public class TabDetailRateAdapter extends BaseListAdapter<String, TabDetailRateAdapter.TabDetailViewHolder> {

    //region interaction
    public interface OnClickItem{
        void onClickItem(String data, int positon);
    }
    //endregion

    public TabDetailRateAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    private OnClickItem onClickItem;

    @Override
    public Filter getFilter() {
        return null;
    }

    //region override
    @Override
    public void onBindViewHolder(@NonNull TabDetailViewHolder holder, final int position) {
        try {
            holder.binData(mData.get(position),position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public TabDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new TabDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popup_normal,viewGroup, false));
    }

    //endregion

    public class TabDetailViewHolder extends BaseViewHolder<String> implements View.OnClickListener {
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.imvIcon)
        AppCompatImageView imvIcon;
        @BindView(R.id.lnFilterItem)
        LinearLayout lnFilterItem;

        public TabDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is on the whole row, so a tap on the icon or the container counts as
            // well as a tap on the text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void findViewByID(View v) {
            try {
                ButterKnife.bind(this, v);

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
        //region click listener
        @Override
        public void onClick(View v) {
            try {
                // The string is read from the adapter's list at click time rather than cached at
                // bind time. If the holder has lost its position, getAdapterPosition returns -1,
                // the lookup throws, and the catch below reports it.
                String data = mData.get(getAdapterPosition());
                if(onClickItem != null){
                    onClickItem.onClickItem(data,getAdapterPosition());
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
        //endregion

        @Override
        public void binData(String data, int position) {
            try {
                tvContent.setText(MISACommon.getStringData(data));

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

}
