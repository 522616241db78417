/*
 * Fetches interview schedules from the remote service: one method loads the schedule items for a
 * date string, and the other loads a whole year's schedule. Both follow the same flow. They check
 * connectivity through ContextCommon, which may show a toast, and add the RxJava request to the
 * caller's CompositeDisposable so the caller can cancel it. The request runs on the io scheduler
 * and results arrive on the Android main thread, where success or failure is reported through the
 * ICallbackResponse. Errors go to ContextCommon.handleError along with a relogin hook that reruns
 * the same call.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate;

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
import vn.com.cyretro.amisrecuitment.entity.GetScheduleParam;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinyear.ScheduleInYearResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class RecruitmentListByModel extends BaseModel {

    /**
     * Requests the schedule items for vDate; when there is no network nothing is sent and the
     * callback is never called.
     */
    public void getSchedule(CompositeDisposable disposable,
                            String vDate,
                            final ICallbackResponse<BaseEntityResult<ArrayList<ScheduleInDayDataItem>>> callback) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // The request is registered in the caller's disposable, so clearing that
                // disposable stops delivery; GetScheduleParam receives the fixed arguments true
                // and 20 along with the date. Because of observeOn, both consumers below run on
                // the main thread while the network work runs on io.
                disposable.add(ServiceRetrofit.newInstance()
                        .getSchedule(new GetScheduleParam(true, vDate, 20))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<ArrayList<ScheduleInDayDataItem>>>() {
                            @Override
                            public void accept(BaseEntityResult<ArrayList<ScheduleInDayDataItem>> baseEntity) throws Exception {
                                // A null body, or one whose isSuccess() is false, counts as a
                                // failure even though the call itself completed.
                                if (baseEntity == null || !baseEntity.isSuccess()) {
                                    callback.iCallbackFail();
                                } else {
                                    if (callback != null) {
                                        callback.iCallbackResponse(baseEntity);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The relogin hook reruns this same method with the same
                                // disposable, date and callback, so a retry reports to the
                                // original listener.
                                ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        getSchedule(disposable, vDate, callback);
                                    }
                                });
                            }
                        }));
            }
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing the request are only passed to
            // handleException; the callback is not told.
            MISACommon.handleException(e);
        }
    }

    /**
     * Same flow as getSchedule, but for a whole year, with the year passed straight to the
     * service.
     */
    public void getScheduleInYear(CompositeDisposable disposable,
                                  int schedulesYear,
                                  final ICallbackResponse<ScheduleInYearResponse> callback) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // The request goes out only while AmisApplication.isRelogin is true; otherwise the
                // method returns without calling the callback.
                if (!AmisApplication.isRelogin) {
                    return;
                }
                disposable.add(ServiceRetrofit.newInstance()
                        .getScheduleInYear(schedulesYear)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<ScheduleInYearResponse>() {
                            @Override
                            public void accept(ScheduleInYearResponse scheduleInYearResponse) throws Exception {
                                if (scheduleInYearResponse == null || !scheduleInYearResponse.isSuccess()) {
                                    callback.iCallbackFail();
                                } else {
                                    if (callback != null) {
                                        callback.iCallbackResponse(scheduleInYearResponse);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        // Retries with the same year and callback when the relogin
                                        // hook fires.
                                        getScheduleInYear(disposable, schedulesYear, callback);
                                    }
                                });
                            }
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
