/*
 * Fetches the paged candidate list and the candidate quantity breakdown from the Retrofit service,
 * and both requests use the same RxJava flow. Each request runs on the IO scheduler and delivers
 * its result on the Android main thread. It is added to the caller's CompositeDisposable, so
 * disposing that container cancels it. A successful response with data goes to iCallbackResponse
 * and an unsuccessful one goes to iCallbackFail. A stream error goes to ContextCommon.handleError
 * together with a lambda that repeats the same call with the same arguments.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import vn.com.cyretro.amisrecuitment.base.BaseModel
import vn.com.cyretro.amisrecuitment.common.ContextCommon
import vn.com.cyretro.amisrecuitment.common.MISACommon
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult
import vn.com.cyretro.amisrecuitment.entity.GetUserPagingParam
import vn.com.cyretro.amisrecuitment.entity.calendar.newcandidate.NewCandidateResponse
import vn.com.cyretro.amisrecuitment.entity.calendar.newcandidate.QuantityResponse
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit

class ListCandidateModel : BaseModel() {
    fun getListCandidate(
        compositeDisposable: CompositeDisposable, param: GetUserPagingParam,
        iCallbackResponse: ICallbackResponse<NewCandidateResponse>
    ) {
        try {
            compositeDisposable.add(
                ServiceRetrofit.newInstance().getListCandidate(param)
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // When isSuccess is true but data is null, neither callback runs, so
                            // the caller gets no answer.
                            if (it.isSuccess()) {
                                it.data?.let {
                                    data -> iCallbackResponse.iCallbackResponse(data)
                                }
                            } else {
                                iCallbackResponse.iCallbackFail()
                            }
                        },
                        {
                            // The retry lambda re-enters this method, so a repeated request is
                            // tracked by the same CompositeDisposable and reports to the same
                            // callback.
                            ContextCommon.handleError(context, it, iCallbackResponse) {
                                getListCandidate(compositeDisposable, param, iCallbackResponse)
                            }
                        })
            )
        } catch (e: Exception) {
            // Only exceptions thrown while building or subscribing the request land here; failures
            // of the request itself arrive in the error consumer above.
            MISACommon.handleException(e)
        }
    }

    fun getListCandidateQuantity(
        compositeDisposable: CompositeDisposable, param: GetUserPagingParam,
        iCallbackResponse: ICallbackResponse<ArrayList<QuantityResponse>>
    ) {
        try {
            compositeDisposable.add(
                ServiceRetrofit.newInstance().getListCandidateQuantity(param)
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // This is the same handling as the list call: a successful response
                            // whose data list is null produces no callback.
                            if (it.isSuccess()) {
                                it.data?.let {
                                    data -> iCallbackResponse.iCallbackResponse(data)
                                }
                            } else {
                                iCallbackResponse.iCallbackFail()
                            }
                        },
                        {
                            ContextCommon.handleError(context, it, iCallbackResponse) {
                                getListCandidateQuantity(compositeDisposable, param, iCallbackResponse)
                            }
                        })
            )
        } catch (e: Exception) {
            MISACommon.handleException(e)
        }
    }
}
