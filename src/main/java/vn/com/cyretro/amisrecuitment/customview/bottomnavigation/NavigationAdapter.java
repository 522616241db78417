/*
 * Turns a list of NavigationObject into equal-width tab cells, each with an icon, a label and a
 * count badge. Clicks on a cell are reported through ClickItemListener. Selection is stored in the
 * items themselves, so setSelectedTab changes only the data, and the cells change once the list is
 * rebound.
 */
package vn.com.cyretro.amisrecuitment.customview.bottomnavigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;

public class NavigationAdapter extends BaseListAdapter<NavigationObject, NavigationAdapter.NavigationViewHolder> {
    private ClickItemListener clickItemListener;

    public NavigationAdapter(Context context, ClickItemListener clickItemListener) {
        super(context);
        this.clickItemListener = clickItemListener;
    }

    @Override
    public Filter getFilter() {
        // Filtering is not supported; null is returned.
        return null;
    }

    /**
     * Set current tab
     */

    public void setSelectedTab(int currentIndex) {
        // All items are cleared first and then one is marked, so at most one tab ends up selected.
        // An index outside the list throws after the clearing, and handleException catches it,
        // leaving no tab selected.
        try {
            for (NavigationObject item : mData
            ) {
                item.setSelect(false);
            }
            mData.get(currentIndex).setSelect(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationViewHolder holder, int position) {
        try {
            NavigationObject item = mData.get(position);
            // A null entry leaves the holder showing its previous content and keeping its old
            // click listener.
            if (item != null) {
                holder.bindItem(item);
                // The listener captures this item rather than the position, so a click reports the
                // object even if positions shift later.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickItemListener != null)
                            clickItemListener.onClickItemListener(item);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_navigation_bottom, parent, false);
        // The parent width is split in four, e.g. a 1080 px parent gives 270 px per tab, one per
        // tab index defined in CustomBottomNavigation; more items scroll horizontally.
        int widthScreen = parent.getMeasuredWidth();
        int widthItem = widthScreen / 4;
        v.setLayoutParams(new RecyclerView.LayoutParams(widthItem, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new NavigationViewHolder(v);
    }

    /**
     * Non-static inner class, so bindItem can reach the adapter's context for colours.
     */
    public class NavigationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        CustomImageView image;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public NavigationViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                // Fills the @BindView fields; a failure goes to handleException and leaves them
                // null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bindItem(NavigationObject item) {
            try {
                tvContent.setText(MISACommon.getStringData(item.getText()));
                // Selected tabs show the selected icon and a blue label; the others show the
                // unselected icon and the description colour.
                image.setImageResource(item.isSelect() ? item.getImageSelect() : item.getImageUnSelect());
                tvContent.setTextColor(item.isSelect() ? context.getResources().getColor(R.color.color_button_blue) : context.getResources().getColor(R.color.text_description));
                tvCount.setText(String.valueOf(item.getCount()));
                // A count of 0 removes the badge from the layout with GONE; any other value,
                // negatives included, is shown as text.
                tvCount.setVisibility(item.getCount() == 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * CustomBottomNavigation supplies an implementation to learn which item's cell was tapped.
     */
    public interface ClickItemListener {
        void onClickItemListener(NavigationObject item);
    }
}
