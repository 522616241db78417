/*
 * Drives the main screen by forwarding its requests to two models and turning their callbacks into
 * IMainView calls. MainModel, returned by getModel, covers the update check and device
 * registration. A NotificationModel built in the constructor covers notification status and
 * counts. All work shares the base class's CompositeDisposable, and any exception while starting a
 * request goes to MISACommon.handleException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.NotificationModel;

public class MainPresenter extends BasePresenter<IMainView, MainModel> {
    private NotificationModel mNotificationModel;

    public MainPresenter(IMainView mView, CompositeDisposable mCompositeDisposable) {
        super(mView, mCompositeDisposable);
        mNotificationModel = new NotificationModel();
    }

    public void changeNewStatus() {
        try {
            // When offline, nothing is sent and the view gets no callback; the helper shows its
            // own toast.
            if (ContextCommon.checkNetworkWithToast(context)) {
                mNotificationModel.changeNewStatus(compositeDisposable, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean isSuccess) {
                        view.setViewNotifySuccess(isSuccess);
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
     * kiểm tra có phải update phiên bản k?
     */
    public void checkRequireUpdate() {
        try {
            // MainModel reports every outcome of this check through iCallbackResponse, so the
            // empty iCallbackFail below is not reached from this call.
            model.checkRequireUpdate(compositeDisposable, new ICallbackResponse<Boolean>() {
                @Override
                public void iCallbackResponse(Boolean responseId) {
                    try {
                        // An exception from the view's update handling is caught here rather than
                        // thrown back into the model's subscriber.
                        view.checkRequireUpdateSuccess(responseId);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void iCallbackFail() {
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Get new quantity notifications
     */
    public void getNewQuantityNotifications() {
        try {
            // Unlike changeNewStatus, there is no network check here, so any offline handling is
            // left to NotificationModel.
            mNotificationModel.getNewQuantityNoties(compositeDisposable, new ICallbackResponse<Integer>() {
                @Override
                public void iCallbackResponse(Integer responseId) {
                    view.getNewNotifyQuantitySuccess(responseId);
                }

                @Override
                public void iCallbackFail() {
                    view.getDataFailure();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * đăng ký thiết bị
     */
    public void registerDevice(ParamRegisterDevice param) {
        try {
            // The presenter and MainModel both check the network. When offline, the flag in
            // MISACache is left as it was.
            if (ContextCommon.checkNetworkWithToast(AmisApplication.getInstance())) {
                model.registerDevice(compositeDisposable, param, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean isSuccess) {
                        // The cache flag stores the opposite of the result. A true result stores
                        // false, so registration is not needed again; a false result or a failure
                        // stores true.
                        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", !isSuccess);
                        Log.d("Register: ", String.valueOf(isSuccess));
                    }

                    @Override
                    public void iCallbackFail() {
                        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
                        Log.d("Register: ", String.valueOf(false));
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public MainModel getModel() {
        // MainModel declares no fields, so a fresh instance per call loses nothing it defines.
        return new MainModel();
    }

}
