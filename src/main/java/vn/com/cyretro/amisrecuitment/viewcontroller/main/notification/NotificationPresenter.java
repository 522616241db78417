/*
 * Connects the notification screen to NotificationModel. Each public method first checks the
 * network with ContextCommon.checkNetworkWithToast and does nothing further when it reports no
 * connection; otherwise it calls a model method with the shared compositeDisposable and an
 * anonymous ICallbackResponse that turns the model's success or failure into calls on the view.
 * Any exception thrown while starting a request is caught and handed to MISACommon.handleException
 * instead of reaching the caller.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.notifications.NotificationEntity;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.ListNotificationV2Param;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class NotificationPresenter extends BasePresenter<INotificationView, NotificationModel> {

    public NotificationPresenter(INotificationView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public NotificationModel getModel() {
        // Returns a new NotificationModel each time it is called, not a shared instance.
        return new NotificationModel();
    }

    /**
     * Hàm mark all là đã đọc
     */
    public void markAllAsRead() {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.markAllAsRead(compositeDisposable, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean data) {
                        // The Boolean from the model is ignored here; reaching the success branch
                        // alone means true for the view, and the failure branch means false.
                        view.setViewMarkAllAsReadSuccess(true);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.setViewMarkAllAsReadSuccess(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm viewcontent của 1 Item
     */
    public void changeNew(int isReadingNotify, int position) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // isReadingNotify goes to the model as the view type; position is never sent and
                // is only captured so the success result can be matched to the item at that
                // position.
                model.changeView(compositeDisposable, isReadingNotify, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean data) {
                        view.setViewNotifySuccess(data, position);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    public void changeNewV2(String idNotify, int position) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // Same flow as changeNew, but the item is identified by its notification id
                // string; for example changeNewV2(id, 3) reports the model's Boolean back to the
                // view with position 3.
                model.changeViewV2(compositeDisposable, idNotify, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean data) {
                        view.setViewNotifySuccess(data, position);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm lấy ds thông báo cũ
     *
     */
    public void getNotifications(FilterParam param) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // The shimmer is switched on before the request starts; the failure branch
                // switches it off again.
                view.setShimmerLoading(true);
                model.getNotifications(compositeDisposable, param, new ICallbackResponse<List<NotificationEntity>>() {
                    @Override
                    public void iCallbackResponse(List<NotificationEntity> data) {
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * isHasNext is not sent to the model; it is handed back to the view unchanged alongside the
     * response, and the shimmer is turned off after either outcome.
     */
    public void getNotificationsV2(ListNotificationV2Param param, Boolean isHasNext) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.setShimmerLoading(true);
                model.getNotificationsV2(compositeDisposable, param, new ICallbackResponse<NotificationListV2Response>() {
                    @Override
                    public void iCallbackResponse(NotificationListV2Response data) {
                        // The view receives the response before the shimmer is hidden.
                        view.getSuccessV2(data,isHasNext);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
