/*
 * Popup that lists FilterItemBase choices in a RecyclerView, pre-selects the ones whose value
 * equals a status, and relays the user's choice to a listener. setData wires the adapter to this
 * popup as its click callback, marks the selection and supplies the list. The adapter's taps come
 * back through eventCallback, which dismisses the popup and forwards non-null picks to the
 * listener given to setSelectFilterItem.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup;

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

public class RecruitmentFilterPopup extends BasePopupWindow implements IEventCallbackCustomize<FilterItemBase> {
    @BindView(R.id.rvPopupList)
    RecyclerView rvPopupList;
    private RecruitmentFilterAdapter mAdapter;
    private List<FilterItemBase> filterItems = new ArrayList<>();
    /**
     * Status in effect before setData runs. Unlike CandidateFilterPopup, whose default is 1, this
     * popup starts at 10.
     */
    private int currentStatus = 10;
    private IEventCallbackCustomize<FilterItemBase> mSelectFilterItem;

    public RecruitmentFilterPopup(Context context) {
        super(context);
    }

    /**
     * set up item selected
     */
    private void setUpItemSelected() {
        for (FilterItemBase item : filterItems) {
            // Flags are matched by equality, so with values 10, 20, 30 and status 10 only the
            // first is selected. A status that matches no item leaves every item unselected.
            if (item.getValue() == currentStatus) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
    }

    /**
     * lay ve item dang duoc selected
     */
    public FilterItemBase getItemSelected() {
        // Gives null before setData has run, because no adapter exists yet.
        if (mAdapter != null && mAdapter.getData() != null) {
            return mAdapter.getItemSelected();
        }
        return null;
    }

    @Override
    public void onCreate() {

    }


    @Override
    public void initView(View viewParent) {

    }


    public void setData(List<FilterItemBase> filterItems, int currentStatus) {
        this.filterItems = filterItems;
        this.currentStatus = currentStatus;
        // Requires rvPopupList to be bound already. Calling setData again replaces the layout
        // manager and adapter with new ones.
        rvPopupList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RecruitmentFilterAdapter(context);
        mAdapter.setClickCustomize(this);
        rvPopupList.setAdapter(mAdapter);
        // Selection flags are set before setNewData so that rows are drawn with the right colour
        // on their first bind.
        setUpItemSelected();
        mAdapter.setNewData(filterItems);
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public int getLayout() {
        return R.layout.popup_list_select;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void eventCallback(FilterItemBase data) {
        // The popup is dismissed on every tap. Re-tapping the selected row delivers null, so the
        // listener is not called.
        dismiss();
        if (data != null && mSelectFilterItem != null) {
            mSelectFilterItem.eventCallback(data);
        }
    }

    public void setSelectFilterItem(IEventCallbackCustomize<FilterItemBase> mSelectFilterItem) {
        this.mSelectFilterItem = mSelectFilterItem;
    }
}
