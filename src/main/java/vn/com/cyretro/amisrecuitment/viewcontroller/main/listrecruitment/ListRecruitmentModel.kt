/*
 * Fetches recruitment entries and quantities through ServiceRetrofit and reports the results
 * through ICallbackResponse. Both methods follow one pattern: the request runs on the io
 * scheduler, the result arrives on the Android main thread, and the subscription is added to the
 * caller's CompositeDisposable, so clearing that container cancels the request. A response marked
 * successful goes to iCallbackResponse, and one that is not goes to iCallbackFail. A stream error
 * goes to ContextCommon.handleError together with a lambda that repeats the same call.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listrecruitment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import vn.com.cyretro.amisrecuitment.base.BaseModel
import vn.com.cyretro.amisrecuitment.common.ContextCommon
import vn.com.cyretro.amisrecuitment.common.MISACommon
import vn.com.cyretro.amisrecuitment.entity.calendar.newcandidate.QuantityResponse
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit

class ListRecruitmentModel : BaseModel() {

    /**
     * Loads recruitment entries that match the keyword and the integer status, for example the
     * value of the current filter.
     */
    fun getListRecruitment(
        compositeDisposable: CompositeDisposable,
        keyword: String,
        status: Int,
        iCallbackResponse: ICallbackResponse<ArrayList<RecruitmentItem>?>
    ) {
        try {
            // The order of observeOn and subscribeOn does not matter here: subscribeOn sets where
            // the request runs wherever it is placed, and observeOn moves the result handling to
            // the main thread.
            compositeDisposable.add(
                ServiceRetrofit.newInstance().getOverviewDetail(keyword, status)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ result ->
                        if (result.isSuccess) {
                            val data: ArrayList<RecruitmentItem>? =
                                result.data

                            iCallbackResponse.run {
                                // Null data on a successful result is passed to the success callback.
                                this.iCallbackResponse(data)
                            }

                        } else {
                            // The response carried no success flag, so only the fail callback runs
                            // and no data is passed on.
                            iCallbackResponse.run {
                                iCallbackFail()
                            }
                        }
                    }) { error ->
                        ContextCommon.handleError(context, error, iCallbackResponse) {
                            getListRecruitment(
                                compositeDisposable,
                                keyword,
                                status,
                                iCallbackResponse
                            )
                        }
                    })
        } catch (e: Exception) {
            // Catches exceptions thrown while the request is being built. Errors during the
            // request go to the error lambda above instead.
            MISACommon.handleException(e)
        }
    }


    /**
     * Same flow as getListRecruitment, but keyed only by the keyword, and the result is a list of
     * QuantityResponse.
     */
    fun getOverviewDetailQuantity(
        compositeDisposable: CompositeDisposable,
        keyword: String,

        iCallbackResponse: ICallbackResponse<ArrayList<QuantityResponse>?>
    ) {
        try {
            compositeDisposable.add(
                ServiceRetrofit.newInstance().getOverviewDetailQuantity(keyword)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ result ->
                        if (result.isSuccess) {
                            val data: ArrayList<QuantityResponse>? =
                                result.data

                            iCallbackResponse.run {
                                // Null data is passed on the same way.
                                this.iCallbackResponse(data)
                            }

                        } else {
                            iCallbackResponse.run {
                                iCallbackFail()
                            }
                        }
                    }) { error ->
                        ContextCommon.handleError(context, error, iCallbackResponse) {
                            getOverviewDetailQuantity(
                                compositeDisposable, keyword, iCallbackResponse
                            )
                        }
                    })
        } catch (e: Exception) {
            MISACommon.handleException(e)
        }
    }
}
