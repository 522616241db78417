/*
 * Runs three two-factor login requests through ServiceRetrofit. Each request runs on the io
 * scheduler and delivers its result on the Android main thread. Each subscription is added to the
 * caller's CompositeDisposable, and the outcome is reported through an ICallbackResponse.
 * loginWithOTP also parses the raw body, saves the session cookie and access token in the
 * encrypted cache, and posts an EventBus event for some error sub-codes. Stream errors go to
 * ContextCommon.handleError with a re-login callback that reissues the same request with the same
 * arguments.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login.twoverification;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.OTPEntity;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.ResendOTPEntity;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.TokenEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.event.OnErrorTwoFactorAuthEvent;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class TwoFactorAuthModel extends BaseModel {
    /**
     * Outcomes: success, or sub-code 9, stores the cookie and token and then reports success.
     * Sub-codes 2, 111 and 145 post an OnErrorTwoFactorAuthEvent and call neither callback method.
     * Everything else reports failure.
     */
    public void loginWithOTP(CompositeDisposable compositeDisposable, OTPEntity api, ICallbackResponse<LoginResponse> callbackResponse) {
        try {
            // Adding to the composite lets the caller cancel the request by disposing it.
            compositeDisposable.add(ServiceRetrofit.newInstance().loginWithOTP(api)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        LoginResponse loginResponse = null;
                        // A missing body is treated as a failure, not parsed.
                        if (response.body() == null) {
                            callbackResponse.iCallbackFail();
                            return;
                        }
                        try {
                            // The body is read as a string once; an IOException while reading it
                            // ends in a failure callback.
                            loginResponse = MISACommon.convertJsonToObject(response.body().string(), LoginResponse.class);
                        } catch (IOException e) {
                            callbackResponse.iCallbackFail();
                            e.printStackTrace();
                            return;
                        }
                        // Sub-code 9 takes the success path even though isSuccess is false.
                        if ((loginResponse != null && loginResponse.isSuccess()) || (loginResponse != null && !loginResponse.isSuccess() && loginResponse.getSubCode() == 9)) {

                            // Store the session id from the Set-Cookie headers
                            if (response.headers().get("Set-Cookie") != null) {
                                // The first pass splits the full header dump on "Set-Cookie:" and
                                // checks the part of each piece before its first ";". For example,
                                // "Set-Cookie: x-sessionid=abc; Path=/" gives " x-sessionid=abc",
                                // which is stored as "abc".
                                String[] cookies = response.headers().toString().split("Set-Cookie:");
                                for (String cookieSection : cookies) {
                                    String[] splitCookie = cookieSection.split(";");
                                    if (splitCookie[0].contains("x-sessionid=")) {
                                        String cookieData = splitCookie[0].replaceFirst("x-sessionid=", "").trim();
                                        // An empty session value is skipped so it never overwrites
                                        // a stored one.
                                        if (!cookieData.equalsIgnoreCase("")) {
                                            MISACache.getInstance().putStringEncrypt("COOKIE", splitCookie[0].replaceFirst("x-sessionid=", "").trim());
                                        }
                                    }
                                }
                            }

                            // The second pass reads each Set-Cookie value on its own and stores
                            // the session value the same way. When several headers match, the last
                            // match written wins.
                            if (response.headers().names().contains("Set-Cookie")) {
                                List<String> values = response.headers().values("Set-Cookie");
                                for (String value : values) {
                                    String[] splitCookie = value.split(";");
                                    if (splitCookie[0].contains("x-sessionid=")) {
                                        String cookieData = splitCookie[0].replaceFirst("x-sessionid=", "").trim();
                                        if (!cookieData.equalsIgnoreCase("")) {
                                            MISACache.getInstance().putStringEncrypt("COOKIE", splitCookie[0].replaceFirst("x-sessionid=", "").trim());
                                        }
                                    }
                                }
                            }

                            // The token is cached only when it is present and non-empty; a missing
                            // token leaves any earlier cached token untouched.
                            if (loginResponse.getData().getAccessToken() != null && StringUtils.isNotEmpty(loginResponse.getData().getAccessToken().getToken())) {
                                MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(loginResponse.getData().getAccessToken().getToken()));
                            }
                            // The callback runs after the cookie and token are cached, so the
                            // caller can already read them.
                            callbackResponse.iCallbackResponse(loginResponse);

                        } else if (loginResponse != null && (loginResponse.getSubCode() == 2 || loginResponse.getSubCode() == 111 || loginResponse.getSubCode() == 145)) {
                            // Post the part of the system message after "-" as the error
                            String[] messages = loginResponse.getSystemMessage().split("-");
                            // Only the second piece of the split is posted: "E1-Bad code-retry"
                            // gives "Bad code", not "Bad code-retry".
                            EventBus.getDefault().post(new OnErrorTwoFactorAuthEvent(messages[1], loginResponse.getSubCode()));
                        } else {
                            // This branch also covers a body that parsed to null.
                            if (callbackResponse != null) {
                                callbackResponse.iCallbackFail();
                            }
                        }

                    }, throwable -> {
                        // On re-login, the same request is resubmitted with the same disposable,
                        // request entity and callback.
                        ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                loginWithOTP(compositeDisposable, api, callbackResponse);
                            }
                        });
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void loginWithOTPAnotherWay(CompositeDisposable compositeDisposable, TokenEntity api, ICallbackResponse<LoginWithOTPAnotherWay> callbackResponse) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance().loginWithOTPAnotherWay(api)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        // Unlike loginWithOTP, this response arrives already parsed, and only its
                        // data part is passed on.
                        if (response.isSuccess()) {
                            callbackResponse.iCallbackResponse(response.getData());
                        } else {
                            if (callbackResponse != null) {
                                callbackResponse.iCallbackFail();
                            }
                        }
                    }, throwable -> {
                        ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                loginWithOTPAnotherWay(compositeDisposable, api, callbackResponse);
                            }
                        });
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void resendOTP(CompositeDisposable compositeDisposable, ResendOTPEntity api, ICallbackResponse<BaseEntityResult> callbackResponse) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance().resendOTP(api)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        if (response.isSuccess()) {
                            // The whole result entity is passed on, not just its data.
                            callbackResponse.iCallbackResponse(response);
                        } else {
                            if (callbackResponse != null) {
                                callbackResponse.iCallbackFail();
                            }
                        }
                    }, throwable -> {
                        ContextCommon.handleError(context, throwable, callbackResponse, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                resendOTP(compositeDisposable, api, callbackResponse);
                            }
                        });
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
