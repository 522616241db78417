/*
 * Fetches the candidate rounds, the recruitment detail, or the detail for one period from
 * ServiceRetrofit, and sends each result to an ICallbackResponse. Each request subscribes on the
 * io scheduler and delivers on the Android main thread. Every round goes through setUpItem before
 * it reaches the callback, so callers always get prepared items. A failed result shows its error
 * message and calls iCallbackFail. A thrown error calls iCallbackFail and then hands off to
 * ContextCommon.handleError, whose re-login callback reissues the same request. Each subscription
 * is added to the caller's CompositeDisposable, so disposing it drops any pending request.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.recruitment.DataRecruitmentDetail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class RecruitmentDetailModel extends BaseModel {

    /**
     * lấy danh sách nhóm ứng viên
     */
    public void getCandidateRecruitment(CompositeDisposable compositeDisposable, int recruitmentID, ICallbackResponse<List<RecruitmentRoundDetail>> callback) {
        try {
            // The try only covers building and subscribing the chain; errors that happen later
            // during the request arrive in the throwable handler below, not in this catch.
            compositeDisposable.add(
                    ServiceRetrofit.newInstance()
                            .getCandidateRecruitment(recruitmentID)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .map(listBaseEntityResult -> {
                                // Because map sits after observeOn, this step runs on the main
                                // thread; a failed result passes through unchanged so the
                                // subscriber can show its error message.
                                if (!listBaseEntityResult.isSuccess()) {
                                    return listBaseEntityResult;
                                }
                                List<RecruitmentRoundDetail> roundDetails = listBaseEntityResult.getData();
                                // A null or empty list skips setup and passes through; the
                                // subscriber treats null as a failure but an empty list as a valid
                                // response.
                                if (roundDetails == null || roundDetails.size() <= 0) {
                                    return listBaseEntityResult;
                                }
                                // Setup mutates each round in place, so the same list object
                                // reaches the subscriber already prepared.
                                for (RecruitmentRoundDetail roundDetail : roundDetails) {

                                    // thiết lập item
                                    roundDetail.setUpItem();
                                }
                                return listBaseEntityResult;
                            })
                            .subscribe(listBaseEntityResult -> {
                                // An empty list counts as success here and is delivered through
                                // iCallbackResponse, so the view receives zero rounds rather than
                                // a failure.
                                if (listBaseEntityResult.isSuccess()) {
                                    List<RecruitmentRoundDetail> roundDetails = listBaseEntityResult.getData();
                                    // A successful result with null data calls iCallbackFail.
                                    if (callback != null) {
                                        if (roundDetails != null) {
                                            callback.iCallbackResponse(roundDetails);
                                        } else {
                                            callback.iCallbackFail();
                                        }
                                    }
                                } else {
                                    // The server's error message is shown before the callback
                                    // fails, so the caller only has to reset its own loading
                                    // state.
                                    showToastError(listBaseEntityResult.getErrorMessage());

                                    if (callback != null) {
                                        callback.iCallbackFail();
                                    }
                                }
                            }, throwable -> {
                                // iCallbackFail fires before handleError, so a later re-login
                                // retry can still deliver a response to a callback that has
                                // already been told it failed.
                                if (callback != null) {
                                    callback.iCallbackFail();
                                }
                                // The re-login callback repeats this call with the same
                                // disposable, id and callback, so a retry goes through the whole
                                // flow again, including setup and toasts.
                                ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        getCandidateRecruitment(compositeDisposable, recruitmentID, callback);
                                    }

                                });

                            })
            );
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load recuitment detail
     */
    public void getRecruitmentDetail(CompositeDisposable compositeDisposable, int recruitmentId, ICallbackResponse<DataRecruitmentDetail> callback) {
        try {
            // There is no map step here, so round setup happens inside the subscriber on the main
            // thread before the callback runs.
            compositeDisposable.add(
                    ServiceRetrofit.newInstance()
                            .getRecruitmentDetail(recruitmentId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(listBaseEntityResult -> {
                                if (listBaseEntityResult.isSuccess()) {
                                    DataRecruitmentDetail data = listBaseEntityResult.getData();
                                    if (data != null) {
                                        // Rounds are prepared before the callback so that the
                                        // presenter can hand data.RecruitmentRounds straight to
                                        // the view; an empty list skips the loop.
                                        if (!data.RecruitmentRounds.isEmpty()) {
                                            for (RecruitmentRoundDetail round : data.RecruitmentRounds) {
                                                round.setUpItem();
                                            }
                                        }
                                        if (callback != null) {
                                            callback.iCallbackResponse(data);
                                        }
                                    } else {
                                        // A success result whose data is null is reported as a
                                        // failure without showing a toast.
                                        if (callback != null) {
                                            callback.iCallbackFail();
                                        }
                                    }

                                } else {
                                    showToastError(listBaseEntityResult.getErrorMessage());

                                    if (callback != null) {
                                        callback.iCallbackFail();
                                    }
                                }
                            }, throwable -> {
                                if (callback != null) {
                                    callback.iCallbackFail();
                                }
                                ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        getRecruitmentDetail(compositeDisposable, recruitmentId, callback);
                                    }

                                });

                            })
            );
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load recuitment detail theo period
     */
    public void getRecruitmentDetailPeriod(CompositeDisposable compositeDisposable, int recruitmentId, int periodId, ICallbackResponse<DataRecruitmentDetail> callback) {
        try {
            // Same flow as getRecruitmentDetail, with periodId passed through to the service to
            // narrow the detail to one period.
            compositeDisposable.add(
                    ServiceRetrofit.newInstance()
                            .getRecruitmentDetailPeriod(recruitmentId, periodId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(listBaseEntityResult -> {
                                if (listBaseEntityResult.isSuccess()) {
                                    DataRecruitmentDetail data = listBaseEntityResult.getData();
                                    if (data != null) {
                                        if (!data.RecruitmentRounds.isEmpty()) {
                                            for (RecruitmentRoundDetail round : data.RecruitmentRounds) {
                                                round.setUpItem();
                                            }
                                        }
                                        if (callback != null) {
                                            callback.iCallbackResponse(data);
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.iCallbackFail();
                                        }
                                    }

                                } else {
                                    showToastError(listBaseEntityResult.getErrorMessage());

                                    if (callback != null) {
                                        callback.iCallbackFail();
                                    }
                                }
                            }, throwable -> {
                                if (callback != null) {
                                    callback.iCallbackFail();
                                }
                                ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        // The retry keeps periodId, so after re-login the same
                                        // period is requested again.
                                        getRecruitmentDetailPeriod(compositeDisposable, recruitmentId, periodId, callback);
                                    }

                                });

                            })
            );
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
