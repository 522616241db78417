/*
 * Horizontal RecyclerView that renders bottom navigation tabs from a list of NavigationObject.
 * setData builds a new NavigationAdapter around an internal click listener. A tap on a tab is
 * forwarded to the registered ClickBottomBar with the tab, the full list and its index, and then
 * the whole list is rebound. Call setData before notifyDataSetChanged or getAdapter, since the
 * adapter field is null until then.
 */
package vn.com.cyretro.amisrecuitment.customview.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Create custom bottom bar
 *
 */
public class CustomBottomNavigation extends RecyclerView {
    //CALENDAR
    public static final int CALENDAR_INDEX = 2;
    //NOTIFICATION
    public static final int NOTIFICATION_INDEX = 3;
    //OVERVIEW
    public static final int OVERVIEW_INDEX = 0;
    //RECRUITMENT
    public static final int RECRUITMENT_INDEX = 1;
    /**
     * Created afresh by each setData call; null until the first call.
     */
    private NavigationAdapter adapter;

    private ClickBottomBar clickBottomBar;

    public void setClickBottomBar(ClickBottomBar clickBottomBar) {
        this.clickBottomBar = clickBottomBar;
    }

    /**
     * Returns the typed field, so callers can reach NavigationAdapter methods such as
     * setSelectedTab without a cast.
     */
    @Override
    public NavigationAdapter getAdapter() {
        return adapter;
    }

    private NavigationAdapter.ClickItemListener itemListener = new NavigationAdapter.ClickItemListener() {
        @Override
        public void onClickItemListener(NavigationObject object) {
            try {
                if (clickBottomBar != null) {
                    // indexOf compares by reference because NavigationObject does not override
                    // equals. A result of -1 means the tapped item is no longer in the current
                    // list, and the callback is skipped.
                    int position = adapter.getData().indexOf(object);
                    if (position > -1) {
                        clickBottomBar.onClickBottomBar(object, adapter.getData(), position);
                    }
                }
                // Rebinds every tab after the callback, so selection or count changes that the
                // callback made to the items are drawn.
                notifyDataSetChanged();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    public CustomBottomNavigation(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
            setLayoutManager(layoutManager);
            // Fixed size lets the RecyclerView skip relaying out itself when the adapter contents
            // change.
            setHasFixedSize(true);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void notifyDataSetChanged() {
        try {
            // Before setData the adapter is null; the resulting exception is passed to
            // handleException.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setData(List<NavigationObject> data) {
        try {
            // Each call discards the previous adapter, so selection state lives only in the
            // NavigationObject instances passed in.
            adapter = new NavigationAdapter(getContext(), itemListener);
            adapter.setData(data);
            setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public CustomBottomNavigation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomBottomNavigation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Receives the tapped tab, the adapter's list and the tab's position in that list.
     */
    public interface ClickBottomBar {
        void onClickBottomBar(NavigationObject item, List<NavigationObject> listTab, int index);
    }
}
