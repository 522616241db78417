/*
 * Sends the rate-candidate screen's network requests on an io thread and delivers the results on
 * the Android main thread. Each public method checks connectivity through ContextCommon and adds
 * its subscription to the caller's CompositeDisposable. It then routes the response by isSuccess:
 * success goes to callback.iCallbackResponse, while a failed result shows its error message as a
 * toast and calls iCallbackFail. Stream errors go to a per-request error handler that keeps the
 * request's arguments, and that handler's re-login callback calls the same model method again.
 * Exceptions thrown while setting up a request go to MISACommon.handleException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.BaseResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.AllEvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

/**
 * The context field comes from BaseModel. It is read here and also by every error handler through
 * model.context.
 */
public class DetailRateCandidateModel extends BaseModel {
    /**
     * Deletes an evaluation. Callback may be null, and every use of it is checked.
     */
    public void deleteEvaluation(final CompositeDisposable disposable, final EvaluationDeleteParam param, final ICallbackResponse<BaseEntityResult<Object>> callback) {
        try {
            // When this check is false, nothing is subscribed, so the callback gets neither a
            // response nor a failure call.
            if (ContextCommon.checkNetworkWithToast(this.context)) {
                // subscribeOn(io) runs the network call on a background thread wherever it appears
                // in the chain. observeOn(mainThread) makes both consumers run on the UI thread.
                disposable.add(ServiceRetrofit.newInstance().deleteEvaluation(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<BaseEntityResult<Object>>() {
                    @Override // io.reactivex.functions.Consumer
                    public void accept(BaseEntityResult<Object> result) throws Exception {
                        if (result.isSuccess()) {
                            // A successful result whose data is null produces no callback at all.
                            if (result.getData() != null && callback != null) {
                                callback.iCallbackResponse(result);
                            }
                        } else {
                            // On the failure path the server's message is shown first, and then
                            // iCallbackFail is called.
                            DetailRateCandidateModel.this.showToastError(result.getErrorMessage());
                            if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }
                    }
                }, new DeleteEvaluationErrorHandler(this, callback, disposable, param)));
            }
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing the request end up here, not in the
            // error handler.
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads one candidate's detail. The callback receives the unwrapped CandidateDetailEntity, not
     * the result wrapper.
     */
    public void getCandidateDetail(final CompositeDisposable disposable, final int candidateId, final ICallbackResponse<CandidateDetailEntity> callback) {
        try {
            if (ContextCommon.checkNetworkWithToast(this.context)) {
                disposable.add(ServiceRetrofit.newInstance().getCandidateDetail(candidateId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<BaseEntityResult<CandidateDetailEntity>>() {
                    @Override // io.reactivex.functions.Consumer
                    public void accept(BaseEntityResult<CandidateDetailEntity> candidateDetailEntity) {
                        if (candidateDetailEntity.isSuccess()) {
                            CandidateDetailEntity data = candidateDetailEntity.getData();
                            // Same null-data rule as deleteEvaluation: a success with no data
                            // calls nothing.
                            if (data != null && callback != null) {
                                callback.iCallbackResponse(data);
                            }
                        } else {
                            DetailRateCandidateModel.this.showToastError(candidateDetailEntity.getErrorMessage());
                            if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }
                    }
                }, new CandidateDetailErrorHandler(this, callback, disposable, candidateId)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Unlike the other methods, a success here calls back with no null check on the payload and
     * passes the whole BaseResponse.
     */
    public void insertCandidateEvaluation(final CompositeDisposable disposable, final DataEvaluationEntity entity, final ICallbackResponse<BaseResponse> callback) {
        try {
            if (ContextCommon.checkNetworkWithToast(this.context)) {
                disposable.add(ServiceRetrofit.newInstance().insertCandidateEvaluation(entity).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<BaseResponse>() {
                    @Override // io.reactivex.functions.Consumer
                    public void accept(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (callback != null) {
                                callback.iCallbackResponse(baseResponse);
                            }
                        } else {
                            DetailRateCandidateModel.this.showToastError(baseResponse.getErrorMessage());
                            if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }
                    }
                }, new InsertEvaluationErrorHandler(this, callback, disposable, entity)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Despite the shared name, this overload fetches one page of all evaluations through
     * getAllEvaluation. For example, candidateId 12 and pageNumber 2 request page 2 of candidate
     * 12's evaluations.
     */
    public void getCandidateDetail(final CompositeDisposable disposable, final int candidateId, final int pageNumber, final ICallbackResponse<AllEvaluationResponse> callback) {
        try {
            if (ContextCommon.checkNetworkWithToast(this.context)) {
                disposable.add(ServiceRetrofit.newInstance().getAllEvaluation(candidateId, pageNumber).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<AllEvaluationResponse>() {
                    @Override // io.reactivex.functions.Consumer
                    public void accept(AllEvaluationResponse response) {
                        if (response.isSuccess()) {
                            // Data is checked for null, but the whole AllEvaluationResponse is
                            // what gets passed on.
                            if (response.getData() != null && callback != null) {
                                callback.iCallbackResponse(response);
                            }
                        } else {
                            DetailRateCandidateModel.this.showToastError(response.getErrorMessage());
                            if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }
                    }
                }, new AllEvaluationErrorHandler(this, callback, disposable, candidateId, pageNumber)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
