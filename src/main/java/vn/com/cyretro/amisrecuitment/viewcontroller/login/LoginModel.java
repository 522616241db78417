/*
 * Sends the login requests of the sign-in screen through a Retrofit service whose RxJava streams
 * run on the IO scheduler and deliver on the Android main thread, then turns each reply into calls
 * on a caller-supplied ILoginCallback. Credential login, SSO authentication-code login, tenant
 * login and the two token relogins share one pattern: get a parsed response entity, pull the
 * x-sessionid session value, then branch on success and subCode to cache tokens, user data and
 * login JSON before or after notifying the callback. Both relogin paths leave the network call to
 * LoginCommon and receive entities that are already parsed. Unreadable replies and transport
 * errors end in loginError with the generic application-error string, and handleSubCode turns
 * other failure codes into messages. A pass-through instance variant forwards raw responses to
 * ICallbackLoginWithTenant instead.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.amisrecuitment.entity.login.TernantResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

/**
 * All credential flows are static and keep no per-instance state; the instance methods only wrap
 * callback delivery for the raw tenant-login variant and the raw response listener.
 */
public class LoginModel extends BaseModel {

    /**
     * Hàm xử lý callback lỗi Throwable
     *
     * @param throwable
     * @param callback
     */
    private void handleError(Throwable throwable, ICallbackResponse callback) {
        // A null callback is allowed and simply drops the error; only the throwable's message,
        // which may be null, reaches iCallbackfail.
        if (callback != null) {
            // Exceptions thrown by the listener are caught and passed to the common exception
            // handler, so they do not propagate back into the Rx observer.
            try {
                callback.iCallbackfail(throwable.getMessage());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Hàm xử lý callback response trả về
     *
     * @param response
     * @param callback
     */
    private void handleResponse(Response<ResponseBody> response, ICallbackResponse callback) {
        // The raw Retrofit response is forwarded unchanged, so reading the body is left to the
        // listener.
        if (callback != null) {
            try {
                callback.iCallbackResponse(response);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Gọi api đăng nhập
     *
     * @param context
     * @param objectLogin
     * @param callback
     */
    public static void login(Context context, ObjectLogin objectLogin, @NonNull ILoginCallback callback) {
        // The outer catch covers only building and subscribing the stream; failures that arrive
        // later are handled inside the observer methods.
        try {
            // subscribeOn(io) runs the HTTP call off the UI thread, while observeOn(mainThread)
            // delivers onNext and onError on the main thread, so every callback method below may
            // touch views and show toasts.
            ServiceRetrofit.newInstance().login(objectLogin).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<ResponseBody>>() {

                // The Disposable is not kept, so nothing in this class cancels the request once it
                // has started.
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Response<ResponseBody> response) {
                    // Any exception in the parsing or caching below, such as a null data object in
                    // the reply, is caught at the end and reported as the generic application
                    // error.
                    try {
                        if (response != null) {
                            LoginResponse loginResponse = null;
                            try {
                                // A reply without a body, which Retrofit gives for non-2xx status
                                // codes, clears the stored environment and fails at once.
                                if (response.body() == null) {
                                    MISACommon.setEnvironment(null);
                                    callback.loginError(context.getString(R.string.ApplicationError));
                                    return;
                                }
                                // string() reads the whole body and the JSON helper maps it onto
                                // LoginResponse; an IOException while reading fails the login
                                // before any session value is cached.
                                loginResponse = MISACommon.convertJsonToObject(response.body().string(), LoginResponse.class);
                            } catch (IOException e) {
                                callback.loginError(context.getString(R.string.ApplicationError));
                                e.printStackTrace();
                                return;
                            }
                            // First pass: the full header block is split on the Set-Cookie marker
                            // and each piece is read up to its first semicolon. For a piece like "
                            // x-sessionid=ab12; Path=/", the part before ";" contains the marker,
                            // replaceFirst removes it and trim leaves ab12, which is stored
                            // encrypted under COOKIE; pieces whose value trims to empty are
                            // skipped.
                            if (response.headers().get("Set-Cookie") != null) {
                                String[] ff = response.headers().toString().split("Set-Cookie:");
                                for (String cookies : ff) {
                                    if (cookies.split(";")[0].contains("x-sessionid=")
                                            && !cookies.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                        MISACache.getInstance().putStringEncrypt("COOKIE", cookies.split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                    }
                                }
                            }

                            // Second pass reads each Set-Cookie value through the headers API and
                            // applies the same extraction; both passes write the same key, so the
                            // last matching cookie seen is the one kept.
                            if (response.headers().names().contains("Set-Cookie")) {
                                List<String> cookies = response.headers().values("Set-Cookie");
                                for (String cookie : cookies) {
                                    if (cookie.split(";")[0].contains("x-sessionid=")
                                            && !cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                        MISACache.getInstance().putStringEncrypt("COOKIE", cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                    }
                                }
                            }

                            // && binds tighter than ||, so this branch is taken for any parsed
                            // reply that is either successful or unsuccessful with subCode 9, and
                            // both are handled identically.
                            if (loginResponse != null && loginResponse.isSuccess() || (loginResponse != null && !loginResponse.isSuccess() && loginResponse.getSubCode() == 9)) {
                                // Credentials are cached only on this branch and on the subCode 8
                                // branch, never on failures.
                                MISACache.getInstance().setPreferenceUsername(objectLogin.getUserName());
                                MISACache.getInstance().setPreferencePassword(objectLogin.getPassword());
                                // For multi-tenant accounts the access token is cached encrypted
                                // under CACHE_TOKEN; getData() and getAccessToken() are
                                // dereferenced without checks, so a null there throws into the
                                // outer catch.
                                if (loginResponse.getData().isMultiTenants() && loginResponse.getData().getAccessToken().getToken() != null) {
                                    MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(loginResponse.getData().getAccessToken().getToken()));
                                }
                                // A multi-tenant reply with at least one tenant reports
                                // isMultiTenants=true and stores the data object as JSON under
                                // LOGIN_DATA; a multi-tenant flag with a null or empty list falls
                                // to the single-tenant branch. The callback runs before LOGIN_DATA
                                // is written, so a listener that reads that key synchronously
                                // still sees its earlier value.
                                if (loginResponse.getData().isMultiTenants() && loginResponse.getData().getListTenant() != null && loginResponse.getData().getListTenant().size() > 0) {
                                    callback.loginSuccess(true, loginResponse);
                                    MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse.getData()));
                                } else {
                                    // Single-tenant path: the relogin flag is raised and the user,
                                    // its tenant code as COMPANY_CODE and, when present, its ID
                                    // token are cached, all after loginSuccess has returned.
                                    callback.loginSuccess(false, loginResponse);
                                    AmisApplication.isRelogin = true;
                                    MISACache.getInstance().setCacheUser(loginResponse.getData().getUser());
                                    MISACache.getInstance().putString("COMPANY_CODE", loginResponse.getData().getUser().getTenantCode());
                                    if (loginResponse.getData().getUser().getMISAIDToken() != null)
                                        MISACache.getInstance().putString("MISA_ID_TOKEN",
                                                loginResponse.getData().getUser().getMISAIDToken());
                                }
                            } else if (loginResponse != null && loginResponse.getSubCode() == 8) {/*goto màn hinh 2 FA */
                                // SubCode 8 leads to the two-factor screen: hideDialog is called
                                // first, credentials and token are cached, and the whole
                                // LoginResponse, not only its data, is stored as LOGIN_DATA before
                                // navigateTwoFactor runs.
                                callback.hideDialog();
                                MISACache.getInstance().setPreferenceUsername(objectLogin.getUserName());
                                MISACache.getInstance().setPreferencePassword(objectLogin.getPassword());
                                MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(loginResponse.getData().getAccessToken().getToken()));
                                MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse));
                                callback.navigateTwoFactor();
                            } else if (loginResponse != null) {
                                // SubCode 18 hands the reply to onForceTwoFactor, then reports
                                // loginError with an empty string and returns, so handleSubCode is
                                // not consulted for it.
                                if (loginResponse.getSubCode() == 18) {
                                    callback.onForceTwoFactor(loginResponse);
                                    callback.loginError("");
                                    return;
                                }
                                try {
                                    // Every other code is turned into a message by handleSubCode;
                                    // for example subCode 6 yields the user-not-found string and
                                    // an unlisted code such as 7 yields the generic error.
                                    callback.loginError(handleSubCode(context, loginResponse.getSubCode()));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                    callback.loginError(context.getString(R.string.ApplicationError));
                                }
                            } else {
                                // Reached when the body was read but parsed to null.
                                callback.loginError(context.getString(R.string.ApplicationError));
                            }

                        } else {
                            callback.loginError(context.getString(R.string.ApplicationError));
                        }
                    } catch (Exception ex) {
                        // Exceptions thrown by the callback methods themselves also land here,
                        // which results in one more loginError call.
                        MISACommon.handleException(ex);
                        callback.loginError(context.getString(R.string.ApplicationError));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    try {
                        // A transport failure with no response clears the stored environment, as
                        // an empty body does, and reports the generic error.
                        MISACommon.setEnvironment(null);
                        callback.loginError(context.getString(R.string.ApplicationError));
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }

                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception ex) {
            // Only failures while creating the service or subscribing reach here; the callback is
            // not notified in that case.
            MISACommon.handleException(ex);
        }
    }

    // handle subcode
    public static String handleSubCode(Context context, int subCode) {
        // Maps a server subCode to a message: codes 1 to 6 and 102 read their own string
        // resources, 0 returns a fixed literal instead of a resource, 401 returns an empty string,
        // and 99 and every unlisted code return the generic application-error resource.
        try {
            switch (subCode) {
                case 0:
                    return "Có lỗi xảy ra. Xin vui lòng thử lại!";
                case 1:
                    return context.getString(R.string.subcode_misa_id_string);
                case 2:
                    return context.getString(R.string.subcode_TenantNotFound);
                case 3:
                    return context.getString(R.string.subcode_tenant_notAllowed);
                case 4:
                    return context.getString(R.string.subcode_token_invalide);
                case 5:
                    return context.getString(R.string.subcode_not_application);
                case 6:
                    return context.getString(R.string.subcode_UserNotFound);
                // The empty string is passed straight on to loginError by the callers.
                case 401:
                    return "";
                case 99:
                    return context.getString(R.string.ApplicationError);
                case 102:
                    return context.getString(R.string.subcoe_102_string);
                default:
                    return context.getString(R.string.ApplicationError);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Reached only when a resource lookup inside the switch throws; the fallback repeats the
        // generic-error lookup.
        return context.getString(R.string.ApplicationError);

    }

    /**
     * Gọi api login with authen code
     * (đăng nhập bằng uái đăng nhập của misa khác với
     * đăng nhập uy ban đăng nhập của recruitment)
     * @param context
     * @param authenticationCode
     * @param asn
     * @param callback
     */
    public static void loginWithAuthenCode(Context context, String authenticationCode, String asn, @NonNull ILoginCallback callback) {
        // Same flow as login, but the request carries an SSO authentication code and asn instead
        // of credentials, so no username or password is cached on any branch.
        try {
            // The redirect address sent with the code is the test or production callback, chosen
            // by whether the cached environment string contains the test portal host; a null
            // environment throws here and is caught by the outer catch.
            ServiceRetrofit.newInstance().loginWithAuthenCode(authenticationCode, asn,
                    ExtraCache.getInstance().getEnvironment().contains("test.login-portal.example")
                            ? "https://test.login-portal.example/login/ssocallback?app=RecruitMobile"
                            : "https://login-portal.example/login/ssocallback?app=RecruitMobile")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<ResponseBody>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Response<ResponseBody> response) {
                    try {
                        if (response != null) {
                            LoginResponse loginResponse = null;
                            try {
                                // As in login, an empty body clears the environment and fails
                                // immediately.
                                if (response.body() == null) {
                                    MISACommon.setEnvironment(null);
                                    callback.loginError(context.getString(R.string.ApplicationError));
                                    return;
                                }
                                loginResponse = MISACommon.convertJsonToObject(response.body().string(), LoginResponse.class);
                            } catch (IOException e) {
                                callback.loginError(context.getString(R.string.ApplicationError));
                                e.printStackTrace();
                                return;
                            }
                            // Session-value extraction is identical to login's two passes over the
                            // Set-Cookie headers.
                            if (response.headers().get("Set-Cookie") != null) {
                                String[] ff = response.headers().toString().split("Set-Cookie:");
                                for (String cookies : ff) {
                                    if (cookies.split(";")[0].contains("x-sessionid=")
                                            && !cookies.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                        MISACache.getInstance().putStringEncrypt("COOKIE", cookies.split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                    }
                                }
                            }

                            if (response.headers().names().contains("Set-Cookie")) {
                                List<String> cookies = response.headers().values("Set-Cookie");
                                for (String cookie : cookies) {
                                    if (cookie.split(";")[0].contains("x-sessionid=")
                                            && !cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                        MISACache.getInstance().putStringEncrypt("COOKIE", cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                    }
                                }
                            }
                            // The SSO flag is set for every reply whose body was read, before the
                            // result is examined, so a failed SSO attempt also leaves
                            // CACHE_IS_LOGIN_SSO true.
                            MISACache.getInstance().putBoolean("CACHE_IS_LOGIN_SSO", true);
                            // Same success rule as login: success, or failure with subCode 9.
                            if (loginResponse != null && loginResponse.isSuccess() || (loginResponse != null && !loginResponse.isSuccess() && loginResponse.getSubCode() == 9)) {
                                if (loginResponse.getData().isMultiTenants() && loginResponse.getData().getAccessToken().getToken() != null) {
                                    MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(loginResponse.getData().getAccessToken().getToken()));
                                }
                                if (loginResponse.getData().isMultiTenants() && loginResponse.getData().getListTenant() != null && loginResponse.getData().getListTenant().size() > 0) {
                                    callback.loginSuccess(true, loginResponse);
                                    MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse.getData()));
                                } else {
                                    callback.loginSuccess(false, loginResponse);
                                    AmisApplication.isRelogin = true;
                                    MISACache.getInstance().setCacheUser(loginResponse.getData().getUser());
                                    MISACache.getInstance().putString("COMPANY_CODE", loginResponse.getData().getUser().getTenantCode());
                                    if (loginResponse.getData().getUser().getMISAIDToken() != null)
                                        MISACache.getInstance().putString("MISA_ID_TOKEN",
                                                loginResponse.getData().getUser().getMISAIDToken());
                                }
                            } else if (loginResponse != null && loginResponse.getSubCode() == 8) {/*goto màn hinh 2 FA */
                                // Unlike login, this subCode 8 branch caches the token and
                                // LOGIN_DATA but no credentials.
                                callback.hideDialog();
                                MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(loginResponse.getData().getAccessToken().getToken()));
                                MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse));
                                callback.navigateTwoFactor();
                            } else if (loginResponse != null) {
                                // Here subCode 18 calls onForceTwoFactor and then still falls
                                // through to loginError with handleSubCode's text, which for 18 is
                                // the generic error.
                                if (loginResponse.getSubCode() == 18) {
                                    callback.onForceTwoFactor(loginResponse);
                                }
                                try {
                                    callback.loginError(handleSubCode(context, loginResponse.getSubCode()));
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                    callback.loginError(context.getString(R.string.ApplicationError));
                                }
                            } else {
                                callback.loginError(context.getString(R.string.ApplicationError));
                            }

                        } else {
                            callback.loginError(context.getString(R.string.ApplicationError));
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                        callback.loginError(context.getString(R.string.ApplicationError));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    try {
                        MISACommon.setEnvironment(null);
                        callback.loginError(context.getString(R.string.ApplicationError));
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }

                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Gọi api đăng nhập bằng tenant
     *
     * @param context
     * @param tenantLogin
     * @param callback
     */
    public static void loginWithTenant(Context context, RequestTenantLogin tenantLogin, @NonNull ILoginCallback callback) {
        // Tenant login posts the chosen tenant and parses a TernantResponse; it differs from the
        // credential flow in its entity, its permission check and its error handling.
        try {
            ServiceRetrofit.newInstance().loginWithTenant(tenantLogin).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<ResponseBody>>() {

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Response<ResponseBody> response) {
                    try {
                        if (response != null) {

                            // body() is not null-checked here, so an empty body throws inside the
                            // try and ends in the generic error through the catch below.
                            TernantResponse loginResponse = MISACommon.convertJsonToObject(response.body().string(), TernantResponse.class);
                            // Session values are extracted only when the tenant login succeeded,
                            // using the same two passes as login.
                            if (loginResponse != null && loginResponse.isSuccess()) {
                                if (response.headers().get("Set-Cookie") != null) {
                                    String[] ff = response.headers().toString().split("Set-Cookie:");
                                    for (String cookies : ff) {
                                        if (cookies.split(";")[0].contains("x-sessionid=")
                                                && !cookies.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                            MISACache.getInstance().putStringEncrypt("COOKIE", cookies.split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                        }
                                    }
                                }

                                if (response.headers().names().contains("Set-Cookie")) {
                                    List<String> cookies = response.headers().values("Set-Cookie");
                                    for (String cookie : cookies) {
                                        if (cookie.split(";")[0].contains("x-sessionid=")
                                                && !cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                            MISACache.getInstance().putStringEncrypt("COOKIE",
                                                    cookie.split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                        }
                                    }
                                }

                                // Access requires the user's applications to contain the
                                // Recruitment entry; then the relogin flag is raised, the user and
                                // ID token are cached, and loginSuccess(true, null) is sent, so
                                // callers on this path receive no LoginResponse.
                                if (loginResponse.getTernantData().getUser().getApplications().contains("Recruitment")) {
                                    AmisApplication.isRelogin = true;
                                    MISACache.getInstance().setCacheUser(loginResponse.getTernantData().getUser());
                                    if (loginResponse.getTernantData().getUser().getMISAIDToken() != null) {
                                        MISACache.getInstance().putString("MISA_ID_TOKEN",
                                                loginResponse.getTernantData().getUser().getMISAIDToken());
                                    }
                                    callback.loginSuccess(true, null);
                                } else {
                                    // Without that application the caller gets an empty error
                                    // message plus a short error toast saying the company has no
                                    // access permission.
                                    callback.loginError("");
                                    ContextCommon.showToastError(context, context.getString(R.string.company_no_permission_access), Toast.LENGTH_SHORT);
                                }
                            } else if (loginResponse != null) {
                                // SubCode 18 is reported only through onForceTwoFactor, with no
                                // loginError call; other failures give the generic error and
                                // handleSubCode is not used.
                                if (loginResponse.getSubCode() == 18) {
                                    callback.onForceTwoFactor(loginResponse);
                                } else {
                                    callback.loginError(context.getString(R.string.ApplicationError));
                                }
                            } else {
                                callback.loginError(context.getString(R.string.ApplicationError));
                            }
                        } else {
                            callback.loginError(context.getString(R.string.ApplicationError));
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        callback.loginError(context.getString(R.string.ApplicationError));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Unlike the credential flows, a transport error here leaves the stored
                    // environment untouched.
                    callback.loginError(context.getString(R.string.ApplicationError));
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     * Api relogin by token and tenant
     * */
    public static void reLoginByTokenWithTenant(Context context,String tenant, @NonNull ILoginCallback callback) {
        try {
            // LoginCommon makes the request and hands back an already parsed TernantResponse, or
            // calls iCallbackFail when it has none.
            LoginCommon.INSTANCE.reLoginByTokenWithTenant(context,tenant, new vn.com.cyretro.amisrecuitment.event.ICallbackResponse<TernantResponse>() {
                @Override
                public void iCallbackResponse(TernantResponse response) {
                    if (response != null && response.isSuccess()) {
                        // The session value comes from the user's SessionID field rather than from
                        // Set-Cookie headers, and is cached before the data check below.
                        if (response.getTernantData() != null && response.getTernantData().getUser() != null && !MISACommon.isNullOrEmpty(response.getTernantData().getUser().SessionID)) {
                            MISACache.getInstance().putStringEncrypt("COOKIE", response.getTernantData().getUser().SessionID);
                        }
                        // A successful reply without data or user counts as an application error.
                        if (response.getTernantData() == null || response.getTernantData().getUser() == null) {
                            callback.loginError(context.getString(R.string.ApplicationError));
                            return;
                        }
                        // Same permission check and caching as the static loginWithTenant.
                        if (response.getTernantData().getUser().getApplications().contains("Recruitment")) {
                            AmisApplication.isRelogin = true;
                            MISACache.getInstance().setCacheUser(response.getTernantData().getUser());
                            if (response.getTernantData().getUser().getMISAIDToken() != null) {
                                MISACache.getInstance().putString("MISA_ID_TOKEN",
                                        response.getTernantData().getUser().getMISAIDToken());
                            }
                            callback.loginSuccess(true, null);
                        } else {
                            callback.loginError("");
                            ContextCommon.showToastError(context, context.getString(R.string.company_no_permission_access), Toast.LENGTH_SHORT);
                        }
                    } else if (response != null) {
                        if (response.getSubCode() == 18) {
                            callback.onForceTwoFactor(response);
                        } else {
                            callback.loginError(context.getString(R.string.ApplicationError));
                        }
                    } else {
                        callback.loginError(context.getString(R.string.ApplicationError));
                    }
                }

                @Override
                public void iCallbackFail() {
                    // The helper's failure carries no detail, so only the generic error is
                    // reported.
                    callback.loginError(context.getString(R.string.ApplicationError));
                }
            });
        } catch (Exception e) {
            // Only an exception thrown while starting the helper call is caught here; the callback
            // is not notified.
            MISACommon.handleException(e);
        }
    }

    /**
     * Khai báo interface callback sau khi gọi xong api
     */
    public interface ICallbackLoginWithTenant {
        /**
         * Receives the raw Retrofit response of the instance loginWithTenant; parsing and status
         * checks are left to the implementer.
         */
        void onCallSuccess(Response<ResponseBody> response);

        /**
         * Receives the throwable's message, which may be null.
         */
        void onCallFail(String respones);
    }

    /**
     * Overload of handleError for the tenant callback, with the same null tolerance and swallowing
     * of listener exceptions.
     */
    private void handleError(Throwable throwable, ICallbackLoginWithTenant callback) {
        if (callback != null) {
            try {
                callback.onCallFail(throwable.getMessage());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Overload of handleResponse for the tenant callback, forwarding the raw response unchanged.
     */
    private void handleResponse(Response<ResponseBody> response, ICallbackLoginWithTenant callback) {
        if (callback != null) {
            try {
                callback.onCallSuccess(response);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Gọi api đăng nhập bằng tenant
     *
     * @param tenantLogin
     * @param callback
     */
    public void loginWithTenant(RequestTenantLogin tenantLogin, ICallbackLoginWithTenant callback) {
        // Pass-through variant: it applies no parsing, session or cache handling and forwards
        // whatever arrives through handleResponse and handleError, so the caller must do that work
        // itself.
        try {
            ServiceRetrofit.newInstance().loginWithTenant(tenantLogin).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<ResponseBody>>() {

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Response<ResponseBody> response) {
                    handleResponse(response, callback);
                }

                @Override
                public void onError(Throwable e) {
                    handleError(e, callback);
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khai báo interface callback sau khi gọi xong api
     */
    public interface ICallbackResponse {
        /**
         * Receives the raw Retrofit response for the implementer to parse.
         */
        public void iCallbackResponse(Response<ResponseBody> responseStriong);

        public void iCallbackfail(String responseStriong);
    }

    /**
     * Khai báo interface callback sau khi gọi xong api đăng nhập
     */
    public interface ILoginCallback {

        /**
         * Called with the text to show; an empty string is sent on the missing-permission path,
         * for subCode 401 and for subCode 18 in login.
         */
        void loginError(String message);

        /**
         * isMultiTenants is true either for a multi-tenant credential reply with tenants or after
         * a tenant login, where loginResponse is null.
         */
        void loginSuccess(boolean isMultiTenants, LoginResponse loginResponse);

        /**
         * The default methods are no-ops, so implementers override only the two-factor and dialog
         * hooks they need.
         */
        default void navigateTwoFactor() {
        }

        default void onForceTwoFactor(LoginResponse loginResponse) {
        }

        /**
         * Overload used by the tenant login and tenant relogin flows, which receive a
         * TernantResponse.
         */
        default void onForceTwoFactor(TernantResponse tenantResponse) {
        }

        default void hideDialog() {
        }

    }

    /*
     *
     * Api relogin by token
     * */
    public static void reLoginByToken(Context context, String tenant, ObjectLogin objectLogin,@NonNull ILoginCallback callback) {
        // Token relogin lets LoginCommon make the request with the tenant, then applies login's
        // success, subCode 8 and error branches to the parsed LoginResponse, re-caching the
        // credentials from objectLogin. There is no outer try, so an exception from this call or
        // from the handler body propagates to the caller.
        LoginCommon.INSTANCE.reLoginByToken(tenant,context, new vn.com.cyretro.amisrecuitment.event.ICallbackResponse<LoginResponse>() {
            @Override
            public void iCallbackResponse(LoginResponse response) {
                if (response != null) {
                    // The session value comes from the user's SessionID field; a null response
                    // instead clears the stored environment and then reaches the final
                    // generic-error branch.
                    if (response.getData() != null && response.getData().getUser() != null && !MISACommon.isNullOrEmpty(response.getData().getUser().SessionID)) {
                        MISACache.getInstance().putStringEncrypt("COOKIE", response.getData().getUser().SessionID);
                    }
                } else {
                    MISACommon.setEnvironment(null);
                }
                if (response != null && response.isSuccess() || (response != null && !response.isSuccess() && response.getSubCode() == 9)) {
                    MISACache.getInstance().setPreferenceUsername(objectLogin.getUserName());
                    MISACache.getInstance().setPreferencePassword(objectLogin.getPassword());
                    // Unlike login, the access token object is null-checked before its token is
                    // read.
                    if (response.getData().isMultiTenants() && response.getData().getAccessToken() != null && response.getData().getAccessToken().getToken() != null) {
                        MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(response.getData().getAccessToken().getToken()));
                    }
                    if (response.getData().isMultiTenants() && response.getData().getListTenant() != null && response.getData().getListTenant().size() > 0) {
                        callback.loginSuccess(true, response);
                        MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(response.getData()));
                    } else {
                        callback.loginSuccess(false, response);
                        AmisApplication.isRelogin = true;
                        MISACache.getInstance().setCacheUser(response.getData().getUser());
                        MISACache.getInstance().putString("COMPANY_CODE", response.getData().getUser().getTenantCode());
                        if (response.getData().getUser().getMISAIDToken() != null)
                            MISACache.getInstance().putString("MISA_ID_TOKEN",
                                    response.getData().getUser().getMISAIDToken());
                    }
                } else if (response != null && response.getSubCode() == 8) {/*goto màn hinh 2 FA */
                    callback.hideDialog();
                    MISACache.getInstance().setPreferenceUsername(objectLogin.getUserName());
                    MISACache.getInstance().setPreferencePassword(objectLogin.getPassword());
                    MISACache.getInstance().putStringEncrypt("CACHE_TOKEN", MISACommon.getStringData(response.getData().getAccessToken().getToken()));
                    MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(response));
                    callback.navigateTwoFactor();
                } else if (response != null) {
                    // As in the SSO flow, subCode 18 triggers onForceTwoFactor and then loginError
                    // with the mapped text.
                    if (response.getSubCode() == 18) {
                        callback.onForceTwoFactor(response);
                    }
                    try {
                        callback.loginError(handleSubCode(context, response.getSubCode()));
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        callback.loginError(context.getString(R.string.ApplicationError));
                    }
                } else {
                    callback.loginError(context.getString(R.string.ApplicationError));
                }
            }

            @Override
            public void iCallbackFail() {
                // The helper's failure clears the stored environment and reports the generic
                // error.
                MISACommon.setEnvironment(null);
                callback.loginError(context.getString(R.string.ApplicationError));
            }
        });
    }
}
