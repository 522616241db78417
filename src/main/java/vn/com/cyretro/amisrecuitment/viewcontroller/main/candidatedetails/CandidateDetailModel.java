/*
 * Issues the candidate-detail screen's network requests through ServiceRetrofit and reports each
 * outcome to an ICallbackResponse. Every method takes the same path: it acts only while
 * AmisApplication.isRelogin is true, runs the request on the io scheduler, delivers the result on
 * the Android main thread and adds the subscription to the caller's CompositeDisposable. A result
 * flagged unsuccessful shows its error message as a toast and calls iCallbackFail, except that
 * updateRound does neither when its callback is null. Stream errors go to
 * ContextCommon.handleError with a re-login callback that calls the same method again with the
 * same arguments, and exceptions thrown while building the call are logged through
 * MISACommon.handleException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.amisrecuitment.entity.GetUserPagingParam;
import vn.com.cyretro.amisrecuitment.entity.UserPaginResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateChangeRoundRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDeleteRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateSummaryResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.EvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.DataRecruitmentDetail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

/**
 * context and showToastError come from BaseModel; the separate error-handler classes read context
 * through the model instance they hold.
 */
public class CandidateDetailModel extends BaseModel {


    /**
     * Sends the delete request and passes the returned List<Boolean> to the callback. A successful
     * result with null data calls neither callback method, and while isRelogin is false nothing is
     * sent and the callback is never called at all.
     */
    public void deleteCandidate(CompositeDisposable disposable, CandidateDeleteRequest candidateDeleteRequest, ICallbackResponse<List<Boolean>> callBack) {
        try {
            if (AmisApplication.isRelogin) {
                // subscribeOn puts the network call on the io pool wherever it sits in the chain,
                // while observeOn makes both consumers below run on the main thread.
                disposable.add(ServiceRetrofit.newInstance().deleteCandidate(candidateDeleteRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseResult<Boolean>>() {
                            @Override
                            public void accept(BaseResult<Boolean> booleanBaseResult) {
                                // isSuccess() picks the branch and the null check only guards the
                                // success path, so a success carrying a null list ends here with
                                // no callback.
                                if (booleanBaseResult.isSuccess()) {
                                    List<Boolean> listData = booleanBaseResult.getData();
                                    if (listData != null) {
                                        if (callBack != null) {
                                            callBack.iCallbackResponse(listData);
                                        }
                                    }
                                } else {
                                    // The toast is shown before the null check, so the message
                                    // appears even when callBack is null.
                                    showToastError(booleanBaseResult.getErrorMessage());
                                    if (callBack != null) {
                                        callBack.iCallbackFail();
                                    }
                                }
                            }
                        }, new DeleteCandidateErrorHandler(this, callBack, disposable, candidateDeleteRequest)));
            }
        } catch (Exception e) {
            // Catches exceptions thrown while creating or subscribing to the request; it offers
            // the same re-login retry as the stream error path and then logs the exception.
            ContextCommon.handleError(context, e, callBack, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    deleteCandidate(disposable, candidateDeleteRequest, callBack);
                }
            });
            MISACommon.handleException(e);
        }
    }


    /**
     * Fetches one candidate by id; a successful result with null data is dropped without notifying
     * the callback.
     */
    public void getCandidateDetail(CompositeDisposable disposable, int candidateId, ICallbackResponse<CandidateDetailEntity> callBack) {
        try {
            // While the flag is false the method returns without subscribing, so nothing is added
            // to the disposable and no handler is created.
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit.newInstance().getCandidateDetail(candidateId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<CandidateDetailEntity>>() {
                            @Override
                            public void accept(BaseEntityResult<CandidateDetailEntity> candidateDetailEntityBaseEntityResult) {
                                if (candidateDetailEntityBaseEntityResult.isSuccess()) {
                                    CandidateDetailEntity data = candidateDetailEntityBaseEntityResult.getData();
                                    if (data != null) {

                                        if (callBack != null) {
                                            callBack.iCallbackResponse(data);
                                        }

                                    }
                                } else {
                                    showToastError(candidateDetailEntityBaseEntityResult.getErrorMessage());
                                    if (callBack != null) {
                                        callBack.iCallbackFail();
                                    }
                                }
                            }
                        }, new CandidateDetailErrorHandler(this, callBack, disposable, candidateId)));
            }
        } catch (Exception e) {
            // Here the exception is logged before handleError is asked to retry, the reverse of
            // the order used in the sibling methods.
            MISACommon.handleException(e);
            ContextCommon.handleError(context, e, callBack, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    getCandidateDetail(disposable, candidateId, callBack);
                }
            });
        }

    }


    /**
     * Same flow as getCandidateDetail but yields an EvaluationResponse; the success consumer is a
     * lambda while errors go to CandidateRatingErrorHandler.
     */
    public void getCandidateRating(CompositeDisposable disposable, int candidateId, ICallbackResponse<EvaluationResponse> callBack) {
        try {
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit.newInstance().getCandidateRating(candidateId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(candidateDetailEntityBaseEntityResult -> {
                                    if (candidateDetailEntityBaseEntityResult.isSuccess()) {///Thành Công
                                        EvaluationResponse data = candidateDetailEntityBaseEntityResult.getData();
                                        if (data != null) {
                                            if (callBack != null) {
                                                callBack.iCallbackResponse(data);
                                            }
                                        }
                                    } else {
                                        showToastError(candidateDetailEntityBaseEntityResult.getErrorMessage());
                                        if (callBack != null) {
                                            callBack.iCallbackFail();
                                        }
                                    }
                                },
                                new CandidateRatingErrorHandler(this, callBack, disposable, candidateId)));

            }
        } catch (Exception e) {
            // If ServiceRetrofit.newInstance() or subscribing throws, the retry after re-login
            // repeats the rating request for the same candidate id.
            ContextCommon.handleError(context, e, callBack, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    getCandidateRating(disposable, candidateId, callBack);
                }
            });
            MISACommon.handleException(e);
        }
    }


    /**
     * Returns the recruitment rounds for id; unlike the methods above, a successful result with
     * null data calls iCallbackFail instead of being dropped.
     */
    public void getCandidateRecruitment(CompositeDisposable disposable, int id, ICallbackResponse<List<RecruitmentRoundDetail>> callBack) {
        try {
            if (AmisApplication.isRelogin) {
        disposable.add(ServiceRetrofit.newInstance().getCandidateRecruitment(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    // Three outcomes reach the callback: non-null data gives iCallbackResponse,
                    // while null data or an unsuccessful result gives iCallbackFail, the latter
                    // after a toast.
                    if (result.isSuccess()) {
                        List<RecruitmentRoundDetail> mData = result.getData();
                        if (mData != null) {


                            if (callBack != null) {
                                callBack.iCallbackResponse(mData);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.iCallbackFail();
                            }
                        }
                    } else {
                        showToastError(result.getErrorMessage());
                        if (callBack != null) {
                            callBack.iCallbackFail();
                        }
                    }
                }, throwable -> {
                    // The callback is told to fail before handleError runs, so if a re-login
                    // follows, the retried call may later send a response to a callback that
                    // already got iCallbackFail.
                    if (callBack != null) {
                        callBack.iCallbackFail();
                    }

                    ContextCommon.handleError(context, throwable, callBack, new ICallbackReLogin() {
                        @Override
                        public void onCallbackReLogin() {
                            getCandidateRecruitment(disposable, id, callBack);
                        }
                    });

                }));
            }
        } catch (Exception e) {
            // Exceptions thrown here are only logged: no retry is offered and the callback is not
            // called.
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the CandidateSummaryResponse for id; ICallbackReLogin is given as a lambda, so the
     * retry closes over the same disposable, id and callback.
     */
    public void getCandidateSummary(CompositeDisposable disposable, int id, ICallbackResponse<CandidateSummaryResponse> callBack) {
        try {
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit.newInstance().getCandidateSummary(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<CandidateSummaryResponse>>() {
                            @Override
                            public void accept(BaseEntityResult<CandidateSummaryResponse> listBaseEntityResult) {
                                if (listBaseEntityResult.isSuccess()) {
                                    CandidateSummaryResponse listData = listBaseEntityResult.getData();
                                    if (listData != null) {
                                        if (callBack != null) {
                                            callBack.iCallbackResponse(listData);
                                        }
                                    }
                                } else {
                                    showToastError(listBaseEntityResult.getErrorMessage());
                                    if (callBack != null) {
                                        callBack.iCallbackFail();
                                    }
                                }
                            }
                        }, throwable -> {
                            ContextCommon.handleError(context, throwable, callBack, () -> {
                                getCandidateSummary(disposable, id, callBack);
                            });
                        }));
            }
        } catch (Exception e) {
            // The catch path offers the same retry as the error consumer, then logs.
            ContextCommon.handleError(context, e, callBack, () -> {
                getCandidateSummary(disposable, id, callBack);
            });
            MISACommon.handleException(e);
        }
    }


    /**
     * Loads the mention list from the user paging endpoint with a default GetUserPagingParam; id
     * is not part of the request and is carried only so RecruitmentBoardErrorHandler can repeat
     * the call.
     */
    public void getRecruitmentBoard(CompositeDisposable disposable, int id, ICallbackResponse<List<CommentMentionEntity>> callBack) {
        try {
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit.newInstance().getUserPaging(new GetUserPagingParam())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<UserPaginResponse>>() {
                            @Override
                            public void accept(BaseEntityResult<UserPaginResponse> userPaginResponseBaseEntityResult) throws Exception {
                                if (userPaginResponseBaseEntityResult.isSuccess()) {
                                    // If getData() returns null, the exception thrown here is
                                    // passed by RxJava to RecruitmentBoardErrorHandler like any
                                    // stream error; a null page list calls neither callback
                                    // method.
                                    List<CommentMentionEntity> listData = userPaginResponseBaseEntityResult.getData().getPageData();
                                    if (listData != null) {
                                        if (callBack != null) {
                                            callBack.iCallbackResponse(listData);
                                        }
                                    }
                                } else {
                                    showToastError(userPaginResponseBaseEntityResult.getErrorMessage());
                                    if (callBack != null) {
                                        callBack.iCallbackFail();
                                    }
                                }
                            }
                        }, new RecruitmentBoardErrorHandler(this, callBack, disposable, id)));
            }
        } catch (Exception e) {
            ContextCommon.handleError(context, e, callBack, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    getRecruitmentBoard(disposable, id, callBack);
                }
            });
            MISACommon.handleException(e);
        }

    }


    /**
     * Fetches DataRecruitmentDetail for id with the same handling as getCandidateRecruitment: null
     * data fails, a stream error fails the callback before handleError, and an exception thrown
     * while building the call is only logged.
     */
    public void getRecruitmentDetail(CompositeDisposable disposable, int id, ICallbackResponse<DataRecruitmentDetail> callBack) {
        try {
            if (AmisApplication.isRelogin) {


                disposable.add(ServiceRetrofit.newInstance().getRecruitmentDetail(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> {
                            if (result.isSuccess()) {
                                DataRecruitmentDetail mData = result.getData();
                                if (mData != null) {


                                    if (callBack != null) {
                                        callBack.iCallbackResponse(mData);
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.iCallbackFail();
                                    }
                                }
                            } else {
                                showToastError(result.getErrorMessage());
                                if (callBack != null) {
                                    callBack.iCallbackFail();
                                }
                            }
                        }, throwable -> {
                            if (callBack != null) {
                                callBack.iCallbackFail();
                            }

                            // As in getCandidateRecruitment, a successful retry after re-login may
                            // report data to a callback that already received iCallbackFail.
                            ContextCommon.handleError(context, throwable, callBack, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    getRecruitmentDetail(disposable, id, callBack);
                                }
                            });

                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Sends the round change and passes the returned Boolean on; a successful result with null
     * data calls iCallbackFail.
     */
    public void updateRound(CompositeDisposable disposable, CandidateChangeRoundRequest request, ICallbackResponse<Boolean> callBack) {

        try {
            if (AmisApplication.isRelogin) {
                disposable.add(ServiceRetrofit.newInstance().updateRound(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                            @Override
                            public void accept(BaseEntityResult<Boolean> po) {

                                // The null check wraps the whole body, so with no callback even
                                // the error toast for an unsuccessful result is skipped.
                                if (callBack != null) {
                                    if (po.isSuccess()) {
                                        Boolean data = po.getData();
                                        if (data != null) {
                                            callBack.iCallbackResponse(data);
                                        } else {
                                            callBack.iCallbackFail();
                                        }
                                    } else {
                                        showToastError(po.getErrorMessage());
                                        callBack.iCallbackFail();
                                    }
                                }


                            }
                        }, new UpdateRoundErrorHandler(this, callBack, disposable, request)));
            }
        } catch (Exception e) {
            ContextCommon.handleError(context, e, callBack, new ICallbackReLogin() {
                @Override
                public void onCallbackReLogin() {
                    updateRound(disposable, request, callBack);
                }
            });
            MISACommon.handleException(e);
        }
    }
}
