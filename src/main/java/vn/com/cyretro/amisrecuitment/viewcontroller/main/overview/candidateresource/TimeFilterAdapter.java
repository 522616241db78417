/*
 * Lists FilterTimeItem choices in RecruitmentFilterItemViewHolder rows, keeping at most one item
 * selected through taps. Tapping an unselected row clears every flag, selects that row, redraws
 * the list and reports the item to mClickCustomize. Tapping the selected row reports null and
 * leaves the flags as they were. getItemSelected scans mData in order and returns the first
 * flagged item, or null when none is flagged.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.candidateresource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterTimeItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup.RecruitmentFilterItemViewHolder;

public class TimeFilterAdapter extends BaseListAdapter<FilterTimeItem, RecruitmentFilterItemViewHolder> {

    public TimeFilterAdapter(Context context) {
        super(context);
    }

    public Filter getFilter() {
        return null;
    }

    public FilterTimeItem getItemSelected() {
        for (FilterTimeItem item : mData) {
            if (item.isSelected()) return item;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitmentFilterItemViewHolder holder, int position) {
        FilterTimeItem item = mData.get(position);
        holder.binData(item, position);
        holder.itemView.setOnClickListener(v -> {
            // With no click listener set, taps do nothing and the selection never changes.
            if (mClickCustomize == null) return;
            if (item.isSelected()) {
                // Null tells the listener the tap did not change the selection.
                mClickCustomize.eventCallback(null);
            } else {
                // Clearing all flags first keeps the single-selection rule even when the list
                // arrived with several items flagged.
                for (FilterItemBase i : mData) {
                    i.setSelected(false);
                }
                item.setSelected(true);
                // The whole list is redrawn because the row that lost its selection can be
                // anywhere.
                notifyDataSetChanged();
                mClickCustomize.eventCallback(item);
            }
        });
    }

    @NonNull
    @Override
    public RecruitmentFilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_popup_normal, parent, false);
        return new RecruitmentFilterItemViewHolder(view);
    }
}
