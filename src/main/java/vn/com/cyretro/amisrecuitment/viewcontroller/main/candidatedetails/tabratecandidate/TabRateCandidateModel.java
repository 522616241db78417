/*
 * Sends the candidate rating tab's network requests (recruitment lists, training courses,
 * evaluations, deletions) and reports outcomes through an ICallbackResponse. Every method checks
 * the network first and proceeds only while the application's isRelogin flag is true. It runs the
 * Retrofit call on the io scheduler, delivers results on the Android main thread, and adds the
 * subscription to the caller's CompositeDisposable so the caller controls its lifetime. Errors go
 * to ContextCommon.handleError with a re-login callback that repeats the same method with the same
 * arguments. Exceptions thrown while building a request are caught and passed to the shared
 * exception handler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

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
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.AllEvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.amisrecuitment.entity.resulttrain.CandidateResultTrain;
import vn.com.cyretro.amisrecuitment.entity.resulttrain.CandidateResultTrainDetail;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.APIService;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class TabRateCandidateModel extends BaseModel {

    /**
     * Loads the recruitments of the given board. A successful result goes to iCallbackResponse and
     * an unsuccessful one to iCallbackFail; with a null callback the result is dropped. When
     * offline, or when isRelogin is false, the method returns without calling the callback at all.
     */
    public void getRecruitmentByBoard(
            CompositeDisposable disposable,
            int boardId,
            ICallbackResponse<BaseEntityResult<ArrayList<RecruitmentResponse>>> callback) {
        try {
            // When checkNetworkWithToast reports no network the method returns at once, so neither
            // callback method is called and no subscription is added.
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            // Requests are made only while this shared flag is true; when it is false the call is
            // skipped and nothing is added to the disposable set.
            if (AmisApplication.isRelogin) {
                // Adding the subscription to the caller's set lets the screen dispose of it, which
                // stops results from being delivered after disposal.
                disposable.add(ServiceRetrofit
                        .newInstance()
                        .getAllRecruitmentByBoard(boardId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<ArrayList<RecruitmentResponse>>>() {
                            @Override
                            public void accept(BaseEntityResult<ArrayList<RecruitmentResponse>> result)
                                    throws Exception {
                                // The null check wraps both branches, so with no callback a failed
                                // result is ignored too.
                                if (callback != null) {
                                    if (result.isSuccess()) {
                                        callback.iCallbackResponse(result);
                                    } else {
                                        callback.iCallbackFail();
                                    }
                                }
                            }
                        }, new RecruitmentErrorHandler(this, callback, disposable, boardId)));
            }
        } catch (Exception e) {
            // Only failures thrown while building or subscribing land here; errors from the
            // request stream itself arrive at RecruitmentErrorHandler instead.
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads all recruitments for the given applyTo value. The success check comes before the null
     * check here, but the outcome matches getRecruitmentByBoard: success goes to
     * iCallbackResponse, failure to iCallbackFail, and nothing happens without a callback.
     */
    public void getAllRecruitment(
            CompositeDisposable disposable,
            int applyTo,
            ICallbackResponse<BaseEntityResult<ArrayList<RecruitmentResponse>>> callback) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            // The same gate as the other methods applies: with isRelogin false, nothing is
            // requested.
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit
                        .newInstance()
                        .getAllRecruitment(applyTo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe((BaseEntityResult<ArrayList<RecruitmentResponse>> result) -> {
                            if (result.isSuccess()) {
                                if (callback != null) {
                                    callback.iCallbackResponse(result);
                                }
                            } else if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }, new AllRecruitmentErrorHandler(this, callback, disposable, applyTo)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the training courses for an application at a pipeline state. Its error consumer is an
     * anonymous class defined inline rather than a paired handler class, and its retry calls this
     * method recursively with the captured arguments.
     */
    public void getListOfTrainingCourses(
            CompositeDisposable disposable,
            int applicationId,
            int pipelineStateId,
            ICallbackResponse<BaseEntityResult<ArrayList<CandidateResultTrain>>> callback
    ) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit
                        .newInstance()
                        .getListOfTrainingCourses(applicationId, pipelineStateId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe((BaseEntityResult<ArrayList<CandidateResultTrain>> result) -> {
                            if (callback != null) {
                                if (result.isSuccess()) {
                                    callback.iCallbackResponse(result);
                                } else {
                                    callback.iCallbackFail();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // Repeats the request after the user has logged in again.
                            private void retry(
                                    CompositeDisposable disposable1,
                                    int applicationId1,
                                    int pipelineStateId1,
                                    ICallbackResponse callback
                            ) {
                                // Re-entering the public method repeats the network and isRelogin
                                // checks and adds a new subscription to the same disposable set,
                                // so a retry goes through the full flow again.
                                getListOfTrainingCourses(disposable1,
                                        applicationId1,
                                        pipelineStateId1,
                                        callback);
                            }

                            @Override
                            public void accept(Throwable e) {
                                // The lambda given as the re-login callback captures the enclosing
                                // method's disposable, ids and callback; each time it runs,
                                // another request is started.
                                ContextCommon.handleError(
                                        context,
                                        e,
                                        callback,
                                        () -> retry(disposable, applicationId, pipelineStateId, callback));
                            }
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the detail rows of one training course for an application. It reports through the same
     * success and fail branches as getListOfTrainingCourses and retries through an inline consumer
     * in the same way.
     */
    public void getDetailTrainingCourses(
            CompositeDisposable disposable,
            int applicationId,
            int trainingCoursesId,
            ICallbackResponse<BaseEntityResult<ArrayList<CandidateResultTrainDetail>>> callback) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit
                        .newInstance()
                        .getDetailTrainingCourses(
                                applicationId,
                                trainingCoursesId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                (BaseEntityResult<ArrayList<CandidateResultTrainDetail>> result) -> {
                                    if (callback != null) {
                                        if (result.isSuccess()) {
                                            callback.iCallbackResponse(result);
                                        } else {
                                            callback.iCallbackFail();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    // Repeats the request after the user has logged in again.
                                    private void retry(
                                            CompositeDisposable disposable1,
                                            int applicationId1,
                                            int trainingCoursesId1,
                                            ICallbackResponse callback
                                    ) {
                                        // Calls back into the outer method, which runs the network
                                        // and isRelogin checks again before resending.
                                        getDetailTrainingCourses(disposable1,
                                                applicationId1,
                                                trainingCoursesId1,
                                                callback);
                                    }

                                    @Override
                                    public void accept(Throwable e) {
                                        // The retry lambda passes applicationId and
                                        // trainingCoursesId in the order the outer method declares
                                        // them; both are plain ints, so the compiler would not
                                        // catch a swapped order.
                                        ContextCommon.handleError(
                                                context,
                                                e,
                                                callback,
                                                () -> retry(disposable, applicationId, trainingCoursesId, callback));
                                    }
                                }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads all evaluations of a candidate for a recruitment and pipeline state. A successful
     * response with null data reaches neither iCallbackResponse nor iCallbackFail, and an
     * unsuccessful one shows the response's error message before calling iCallbackFail.
     */
    public void getCandidateDetail(
            CompositeDisposable disposable,
            int idReCruitment,
            int pipelineStateId,
            ICallbackResponse<AllEvaluationResponse> callback) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            if (AmisApplication.isRelogin) {
                // On a stream error, CandidateDetailErrorHandler receives idReCruitment and
                // pipelineStateId in this order, matching its firstId and secondId.
                disposable.add(ServiceRetrofit
                        .newInstance()
                        .getAllEvaluation(idReCruitment, pipelineStateId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<AllEvaluationResponse>() {
                            @Override
                            public void accept(AllEvaluationResponse response) {
                                if (response.isSuccess()) {
                                    // A success with no data falls through without any callback,
                                    // so the caller sees no completion in that case.
                                    if (response.getData() != null) {
                                        if (callback != null) {
                                            callback.iCallbackResponse(response);
                                        }
                                    }
                                } else {
                                    // The error message is shown even when callback is null,
                                    // because only the iCallbackFail call is guarded.
                                    showToastError(response.getErrorMessage());
                                    if (callback != null)
                                        callback.iCallbackFail();
                                }
                            }
                        }, new CandidateDetailErrorHandler(this, callback, disposable, idReCruitment, pipelineStateId)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fetches a single evaluation, chosen by evaluationId, for the candidate's recruitment and
     * pipeline state. The result handling matches getCandidateDetail: null data on success gives
     * no callback, and a failure shows the error message and then calls iCallbackFail.
     */
    public void getCandidateDetailV2(
            CompositeDisposable disposable,
            int idReCruitment,
            int pipelineStateId,
            int evaluationId,
            ICallbackResponse<AllEvaluationResponse> callback) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            if (AmisApplication.isRelogin) {
                // CandidateDetailV2ErrorHandler receives the three ids in parameter order, so its
                // re-login callback repeats this exact request.
                disposable.add(ServiceRetrofit
                        .newInstance()
                        .getEvaluation(idReCruitment, pipelineStateId, evaluationId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<AllEvaluationResponse>() {
                            @Override
                            public void accept(AllEvaluationResponse response) {
                                if (response.isSuccess()) {
                                    if (response.getData() != null) {
                                        if (callback != null) {
                                            callback.iCallbackResponse(response);
                                        }
                                    }
                                } else {
                                    showToastError(response.getErrorMessage());
                                    if (callback != null)
                                        callback.iCallbackFail();
                                }
                            }
                        }, new CandidateDetailV2ErrorHandler(
                                this,
                                callback,
                                disposable,
                                idReCruitment,
                                pipelineStateId,
                                evaluationId)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Deletes one evaluation conclusion. The endpoint takes a list, so the entity is wrapped in a
     * new one-element list. Success with non-null data goes to iCallbackResponse, success with
     * null data calls nothing, and failure shows the error message then calls iCallbackFail.
     */
    public void deleteEvaluationConclusion(CompositeDisposable disposable, DataEvaluationEntity conclusion, ICallbackResponse<BaseEntityResult<Object>> callback) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            if (AmisApplication.isRelogin) {
                APIService service = ServiceRetrofit
                        .newInstance();
                // A fresh list is built for each call, so a retry through
                // DeleteConclusionErrorHandler, which passes the entity rather than this list,
                // wraps it again.
                ArrayList<DataEvaluationEntity> param = new ArrayList<>();
                param.add(conclusion);
                disposable.add(service
                        .deleteEvaluationConclusion(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Object>>() {
                            @Override
                            public void accept(BaseEntityResult<Object> result) throws Exception {
                                if (result.isSuccess()) {
                                    // A successful delete that returns null data leaves the
                                    // callback uncalled, so a caller waiting for completion gets
                                    // no signal.
                                    if (result.getData() != null) {
                                        if (callback != null) {
                                            callback.iCallbackResponse(result);
                                        }
                                    }
                                } else {
                                    showToastError(result.getErrorMessage());
                                    if (callback != null)
                                        callback.iCallbackFail();
                                }
                            }
                        }, new DeleteConclusionErrorHandler(this, callback, disposable, conclusion)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Deletes the evaluation described by the given parameter object, with the same result
     * handling as deleteEvaluationConclusion; the parameter is sent as is, without wrapping.
     */
    public void deleteEvaluation(CompositeDisposable disposable, EvaluationDeleteParam param, ICallbackResponse<BaseEntityResult<Object>> callback) {
        try {
            if (!ContextCommon.checkNetworkWithToast(context)) {
                return;
            }
            if (AmisApplication.isRelogin) {
                // On error, DeleteEvaluationErrorHandler keeps the same param reference for the
                // retry after re-login.
                disposable.add(ServiceRetrofit
                        .newInstance()
                        .deleteEvaluation(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Object>>() {
                            @Override
                            public void accept(BaseEntityResult<Object> result) throws Exception {
                                if (result.isSuccess()) {
                                    if (result.getData() != null) {
                                        if (callback != null) {
                                            callback.iCallbackResponse(result);
                                        }
                                    }
                                } else {
                                    // showToastError runs before the null check on callback, so
                                    // the message appears whether or not a callback was supplied.
                                    showToastError(result.getErrorMessage());
                                    if (callback != null)
                                        callback.iCallbackFail();
                                }
                            }
                        }, new DeleteEvaluationErrorHandler(this, callback, disposable, param)));
            }
        } catch (Exception e) {
            // Catches setup failures such as a null disposable set, which would throw from
            // disposable.add after the request chain is built.
            MISACommon.handleException(e);
        }
    }

}
