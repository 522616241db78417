/*
 * Fetches the evaluation templates of one candidate's recruitment over Retrofit and reports the
 * outcome to a callback. A successful result goes to iCallbackResponse, a result flagged
 * unsuccessful goes to iCallbackFail, and a thrown error goes to RecruitmentFormErrorHandler,
 * which can repeat the same call after a re-login.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentEvaluationResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class ChooseRecruitmentFormModel extends BaseModel {

    /**
     * lấy danh sách biểu mẫu
     *
     * @param candidateID
     * @param recruitmentID
     */
    public void getListRecruitmentForm(CompositeDisposable compositeDisposable,
                                       int candidateID, int recruitmentID,
                                       ICallbackResponse<BaseEntityResult<ArrayList<RecruitmentEvaluationResponse>>> callback) {
        try {
            // The request is made only when the network check passes and isRelogin is true;
            // otherwise the method returns without calling the callback at all.
            if (ContextCommon.checkNetworkWithToast(context)
                    && AmisApplication.isRelogin) {
                // The call runs on the io scheduler and its result is delivered on the Android
                // main thread. The subscription is added to the caller's CompositeDisposable, so
                // disposing that cancels a request still in flight.
                compositeDisposable.add(ServiceRetrofit.newInstance().getListRecruitmentForm(candidateID, recruitmentID)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<ArrayList<RecruitmentEvaluationResponse>>>() {
                            @Override
                            public void accept(BaseEntityResult<ArrayList<RecruitmentEvaluationResponse>> response) throws Exception {
                                if (response.isSuccess()) {
                                    // A null callback leaves both outcomes unreported.
                                    if (callback != null) {
                                        callback.iCallbackResponse(response);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.iCallbackFail();
                                    }
                                }

                            }
                        }, new RecruitmentFormErrorHandler(this, callback, compositeDisposable, candidateID, recruitmentID)));
            }
        } catch (Exception ex) {
            // An exception while building the request goes to handleException, and the callback is
            // not told.
            MISACommon.handleException(ex);
        }
    }

}
