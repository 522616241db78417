/*
 * Popup that lists time-filter choices and passes the one the user picks to a listener. setData
 * uses rvPopupList, so it needs the popup's views already bound. It marks the item matching the
 * current filter as selected and hands the list to a new TimeFilterAdapter whose click callback is
 * this popup. eventCallback then dismisses the popup and forwards a non-null pick to the listener
 * set through setSelectFilterItem.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.candidateresource;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BasePopupWindow;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterTimeItem;
import vn.com.cyretro.amisrecuitment.enums.ETimeFilter;

public class OverviewFilterPopup extends BasePopupWindow implements IEventCallbackCustomize<FilterTimeItem> {

    @BindView(R.id.rvPopupList)
    RecyclerView rvPopupList;

    private TimeFilterAdapter mAdapter;
    private List<FilterTimeItem> filterItems = new ArrayList<>();
    private IEventCallbackCustomize<FilterTimeItem> mSelectFilterItem;
    /**
     * Compared against each item's value by its codeInt, so it decides which row starts selected.
     */
    private ETimeFilter currentStatus = ETimeFilter.THIS_MONTH;

    public OverviewFilterPopup(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public int getLayout() {
        return R.layout.popup_list_select;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Sets the flag only on items whose value equals currentStatus.codeInt and clears it on all
     * others. If nothing matches, no row is selected; if several match, all of them are.
     */
    private void setUpItemSelected() {
        for (FilterItemBase i : filterItems) {
            if (i.getValue() == currentStatus.codeInt) {
                i.setSelected(true);
            } else {
                i.setSelected(false);
            }
        }
    }

    /**
     * Returns null until setData has built the adapter; after that it gives the adapter's first
     * flagged item, or null.
     */
    public FilterTimeItem getItemSelected() {
        if (mAdapter != null && mAdapter.getData() != null) {
            return mAdapter.getItemSelected();
        } else {
            return null;
        }
    }


    /**
     * The selected flags are written onto the caller's own list items, and a fresh adapter and
     * layout manager replace any earlier ones on each call.
     */
    public void setData(List<FilterTimeItem> list, ETimeFilter currentStatus) {
        filterItems = list;
        this.currentStatus = currentStatus;
        rvPopupList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TimeFilterAdapter(context);
        mAdapter.setClickCustomize(this);
        rvPopupList.setAdapter(mAdapter);
        // The flags are set before the list goes to the adapter, so the rows show the current
        // filter as selected.
        setUpItemSelected();
        mAdapter.setNewData(list);
    }

    @Override
    public void eventCallback(FilterTimeItem status) {
        // The popup closes on every tap. A tap on the already-selected row arrives as null and is
        // not forwarded, so the listener only hears about real changes.
        dismiss();
        if (status != null && mSelectFilterItem != null) {
            mSelectFilterItem.eventCallback(status);
        }
    }

    public void setSelectFilterItem(IEventCallbackCustomize<FilterTimeItem> selectFilterItem) {
        mSelectFilterItem = selectFilterItem;
    }

}
