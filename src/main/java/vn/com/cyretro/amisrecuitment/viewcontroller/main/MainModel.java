/*
 * Sends three network requests for the main screen: an app-version check, device registration and
 * device removal. Each builds a Retrofit call, runs it on the io scheduler, delivers the result on
 * the Android main thread and adds the subscription to the caller's CompositeDisposable, so
 * disposing that set stops pending results. Outcomes reach the caller only through the
 * ICallbackResponse passed in, and a null callback means results are dropped. Exceptions thrown
 * while setting up a call go to MISACommon.handleException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.CheckRequireUpdateParamEntity;
import vn.com.cyretro.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class MainModel extends BaseModel {


    /**
     * Kiểm tra phiên bản phải update không
     *
     * @param compositeDisposable rxjava
     * @param mCallback           callback
     */
    public void checkRequireUpdate(CompositeDisposable compositeDisposable, final ICallbackResponse<Boolean> mCallback) {
        // Every outcome, including a transport error, is reported through iCallbackResponse and
        // never iCallbackFail, so the caller always gets a Boolean.
        try {
            CheckRequireUpdateParamEntity param = new CheckRequireUpdateParamEntity();
            Consumer<BaseEntityResult<Object>> subscribeObserver = new Consumer<BaseEntityResult<Object>>() {
                @Override
                public void accept(BaseEntityResult<Object> responseEntity) {
                    if (mCallback != null) {
                        // An update is required only when all three conditions hold. For example,
                        // success false with subCode 100 and code 99 gives true, while code 99
                        // with any other subCode, or a successful reply, gives false.
                        if (!responseEntity.isSuccess() && responseEntity.getSubCode() == 100 && responseEntity.getCode() == 99) {
                            //Server trả về code 99 thì cần phải update app//
                            mCallback.iCallbackResponse(true);
                        } else {
                            mCallback.iCallbackResponse(false);
                        }
                    }
                }
            };
            compositeDisposable.add(ServiceRetrofit.newInstance().checkRequireUpdate(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(subscribeObserver, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A network or parsing error counts as no update needed, so the app is
                            // not held back when the check cannot complete.
                            if (mCallback != null) {
                                mCallback.iCallbackResponse(false);
                            }
                        }
                    }));
        } catch (Exception e) {
            // Only failures while building or subscribing land here; errors from the request
            // itself go to the error consumer above.
            MISACommon.handleException(e);
        }
    }

    /**
     * đăng ký thiết bị
     */
    public void registerDevice(CompositeDisposable compositeDisposable, ParamRegisterDevice param, ICallbackResponse<Boolean> callback) {
        try {
            // When offline, the helper shows its toast and no request is made, so the callback is
            // never called.
            if (ContextCommon.checkNetworkWithToast(AmisApplication.getInstance())) {
                compositeDisposable.add(ServiceRetrofit.newInstance().registerDevice(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(responseEntity -> {
                            if (callback != null) {
                                // Success passes the server's Boolean data on. A server-side
                                // failure shows the returned error message before calling
                                // iCallbackFail.
                                if (responseEntity.isSuccess()) {
                                    callback.iCallbackResponse(responseEntity.getData());
                                } else {
                                    showToastError(responseEntity.getErrorMessage());
                                    callback.iCallbackFail();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (callback != null) {
                                    // Transport errors report failure without a toast, unlike
                                    // server-side failures.
                                    callback.iCallbackFail();
                                }
                            }
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * huỷ đăng ký thiết bị
     */
    public void removeDevice(CompositeDisposable compositeDisposable, ParamRegisterDevice param, ICallbackResponse<Boolean> callback) {
        try {
            // Mirrors registerDevice: the same offline skip and the same success and failure
            // split, with only the endpoint different.
            if (ContextCommon.checkNetworkWithToast(AmisApplication.getInstance())) {
                compositeDisposable.add(ServiceRetrofit.newInstance().removeDevice(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                            @Override
                            public void accept(BaseEntityResult<Boolean> responseEntity) {
                                if (callback != null) {
                                    if (responseEntity.isSuccess()) {
                                        callback.iCallbackResponse(responseEntity.getData());
                                    } else {
                                        showToastError(responseEntity.getErrorMessage());
                                        callback.iCallbackFail();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (callback != null) {
                                    callback.iCallbackFail();
                                }
                            }
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
