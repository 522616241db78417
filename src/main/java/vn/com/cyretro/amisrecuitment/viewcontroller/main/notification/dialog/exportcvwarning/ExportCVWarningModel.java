/*
 * Fetches one page of the user's export log and exposes it as an Observable. The public getData
 * wraps a callback-based request in Observable.create: it emits the list once and completes on
 * success, or signals a plain Exception on failure. The private overload issues the network call,
 * adds it to the caller's CompositeDisposable, and calls itself again after a re-login.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.ExportLogData;
import vn.com.cyretro.amisrecuitment.entity.GetExportLogParam;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class ExportCVWarningModel extends BaseModel {
    public Observable<List<ExportLogData>> getData(CompositeDisposable compositeDisposable, GetExportLogParam params) {
        return Observable.create(emitter -> getData(compositeDisposable, params, new ICallbackResponse<List<ExportLogData>>() {
            @Override
            public void iCallbackResponse(List<ExportLogData> list) {
                try {
                    // If delivering the list throws, the error goes to the subscriber's onError
                    // and is also reported.
                    emitter.onNext(list);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                    MISACommon.handleException(e);
                }
            }

            @Override
            public void iCallbackFail() {
                emitter.onError(new Exception());
            }
        }));
    }

    private void getData(CompositeDisposable compositeDisposable, GetExportLogParam params, ICallbackResponse<List<ExportLogData>> iCallback) {
        try {
            // The request is sent only while AmisApplication.isRelogin is true. Otherwise no
            // callback runs, and the returned Observable neither emits nor terminates.
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getUserExportLog(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> {
                            // A response marked unsuccessful shows the server's error message and
                            // then fails the callback.
                            if (result.isSuccess()) {
                                if (iCallback != null)
                                    iCallback.iCallbackResponse(result.getData());
                            } else {
                                showToastError(result.getErrorMessage());
                                if (iCallback != null)
                                    iCallback.iCallbackFail();
                            }
                        }, throwable -> ContextCommon.handleError(context, throwable, iCallback, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                getData(compositeDisposable, params, iCallback);
                            }
                        })));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
