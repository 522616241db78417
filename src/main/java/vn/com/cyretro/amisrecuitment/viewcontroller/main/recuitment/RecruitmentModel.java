/*
 * Fetches recruitment data from the server for a given FilterParam and reports the outcome through
 * ICallbackResponse. The request runs on the io scheduler and its results are observed on the
 * Android main thread. The subscription is added to the caller's CompositeDisposable, so the
 * caller can cancel it. Errors go to ContextCommon.handleError along with a re-login callback that
 * repeats the same call.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class RecruitmentModel extends BaseModel {
    public void getRecruitment(final CompositeDisposable disposable, final FilterParam filterParam,
                               final ICallbackResponse<RecruitmentListResponse> response) {
        try {
            // The request is only sent while AmisApplication.isRelogin is true; otherwise the
            // method returns without calling either callback.
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit.newInstance()
                        .getGetRecruitment(filterParam)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(responseEntity -> {
                                    // A successful result with null data, or a null callback,
                                    // produces no callback at all.
                                    if (responseEntity.isSuccess()) {
                                        RecruitmentListResponse data = responseEntity.getData();
                                        if (data != null && response != null) {
                                            response.iCallbackResponse(data);
                                        }
                                    } else {
                                        // A failure reported by the server shows its error message
                                        // as a toast before iCallbackFail is called.
                                        showToastError(responseEntity.getErrorMessage());
                                        if (response != null) {
                                            response.iCallbackFail();
                                        }
                                    }
                                },
                                throwable -> {
                                    // The re-login callback calls this method again with the same
                                    // disposable, FilterParam object and callback, so the retry
                                    // uses whatever that FilterParam holds at that moment.
                                    ContextCommon.handleError(context, throwable, response, new ICallbackReLogin() {
                                        @Override
                                        public void onCallbackReLogin() {
                                            getRecruitment(disposable, filterParam, response);
                                        }
                                    });
                                }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
