/*
 * Wraps the Overview tab's five REST requests so the presenter receives plain data or a failure
 * signal instead of raw responses. Each method builds an RxJava chain from a new ServiceRetrofit
 * instance, runs the call on the io scheduler, delivers results on the Android main thread, and
 * adds the subscription to the caller's CompositeDisposable. A response marked successful passes
 * its data to iCallbackResponse, and an unsuccessful one calls iCallbackFail. Thrown errors go to
 * ContextCommon.handleError together with a re-login hook that re-runs the same method with the
 * same arguments. Every method except getOverview does nothing unless AmisApplication.isRelogin is
 * true.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.overview.OverViewItem;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.newcandidate.NewCandidateEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.reportchanel.ChannelEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

/**
 * Model tab Overview
 */
public class OverviewModel extends BaseModel {

    /**
     * Fetches channel statistics for the date range in param. When AmisApplication.isRelogin is
     * false no request is made and neither callback is ever called, so the caller gets no signal
     * at all.
     */
    public void getChannelCandidate(CompositeDisposable compositeDisposable, BaseParamDate param, final ICallbackResponse<ArrayList<ChannelEntity>> callbackResponse) {
        try {
            if (AmisApplication.isRelogin) {
                // The subscription is added to the caller's CompositeDisposable, so disposing that
                // container cancels a pending request and its callbacks.
                compositeDisposable.add(ServiceRetrofit.newInstance().getChannel(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            // The response arrived but is flagged unsuccessful. A successful
                            // response hands over its data unchecked, so a null list can reach
                            // iCallbackResponse.
                            if (response.isSuccess()) {
                                ArrayList<ChannelEntity> data = response.getData();
                                if (callbackResponse != null) callbackResponse.iCallbackResponse(data);
                            } else {
                                if (callbackResponse != null) callbackResponse.iCallbackFail();
                            }
                        }, throwable -> {
                            // Network and HTTP errors go here. If handleError calls
                            // onCallbackReLogin, the identical request is issued again with the
                            // same disposable, param and callback, so each further re-login
                            // repeats this cycle.
                            ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    getChannelCandidate(compositeDisposable, param, callbackResponse);
                                }
                            });
                        }));
            }
        } catch (Exception e) {
            // Exceptions thrown while the chain is being built are only passed to handleException;
            // no callback fires for them.
            MISACommon.handleException(e);
        }
    }

    /**
     * Same flow as getChannelCandidate, but for the conversion-rate payload. DataConversion is
     * forwarded even if it is null.
     */
    public void getConversionRate(CompositeDisposable compositeDisposable, BaseParamDate param, final ICallbackResponse<DataConversion> callbackResponse) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getConversionRate(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                DataConversion data = response.getData();
                                if (callbackResponse != null) callbackResponse.iCallbackResponse(data);
                            } else {
                                if (callbackResponse != null) callbackResponse.iCallbackFail();
                            }
                        }, throwable -> {
                            ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    getConversionRate(compositeDisposable, param, callbackResponse);
                                }
                            });
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Same flow for the efficiency list. The list is forwarded unchecked, so null or empty data
     * reaches the callback.
     */
    public void getEfficiencyRecruitment(CompositeDisposable compositeDisposable, BaseParamDate param, final ICallbackResponse<List<EfficiencyEntity>> callbackResponse) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getEfficiency(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                List<EfficiencyEntity> data = response.getData();
                                if (callbackResponse != null) callbackResponse.iCallbackResponse(data);
                            } else {
                                if (callbackResponse != null) callbackResponse.iCallbackFail();
                            }
                        }, throwable -> {
                            ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    getEfficiencyRecruitment(compositeDisposable, param, callbackResponse);
                                }
                            });
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Takes no date parameter. Otherwise it follows the same re-login gate, error hook and retry
     * as the other requests.
     */
    public void getNewCandidate(CompositeDisposable compositeDisposable,
                                final ICallbackResponse<NewCandidateEntity> callbackResponse) {
        try {
            if (AmisApplication.isRelogin) {
                compositeDisposable.add(ServiceRetrofit.newInstance().getNewCandidate()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                NewCandidateEntity data = response.getData();
                                // Unlike the channel, conversion and efficiency requests, a
                                // successful response with null data is dropped: neither
                                // iCallbackResponse nor iCallbackFail is called.
                                if (data != null && callbackResponse != null)
                                    callbackResponse.iCallbackResponse(data);
                            } else {
                                if (callbackResponse != null) callbackResponse.iCallbackFail();
                            }
                        }, throwable -> {
                            ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    getNewCandidate(compositeDisposable, callbackResponse);
                                }
                            });
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The only request not gated on AmisApplication.isRelogin, so it is issued on every call.
     */
    public void getOverview(CompositeDisposable compositeDisposable, final ICallbackResponse<List<OverViewItem>> callbackResponse) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance().getOverView()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        if (response.isSuccess()) {
                            List<OverViewItem> data = response.getData();
                            // A null list on success is silently dropped, as in getNewCandidate.
                            // An empty but non-null list is still delivered.
                            if (data != null && callbackResponse != null)
                                callbackResponse.iCallbackResponse(data);
                        } else {
                            if (callbackResponse != null) callbackResponse.iCallbackFail();
                        }
                    }, throwable -> {
                        ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                getOverview(compositeDisposable, callbackResponse);
                            }
                        });
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
