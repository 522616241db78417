/*
 * Pairs a view and a presenter contract for a paged list: the presenter takes a RawDataObject
 * through setExtraData and fetches, refreshes or retries pages, and the view receives each page's
 * items plus the load-more state.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning;

import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.notificationv2.RawDataObject;
import vn.com.cyretro.amisrecuitment.event.IBaseView;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.IBasePresenter;

public interface IExportCVWarningContact {
    interface View extends IBaseView {
        void onGetDataSuccess(List<Object> items, boolean isLoadMore);

        void stopLoadMore();

        void onLoadMoreError();

        void onLoadMoreComplete();
    }

    interface Presenter extends IBasePresenter {
        void getMoreData();

        void refreshData();

        void retryGetMoreData();

        /**
         * The presenter's page requests take whatever RawDataObject was set here.
         */
        void setExtraData(RawDataObject rawDataObject);
    }
}
