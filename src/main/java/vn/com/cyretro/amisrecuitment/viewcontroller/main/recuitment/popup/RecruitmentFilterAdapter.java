/*
 * RecyclerView adapter for the filter popups. It inflates one row per FilterItemBase and lets the
 * holder draw it. A tap on an unselected row leaves exactly that row selected, and the result is
 * reported through the click callback held by the base class.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase;

public class RecruitmentFilterAdapter extends BaseListAdapter<FilterItemBase, RecruitmentFilterItemViewHolder> {

    public RecruitmentFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public RecruitmentFilterItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_popup_normal, parent, false);
        return new RecruitmentFilterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecruitmentFilterItemViewHolder holder, final int position) {
        final FilterItemBase item = mData.get(position);
        holder.binData(item, position);
        // The listener captures this row's item. Taps do nothing while no callback is registered.
        holder.itemView.setOnClickListener(view -> {
            if (mClickCustomize == null) {
                return;
            }
            // Tapping the current selection reports null and leaves all flags unchanged.
            if (item.isSelected()) {
                mClickCustomize.eventCallback(null);
            } else {
                // All flags are cleared first so that only the tapped item stays set.
                // notifyDataSetChanged then rebinds every row, so each row's colour follows the
                // new flags.
                for (FilterItemBase i : mData) {
                    i.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();
                mClickCustomize.eventCallback(item);
            }
        });
    }

    public FilterItemBase getItemSelected() {
        // Returns the first selected item in list order, or null when no item is flagged.
        for (FilterItemBase i : mData) {
            if (i.isSelected()) {
                return i;
            }
        }
        return null;
    }

}
