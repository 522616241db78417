package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning;

import java.util.List;

import vn.com.cyretro.amisrecuitment.event.IBaseView;

public interface IExportCVWarningContact$View extends IBaseView {
    /**
     * isLoadMore is true for any page after the first, and items holds every row loaded so far.
     */
    void onGetDataSuccess(List<Object> items, boolean isLoadMore);

    void stopLoadMore();

    void onLoadMoreError();

    void onLoadMoreComplete();
}
