/*
 * Adapter for the overview email list: it inflates item_overview_email rows and builds
 * OverviewEmailViewHolder objects that carry the shared IEmailListener. On each bind it fills the
 * holder and sends a row tap to the inherited item-click callback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter;

import android.content.Context;
import android.view.View;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;

public class OverviewEmailAdapter extends ExtRecyclerViewAdapter<OverViewEmailItem, OverviewEmailViewHolder> {

    IEmailListener mListener;

    public OverviewEmailAdapter(Context context, IEmailListener mListener) {
        super(context);
        this.mListener = mListener;
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, OverViewEmailItem item, int position) {
        if (holder instanceof OverviewEmailViewHolder) {
            OverviewEmailViewHolder vh = (OverviewEmailViewHolder) holder;
            vh.bindData(item, position);
            // The click listener is set again on every bind, so a recycled row reports the item
            // and position it was last bound to.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped while no item-click callback has been set.
                    if (OverviewEmailAdapter.this.mOnClickItemCallback != null) {
                        OverviewEmailAdapter.this.mOnClickItemCallback.onItemClick(item, position);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_overview_email;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View convertView, int viewType) {
        // The same listener instance goes to every holder for its more-action icon.
        return new OverviewEmailViewHolder(
                convertView, mListener);
    }
}
