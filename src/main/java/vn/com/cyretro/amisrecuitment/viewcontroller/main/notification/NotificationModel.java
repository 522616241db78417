package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.notifications.NotificationEntity;
import vn.com.cyretro.amisrecuitment.entity.notifications.NotificationListResponse;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.ListNotificationV2Param;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationV2Entity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

/**
 * Network calls for the notification screen. Each call sends a request only while
 * AmisApplication.isRelogin is true, adds its subscription to the caller's CompositeDisposable so
 * disposing it drops pending results, runs the request on the io scheduler and delivers results on
 * the main thread.
 */
public class NotificationModel extends BaseModel {

    public void getNewQuantityNoties(CompositeDisposable compositeDisposable,ICallbackResponse<Integer> callbackGetCountOfUnreadNotification) {
        // Exceptions raised while building the chain go to MISACommon.handleException; errors from
        // the request itself go to the error consumer.
        try {
            // When the flag is false nothing is sent and no callback fires, so the caller gets
            // neither success nor failure.
            if (AmisApplication.isRelogin){
                // Transport errors go to QuantityErrorHandler, which after a re-login repeats this
                // call with the same disposable and callback.
                compositeDisposable.add(ServiceRetrofit.newInstance().getNewQuantityNoties()
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Integer>>() {
                            @Override
                            public void accept(BaseEntityResult<Integer> response) {
                                // The callback may be null here; both branches check it before
                                // use.
                                if (response.isSuccess()){
                                    if (callbackGetCountOfUnreadNotification != null){
                                        callbackGetCountOfUnreadNotification.iCallbackResponse(response.getData());
                                    }
                                }else {
                                    // A failed response shows its error message first, then
                                    // reports failure.
                                    showToastError(response.getErrorMessage());
                                    if (callbackGetCountOfUnreadNotification != null){
                                        callbackGetCountOfUnreadNotification.iCallbackFail();
                                    }
                                }
                            }
                        }, new QuantityErrorHandler(this,callbackGetCountOfUnreadNotification,compositeDisposable)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void getNotifications(CompositeDisposable compositeDisposable, FilterParam param,
                                 ICallbackResponse<List<NotificationEntity>> callbackGetNotifications) {
        try {
            if (AmisApplication.isRelogin){
                compositeDisposable.add(ServiceRetrofit.newInstance().getNotifications(param)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .map((BaseEntityResult<NotificationListResponse> baseEntityResult) -> {
                            if (baseEntityResult.isSuccess()) {
                                List<NotificationEntity> notifications = baseEntityResult.getData().PageData;
                                // Null or empty page data becomes an empty list. For a successful
                                // response the subscriber therefore never sees a null list.
                                if (notifications != null && notifications.size() > 0) {
                                    for (NotificationEntity notification : notifications) {
                                        // Items are prepared here, before the subscriber receives
                                        // them.
                                        notification.setUpItem();
                                    }
                                } else {
                                    notifications = new ArrayList<>();
                                }
                                return notifications;
                            }
                            // Failure is reported inside map, not in the subscriber.
                            showToastError(baseEntityResult.getErrorMessage());
                            if (callbackGetNotifications != null) {
                                callbackGetNotifications.iCallbackFail();
                            }
                            return null;
                        }).subscribe(data -> {
                            if (callbackGetNotifications != null) {
                                callbackGetNotifications.iCallbackResponse(data);
                            }
                        }, throwable -> ContextCommon.handleError(context, throwable, callbackGetNotifications, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                // The rerun passes through the isRelogin check again.
                                getNotifications(compositeDisposable, param, callbackGetNotifications);
                            }
                        })));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void getNotificationsV2(CompositeDisposable compositeDisposable, ListNotificationV2Param param,
                                 ICallbackResponse<NotificationListV2Response> callbackGetNotifications) {
        try {
            if (AmisApplication.isRelogin){
                compositeDisposable.add(ServiceRetrofit.newInstance().getListNotificationsV2(param)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .map((BaseEntityResult<NotificationListV2Response> baseEntityResult) -> {
                            if (baseEntityResult.isSuccess()) {
                                NotificationListV2Response notifications = baseEntityResult.getData();
                                // Missing data becomes an empty response object. Items are set up
                                // only when Data holds at least one entry, so Data may still be
                                // null when it reaches the caller.
                                if (notifications != null) {
                                    List<NotificationV2Entity> notify = baseEntityResult.getData().Data;
                                    if (notify != null && notify.size() > 0) {
                                        for (NotificationV2Entity notification : notify) {
                                            notification.setUpItemV2();
                                        }
                                    }
                                } else {
                                    notifications = new NotificationListV2Response();
                                }
                                return notifications;
                            }
                            showToastError(baseEntityResult.getErrorMessage());
                            if (callbackGetNotifications != null) {
                                callbackGetNotifications.iCallbackFail();
                            }
                            return null;
                        }).subscribe(data -> {
                            if (callbackGetNotifications != null) {
                                callbackGetNotifications.iCallbackResponse(data);
                            }
                        }, throwable -> ContextCommon.handleError(context, throwable, callbackGetNotifications, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                getNotificationsV2(compositeDisposable, param, callbackGetNotifications);
                            }
                        })));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The callback is not null-checked in this method, so callers must pass one. It receives the
     * success flag, not response data.
     */
    public void markAllAsRead(CompositeDisposable compositeDisposable, ICallbackResponse callbackMarkAllAsRead) {
        try {
            if (AmisApplication.isRelogin){
                compositeDisposable.add(ServiceRetrofit.newInstance().markAllAsRead()
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult>() {
                            @Override
                            public void accept(BaseEntityResult baseEntityResult) {
                                // The callback runs before the error message is shown.
                                callbackMarkAllAsRead.iCallbackResponse(baseEntityResult.isSuccess());
                                showToastError(baseEntityResult.getErrorMessage());
                            }
                        }, new MarkAllReadErrorHandler(this, callbackMarkAllAsRead, compositeDisposable)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The callback must not be null; it receives only the success flag.
     */
    public void changeNewStatus(CompositeDisposable compositeDisposable, ICallbackResponse<Boolean> callbackChangeNewStatus) {
        try {
            if (AmisApplication.isRelogin){
                compositeDisposable.add(ServiceRetrofit.newInstance().changeNewStatus()
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                            @Override
                            public void accept(BaseEntityResult<Boolean> baseEntityResult) {
                                // Here the message is shown before the callback runs, the reverse
                                // of the other status calls.
                                showToastError(baseEntityResult.getErrorMessage());
                                callbackChangeNewStatus.iCallbackResponse(baseEntityResult.isSuccess());
                            }
                        }, new NewStatusErrorHandler(this, callbackChangeNewStatus, compositeDisposable)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * NewNotifyId is sent as given and kept by ChangeViewErrorHandler for a retry after re-login.
     */
    public void changeView(CompositeDisposable compositeDisposable, int NewNotifyId,ICallbackResponse callbackChangeView) {
        try {
            if (AmisApplication.isRelogin){
                compositeDisposable.add(ServiceRetrofit.newInstance().changeView(NewNotifyId)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult>() {
                            @Override
                            public void accept(BaseEntityResult baseEntityResult) {
                                callbackChangeView.iCallbackResponse(baseEntityResult.isSuccess());
                                showToastError(baseEntityResult.getErrorMessage());
                            }
                        }, new ChangeViewErrorHandler(this, callbackChangeView, compositeDisposable, NewNotifyId)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same flow as changeView, but keyed by a string id and sent through updateNotificationViewed.
     */
    public void changeViewV2(CompositeDisposable compositeDisposable, String idNewNotify,ICallbackResponse callbackChangeView) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().updateNotificationViewed(idNewNotify)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult>() {
                            @Override
                            public void accept(BaseEntityResult baseEntityResult) {
                                callbackChangeView.iCallbackResponse(baseEntityResult.isSuccess());
                                showToastError(baseEntityResult.getErrorMessage());
                            }
                        }, new ViewV2ErrorHandler(this, callbackChangeView, compositeDisposable, idNewNotify)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
