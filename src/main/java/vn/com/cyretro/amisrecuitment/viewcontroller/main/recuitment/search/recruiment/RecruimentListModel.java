/*
 * Fetches one page of recruitments from the remote service and turns the reply into a success or
 * failure callback. The request runs on an IO thread and its result is observed on the Android
 * main thread. The subscription is added to the caller's CompositeDisposable, so the caller can
 * dispose of it.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class RecruimentListModel extends BaseModel {

    /**
     * Requests one page and delivers the result on the main thread. A successful result with null
     * data reports failure.
     */
    public void getRecruitment(CompositeDisposable compositeDisposable, FilterParam param, ICallbackResponse<RecruitmentListResponse> response) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance().getGetRecruitment(param).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(result -> {
                        if (result.isSuccess()) {
                            RecruitmentListResponse data = result.getData();
                            if (data != null) {
                                if (response != null) {
                                    response.iCallbackResponse(data);
                                }
                            } else if (response != null) {
                                response.iCallbackFail();
                            }
                        } else {
                            // An unsuccessful reply shows its error message as a toast before
                            // failure is reported.
                            showToastError(result.getErrorMessage());
                            if (response != null) {
                                response.iCallbackFail();
                            }
                        }
                    }, throwable -> {
                        // The shared error handler gets a relogin callback that repeats this same
                        // request with the same filter and response. Failure is still reported as
                        // soon as the handler returns.
                        ContextCommon.handleError(context, throwable, response, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                getRecruitment(compositeDisposable, param, response);
                            }
                        });
                        if (response != null) {
                            response.iCallbackFail();
                        }
                    }));
        } catch (Exception e) {
            // If building the request throws, the shared handler takes the exception and no
            // callback runs.
            MISACommon.handleException(e);
        }
    }

}
