/*
 * Fetches the data for the interview screen through ServiceRetrofit: candidate detail, candidate
 * evaluation, council schedule and schedule detail. Each public method runs its request on the io
 * scheduler and handles the result on the Android main thread. It also adds the subscription to
 * the caller's CompositeDisposable, so the caller can dispose of it. Errors go to
 * ContextCommon.handleError with a relogin callback that calls the same public method again with
 * the same arguments. Results are checked before the listener's iCallbackResponse is called, and
 * rejected results go to iCallbackFail.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.calendar.detailrate.DetailRateResponse;
import vn.com.cyretro.amisrecuitment.entity.calendar.schedulecouncil.DataScheduleCouncil;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduledetail.ScheduleDetailResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class DetailInterviewModel extends BaseModel {
    public void getCandidateDetail(CompositeDisposable compositeDisposable, int id, ICallbackResponse<CandidateDetailEntity> listener) {
        try {
            // A request is made only when the network check passes and AmisApplication.isRelogin
            // is true; otherwise nothing is subscribed and the listener gets no callback.
            if (ContextCommon.checkNetworkWithToast(context) && AmisApplication.isRelogin) {
                // observeOn puts result and error handling on the main thread, while subscribeOn
                // moves the network call to the io pool wherever it sits in the chain.
                compositeDisposable.add(ServiceRetrofit.newInstance().getCandidateDetail(id).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> {
                                    // The listener gets the entity only when the response reports
                                    // success and has non-null data, so a successful response with
                                    // null data still counts as a failure.
                                    if (result.isSuccess()) {
                                        CandidateDetailEntity candidateList = result.getData();
                                        if (candidateList != null) {
                                            if (listener != null) {
                                                listener.iCallbackResponse(candidateList);
                                            }
                                        } else {
                                            if (listener != null) {
                                                listener.iCallbackFail();
                                            }
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.iCallbackFail();
                                        }
                                    }
                                }
                                , new CandidateDetailErrorHandler(
                                        this, listener, compositeDisposable, id)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Follows the same flow as getCandidateDetail, but handleResponse unwraps the response and
     * passes on only the first evaluation in the list.
     */
    public void getCandidateEvaluation(CompositeDisposable compositeDisposable, int idCandidate, ICallbackResponse<DataEvaluationEntity> onListenCandidateEvaluation) {
        try {
            if (ContextCommon.checkNetworkWithToast(context) && AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getCandidateEvaluation(idCandidate).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<DetailRateResponse>() {
                                       @Override
                                       public void accept(DetailRateResponse response) throws Exception {
                                           handleResponse(response, onListenCandidateEvaluation);
                                       }

                                   }
                                , new CandidateEvaluationErrorHandler(
                                        this, onListenCandidateEvaluation, compositeDisposable, idCandidate)));

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Unwraps an evaluation response. A success with null data calls iCallbackFail, and a success
     * with a non-empty evaluation list passes element 0, so a list of three evaluations yields
     * only the first. An empty list produces no callback.
     */
    private void handleResponse(DetailRateResponse response, ICallbackResponse<DataEvaluationEntity> onListen) {
        try {
            if (response != null && response.isSuccess()) {

                if (response.getData() == null) {
                    if (onListen != null) {
                        onListen.iCallbackFail();
                    }
                } else if (onListen != null && !response.getData().getListEvaluation().isEmpty()) {
                    onListen.iCallbackResponse(response.getData().getListEvaluation().get(0));
                }
            } else {
                // This branch covers both a null response and one whose isSuccess is false.
                onListen.iCallbackFail();
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the council schedule for the given id; errors go through ScheduleCouncilErrorHandler,
     * whose relogin callback calls this method again with the same arguments.
     */
    public void getScheduleCouncil(CompositeDisposable compositeDisposable, int id, ICallbackResponse<DataScheduleCouncil> onListen) {
        try {
            if (ContextCommon.checkNetworkWithToast(context) && AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getCouncilSchedule(id).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<DataScheduleCouncil>() {
                                       @Override
                                       public void accept(DataScheduleCouncil response) throws Exception {
                                           handleResponse(response, onListen);
                                       }

                                   }
                                , new ScheduleCouncilErrorHandler(
                                        this, onListen, compositeDisposable, id)));

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This overload is picked by the DataScheduleCouncil argument type, and on success the
     * response object itself is passed to the listener without unwrapping.
     */
    private void handleResponse(DataScheduleCouncil response, ICallbackResponse<DataScheduleCouncil> onListen) {
        try {
            if (response != null && response.isSuccess()) {
                if (onListen != null) {
                    onListen.iCallbackResponse(response);
                }
            } else {
                onListen.iCallbackFail();
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the schedule detail. Unlike the other methods, it uses an inline error lambda whose
     * relogin callback calls getScheduleDetail again with the captured container, id and listener.
     */
    public void getScheduleDetail(CompositeDisposable compositeDisposable, int schedulesId, ICallbackResponse<ScheduleDetailResponse> onListener) {
        try {
            if (ContextCommon.checkNetworkWithToast(context) && AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getScheduleDetail(schedulesId).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                                    handleResponse(response, onListener);
                                }
                                , error -> {
                                    // This lambda is the relogin callback, and each time it runs
                                    // it subscribes a new request and adds it to the same
                                    // CompositeDisposable.
                                    ContextCommon.handleError(context, error, onListener, () -> {
                                        getScheduleDetail(compositeDisposable, schedulesId, onListener);
                                    });
                                }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Forwards the whole ScheduleDetailResponse on success; checking whether its data list is
     * empty is left to the presenter's listener.
     */
    private void handleResponse(ScheduleDetailResponse response, ICallbackResponse<ScheduleDetailResponse> onListener) {
        try {
            if (response != null && response.isSuccess()) {

                if (onListener != null) {
                    onListener.iCallbackResponse(response);
                }
            } else {
                onListener.iCallbackFail();
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
