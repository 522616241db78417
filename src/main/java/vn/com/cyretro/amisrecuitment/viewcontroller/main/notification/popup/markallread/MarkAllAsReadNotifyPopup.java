/*
 * Shows a popup holding a vertical list of ObjectPopup options and reports the one the user picks.
 * onViewCreated binds rvPopupList through ButterKnife and gives it a linear layout manager.
 * setData then puts a MarkerAllAsReadNotificationAdapter over the given list. A tapped row is
 * handed to mListener with its option and position, and the popup closes. setData needs
 * rvPopupList to be bound, so it belongs after onViewCreated; if it is called earlier, the failure
 * goes to MISACommon.handleException and no list appears.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.popup.markallread;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BasePopupWindow;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;

public class MarkAllAsReadNotifyPopup extends BasePopupWindow {
    private MarkerAllAsReadNotificationAdapter mAdapter;
    /**
     * Set by the caller. While it is null, taps on rows do nothing and the popup stays open.
     */
    public IClickMarkerAllAsReadNotification mListener;
    @BindView(R.id.rvPopupList) RecyclerView rvPopupList;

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
    public void onViewCreated(View view) {
        try {
            ButterKnife.bind(this, view);
            // Fixed size is declared because changes to the list's items do not change the
            // RecyclerView's own size.
            rvPopupList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            rvPopupList.setHasFixedSize(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View view) {

    }

    public void setData(ArrayList<ObjectPopup> listData) {
        try {
            // Each call builds a fresh adapter, replacing any list shown before.
            this.mAdapter = new MarkerAllAsReadNotificationAdapter(context, listData, new MarkerAllAsReadNotificationAdapter.IOnClickItem() {
                @Override
                public void onClickItem(String option, int position) {
                    if (mListener != null) {
                        mListener.onClickMarkerAddAsReadNotification(option, position);
                        dismiss();
                    }
                }
            });
            rvPopupList.setAdapter(mAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public MarkAllAsReadNotifyPopup(Context context) {
        super(context);
    }

    public interface IClickMarkerAllAsReadNotification {
        void onClickMarkerAddAsReadNotification(String option, int position);
    }
}
