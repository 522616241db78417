/*
 * Fetches calendar schedules for a whole year or a single day and passes them to a callback. Each
 * request runs only when the network check passes and AmisApplication.isRelogin is true; otherwise
 * nothing is sent and the callback is never called. Replies go through a handleResponse overload
 * that separates success from failure. Errors go to ContextCommon.handleError with a re-login hook
 * that repeats the same request with the same arguments, and subscriptions are added to the
 * caller's CompositeDisposable.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayResponse;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinyear.ScheduleInYearResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class CalendarModel extends BaseModel {

    /**
     * get all schedule in year
     */
    public void getScheduleInYear(CompositeDisposable disposable, int year, final ICallbackResponse<ScheduleInYearResponse> mCallback) {
        try {
            // Both conditions must hold; when offline, the helper shows a toast.
            if (ContextCommon.checkNetworkWithToast(context) && AmisApplication.isRelogin) {
                Consumer<ScheduleInYearResponse> subscriberObserver = new Consumer<ScheduleInYearResponse>() {
                    @Override
                    public void accept(ScheduleInYearResponse response) {
                        handleResponse(response, mCallback);
                    }
                };
                // The request runs on the io scheduler, and its result is delivered on the Android
                // main thread.
                disposable.add(ServiceRetrofit.newInstance().getScheduleInYear(year)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(subscriberObserver, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // handleError receives the callback as well as a re-login hook, so
                                // reporting the failure and retrying after re-login are left to
                                // it.
                                ContextCommon.handleError(context, e, mCallback, new ICallbackReLogin() {
                                    private void retryGetScheduleInYear(CompositeDisposable disposable, int year, ICallbackResponse<ScheduleInYearResponse> mCallback) {
                                        // Retrying calls the public method again, so the retry
                                        // passes through the same network and isRelogin checks.
                                        getScheduleInYear(disposable, year, mCallback);
                                    }

                                    @Override
                                    public void onCallbackReLogin() {
                                        retryGetScheduleInYear(disposable, year, mCallback);
                                    }
                                });
                            }
                        }));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * get schedule detail in day
     */
    public void getDetailScheduleInDay(CompositeDisposable disposable, String dateEven, final ICallbackResponse<ScheduleInDayResponse> mCallback) {
        try {
            // Same gate as the year request; dateEven is passed to the service unchanged.
            if (ContextCommon.checkNetworkWithToast(context) && AmisApplication.isRelogin) {
                Consumer<ScheduleInDayResponse> subscriberObserver = new Consumer<ScheduleInDayResponse>() {
                    @Override
                    public void accept(ScheduleInDayResponse response) {
                        handleResponse(response, mCallback);
                    }
                };
                disposable.add(ServiceRetrofit.newInstance().getScheduleInDay(dateEven)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(subscriberObserver, e -> {
                            ContextCommon.handleError(context, e, mCallback, new ICallbackReLogin() {
                                @Override
                                public void onCallbackReLogin() {
                                    // After re-login, re-runs this method with the same date and
                                    // callback, which repeats the gate checks.
                                    getDetailScheduleInDay(disposable, dateEven, mCallback);
                                }
                            });
                        }));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Handle schedule in year response
     */
    private void handleResponse(ScheduleInYearResponse response, ICallbackResponse<ScheduleInYearResponse> mCallback) {
        try {
            // Success needs a non-null reply whose isSuccess is true; a null reply or a failed one
            // goes to iCallbackFail.
            if (response != null && response.isSuccess()) {
                // A null callback drops a successful reply silently.
                if (mCallback != null) {
                    mCallback.iCallbackResponse(response);
                }
            } else {
                mCallback.iCallbackFail();
            }
        } catch (Exception e) {
            // Exceptions from the callback itself are caught here and passed to
            // MISACommon.handleException.
            MISACommon.handleException(e);
        }
    }

    /**
     * Handle schedule in day response
     */
    private void handleResponse(ScheduleInDayResponse response, ICallbackResponse<ScheduleInDayResponse> mCallback) {
        try {
            // Applies the same rule as the year overload to the single-day reply type.
            if (response != null && response.isSuccess()) {
                if (mCallback != null) {
                    mCallback.iCallbackResponse(response);
                }
            } else {
                mCallback.iCallbackFail();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
