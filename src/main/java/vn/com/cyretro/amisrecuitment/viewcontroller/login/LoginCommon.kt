/*
 * Sends a re-login request with a token through ServiceRetrofit, but only when
 * MISACommon.checkNetworkWithToast reports a connection. Each request runs on an IO thread and
 * reports on the main thread, passing the response to the callback or calling iCallbackFail on
 * error. The tenant variant also calls onFinish on completion or when offline, while the plain
 * variant calls nothing when offline.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login

import android.annotation.SuppressLint
import android.content.Context

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse
import vn.com.cyretro.amisrecuitment.entity.login.ReLoginTokenEntity
import vn.com.cyretro.amisrecuitment.entity.login.TernantResponse
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit
import vn.com.cyretro.misapoint.common.MISACommon

object LoginCommon {
    /*
    Đăng nhập lại bằng token
     */
    fun reLoginByToken(
        token: String,
        context: Context,
        iCallbackResponse: ICallbackResponse<LoginResponse>
    ) {
        val compositeDisposable = CompositeDisposable()
        val isConnectedNW = MISACommon.checkNetworkWithToast(context)
        if (isConnectedNW) {
            compositeDisposable.addAll(
                ServiceRetrofit.newInstance()
                    .reLoginByToken(ReLoginTokenEntity(token))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<LoginResponse>() {
                        override fun onNext(it: LoginResponse) {
                            iCallbackResponse.iCallbackResponse(it)
                        }

                        // Nothing is signalled on completion here, so callers of this variant
                        // never get onFinish.
                        override fun onComplete() {
                        }

                        // Every error maps to iCallbackFail, and the throwable itself is not
                        // passed on.
                        override fun onError(e: Throwable) {
                            iCallbackResponse.iCallbackFail()
                        }

                    })
            )
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, so the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    fun reLoginByTokenWithTenant(
        context: Context,
        token: String,
        iCallbackResponse: ICallbackResponse<TernantResponse>
    ) {
        val isConnectedNW = MISACommon.checkNetworkWithToast(context)
        if (isConnectedNW) {
            try {
                // subscribeOn takes effect wherever it is placed, so the request still runs on IO
                // and results arrive on the main thread.
                ServiceRetrofit.newInstance()
                    .reLoginByTokenWithTenant(ReLoginTokenEntity(token))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Observer<TernantResponse> {
                        // RxJava does not call onComplete after onError, so a failed request gets
                        // iCallbackFail but no onFinish.
                        override fun onComplete() {
                            iCallbackResponse.onFinish()
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(it: TernantResponse) {
                            iCallbackResponse.iCallbackResponse(it)
                        }

                        override fun onError(e: Throwable) {
                            iCallbackResponse.iCallbackFail()
                        }

                    })

            } catch (ex: Exception) {
                // Only exceptions thrown while building or subscribing land here, because stream
                // errors go to onError.
                MISACommon.handleException(ex)
            }
        } else {
            // When offline, onFinish is still called, with neither success nor failure reported.
            iCallbackResponse.onFinish()
        }
    }
}
