/*
 * Runs network requests that emit BaseAppResponse and reports their outcome through an
 * ICallbackResponse. Each request first checks the network, then subscribes on the IO scheduler
 * and delivers results on the Android main thread. The callback sees onStart, then onHandleSubCode
 * followed by onSuccess or onFail for each response, and then onFinish on completion or after
 * onError. The two overloads differ in who holds the subscription: a caller-supplied
 * CompositeDisposable, or the presenter's own, with the second also returning it and catching
 * exceptions thrown by the callbacks.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.model

import android.content.Context
import android.util.Log

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import vn.com.cyretro.amisrecuitment.application.AmisApplication
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.BasePresenter
import vn.com.cyretro.misapoint.base.ICallbackResponse
import vn.com.cyretro.misapoint.common.MISACommon
import vn.com.cyretro.misapoint.data.BaseAppResponse

/**
 * The context defaults to the application instance and is used here only for the network check.
 */
open class BaseModel(var context: Context = AmisApplication.getInstance()) {

    fun <D> async(
        compositeDisposable: CompositeDisposable,
        observable: Observable<BaseAppResponse<D>>,
        apiCallback: ICallbackResponse<D>? = null
    ) {
        // When offline, nothing is subscribed and onStart is never called, yet onFinish still
        // runs, so callbacks must handle onFinish without a prior onStart.
        if (!MISACommon.checkNetworkWithToast(context)) {
            apiCallback?.onErrorNetwork()
            apiCallback?.onFinish()
            return
        }
        apiCallback?.onStart()
        // Disposing this composite cancels the request, after which no further callbacks are
        // delivered.
        compositeDisposable.addAll(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<BaseAppResponse<D>>() {
                    override fun onComplete() {
                        apiCallback?.onFinish()
                    }

                    // The subCode is passed on for every response, successful or not, before the
                    // success branch is chosen.
                    override fun onNext(response: BaseAppResponse<D>) {
                        val callback = apiCallback
                        callback?.onHandleSubCode(response.subCode)
                        if (response.success) {
                            callback?.onSuccess(response.data)
                        } else {
                            // A failed response always reports 0 here, whatever its subCode.
                            callback?.onFail(0)
                        }
                    }


                    // An error ends the stream without onComplete, so onFinish is called here to
                    // end every path with it.
                    override fun onError(e: Throwable) {
                        apiCallback?.onError(e)
                        apiCallback?.onFinish()
                    }
                })
        )
    }

    /**
     * Returns null when offline; otherwise returns the subscription, which is also added to the
     * presenter's compositeDisposable.
     */
    fun <D> async(
        p: BasePresenter<*, *>,
        observable: io.reactivex.Observable<BaseAppResponse<D>>,
        apiCallback: ICallbackResponse<D>? = null
    ): io.reactivex.disposables.Disposable? {
        if (!MISACommon.checkNetworkWithToast(context)) {
            apiCallback?.onErrorNetwork()
            apiCallback?.onFinish()
            return null
        }
        apiCallback?.onStart()
        val subscriber =
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<BaseAppResponse<D>>() {

                    override fun onError(e: Throwable) {

                        // A null exception message is logged as an empty string.
                        Log.e("onError", e.message ?: "")
                        apiCallback?.onError(e)
                        apiCallback?.onFinish()
                    }

                    override fun onComplete() {
                        apiCallback?.onFinish()
                    }


                    override fun onNext(response: BaseAppResponse<D>) {
                        val callback = apiCallback
                        // An exception thrown by a callback is only logged, so it does not reach
                        // onError and the stream keeps going.
                        try {
                            callback?.onHandleSubCode(response.subCode)
                            if (response.success) {
                                callback?.onSuccess(response.data)
                            } else {
                                callback?.onFail(0)
                            }
                        } catch (e: Exception) {
                            Log.d("TAG", "onNext: $e")
                        }
                    }
                })
        // This ties the request to the presenter's compositeDisposable, so disposing that
        // composite cancels it.
        p.compositeDisposable.add(subscriber)
        return subscriber
    }

}
