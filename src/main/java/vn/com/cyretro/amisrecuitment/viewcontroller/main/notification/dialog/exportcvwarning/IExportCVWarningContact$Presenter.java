package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning;

import vn.com.cyretro.amisrecuitment.entity.notificationv2.RawDataObject;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.IBasePresenter;

public interface IExportCVWarningContact$Presenter extends IBasePresenter {
    /**
     * Requests the next page. The call is ignored while a request is in flight.
     */
    void getMoreData();

    void refreshData();

    void retryGetMoreData();

    void setExtraData(RawDataObject rawDataObject);
}
