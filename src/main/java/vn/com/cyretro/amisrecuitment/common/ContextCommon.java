/*
 * Static helpers that need a Context. The main path is error handling for service calls.
 * handleError logs the throwable; on HTTP 401 it logs in again with the account ID and password
 * decrypted from MISACache, entering the cached tenant when the account has several. It then posts
 * OnSuccessRelogin and reruns the failed request through ICallbackReLogin on the main thread.
 * getServiceUserInfo and getAllPermission use this path and call themselves again after a relogin.
 * The remaining helpers build avatar URLs and colors, post toasts through the main looper, hide or
 * show the soft keyboard and check connectivity.
 */
package vn.com.cyretro.amisrecuitment.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackNormal;
import vn.com.cyretro.amisrecuitment.customview.bottomsheet.BottomSheetModel;
import vn.com.cyretro.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.login.LoginData;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.amisrecuitment.entity.login.TernantResponse;
import vn.com.cyretro.amisrecuitment.event.EventForceTwoFactor;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.event.OnSuccessRelogin;
import vn.com.cyretro.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.amisrecuitment.service.MisaService;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginModel;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.twoverification.TwoFactorAuthActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.user.EnumTypeBottomSheet;

/**
 * Hàm dùng chung cần Context: đăng nhập lại khi hết phiên, quyền, avatar, toast, bàn phím, mạng.
 */
public class ContextCommon {

    /**
     * Bảng màu material cho avatar chữ
     */
    private static final int[] AVATAR_COLORS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFFF9800,
            0xFFFF5722, 0xFF795548, 0xFF607D8B
    };

    private static final int HTTP_UNAUTHORIZED = 401;

    //region Xử lý lỗi, đăng nhập lại

    /**
     * Xử lý lỗi khi gọi service. HTTP 401 (hết phiên): đăng nhập lại bằng tài khoản đã lưu rồi gọi
     * callbackReLogin để chạy lại request. Lỗi khác: báo iCallbackFail.
     */
    public static void handleError(Context context, Throwable throwable, ICallbackResponse callback, ICallbackReLogin callbackReLogin) {
        // Every throwable is logged first. When context is null the application context is used,
        // because the relogin calls LoginModel and may start an activity with it. A null callback
        // means errors other than 401 are dropped without notice.
        try {
            MISACommon.handleException(throwable);
            if (getHttpCode(throwable) == HTTP_UNAUTHORIZED) {
                reLogin(context != null ? context : AmisApplication.getInstance(), callback, callbackReLogin);
            } else if (callback != null) {
                callback.iCallbackFail();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Mã HTTP của lỗi từ Retrofit (cả HttpException của adapter RxJava2), -1 nếu không phải lỗi HTTP.
     */
    private static int getHttpCode(Throwable throwable) {
        // Retrofit's HttpException and the one from the separate RxJava2 adapter library are
        // distinct classes, so both are checked. Any other throwable, such as an IOException from
        // a dropped connection, yields -1 and is handled as an ordinary failure.
        if (throwable instanceof HttpException) {
            return ((HttpException) throwable).code();
        }
        if (throwable instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            return ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) throwable).code();
        }
        return -1;
    }

    /**
     * Đăng nhập lại bằng MISA ID/mật khẩu đã lưu; nhiều công ty thì vào lại công ty đang chọn.
     */
    private static void reLogin(Context context, ICallbackResponse callback, ICallbackReLogin callbackReLogin) {
        // The credentials are stored encrypted in MISACache and are decrypted here for the login
        // request.
        ObjectLogin objectLogin = new ObjectLogin(MISACache.getInstance().getStringDecrypt(AmisConstant.CACHE_MISA_ID),
                MISACache.getInstance().getStringDecrypt(AmisConstant.CACHE_PASSWORD));
        LoginModel.login(context, objectLogin, new LoginModel.ILoginCallback() {
            @Override
            public void loginError(String message) {
                if (callback != null) {
                    callback.iCallbackFail();
                }
            }

            @Override
            public void loginSuccess(boolean isMultiTenants, LoginResponse loginResponse) {
                // With several tenants, the request is rerun only after the second step,
                // loginWithTenant, succeeds. With a single tenant it is rerun immediately.
                if (isMultiTenants) {
                    loginWithTenant(context, loginResponse.getData(), callback, callbackReLogin);
                } else {
                    onReLoginSuccess(callbackReLogin);
                }
            }

            @Override
            public void navigateTwoFactor() {
                // Cần xác thực hai lớp: màn xác thực hoàn tất việc đăng nhập lại
                Intent intent = new Intent(context, TwoFactorAuthActivity.class);
                // This branch calls neither callback nor callbackReLogin, so the pending request
                // is not rerun here.
                intent.putExtra(AmisConstant.IS_RELOGIN, true);
                // The flag is needed because context may be the application context, and starting
                // an activity from a non-activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onForceTwoFactor(LoginResponse loginResponse) {
                // The forced two-factor step is handed to whatever subscribes to
                // EventForceTwoFactor, together with the URL and continue token from the login
                // data. The original request is not retried in this branch.
                EventBus.getDefault().post(new EventForceTwoFactor(loginResponse.getData().URL, loginResponse.getData().ContinueToken));
            }
        });
    }

    /**
     * Vào lại công ty (tenant) đang chọn sau khi đăng nhập nhiều công ty; xong thì chạy callbackReLogin.
     */
    public static void loginWithTenant(Context context, LoginData loginData, ICallbackReLogin callbackReLogin) {
        // This public entry passes no failure callback, so a failed tenant login reports nothing
        // to the caller.
        loginWithTenant(context, loginData, null, callbackReLogin);
    }

    private static void loginWithTenant(Context context, LoginData loginData, ICallbackResponse callback, ICallbackReLogin callbackReLogin) {
        try {
            // The request combines the decrypted token saved by the first login, the account ID
            // from loginData and the tenant ID, which is read from the cache without decryption,
            // unlike the token.
            RequestTenantLogin request = new RequestTenantLogin(MISACache.getInstance().getStringDecrypt(AmisConstant.CACHE_TOKEN),
                    loginData.getMISAID(), MISACache.getInstance().getString(AmisConstant.TENANT_ID));
            LoginModel.loginWithTenant(context, request, new LoginModel.ILoginCallback() {
                @Override
                public void loginError(String message) {
                    if (callback != null) {
                        callback.iCallbackFail();
                    }
                }

                @Override
                public void loginSuccess(boolean isMultiTenants, LoginResponse loginResponse) {
                    // isMultiTenants is ignored here because the tenant step always ends the
                    // relogin.
                    onReLoginSuccess(callbackReLogin);
                }

                @Override
                public void onForceTwoFactor(TernantResponse tenantResponse) {
                    EventBus.getDefault().post(new EventForceTwoFactor(tenantResponse.getTernantData().URL,
                            tenantResponse.getTernantData().ContinueToken));
                }
            });
        } catch (Exception e) {
            // If building the request throws, for example because loginData is null, the error is
            // only logged and neither callback runs.
            MISACommon.handleException(e);
        }
    }

    /**
     * Đăng nhập lại xong: báo OnSuccessRelogin và chạy lại request (sau khi LoginModel lưu xong phiên mới).
     */
    private static void onReLoginSuccess(ICallbackReLogin callbackReLogin) {
        // The work is posted to the main looper so EventBus subscribers and the retried request
        // run on the UI thread, whichever thread the login callback arrived on. The event is
        // posted before the retry.
        new Handler(Looper.getMainLooper()).post(() -> {
            EventBus.getDefault().post(new OnSuccessRelogin());
            if (callbackReLogin != null) {
                callbackReLogin.onCallbackReLogin();
            }
        });
    }
    //endregion

    //region Thông tin người dùng, quyền

    /**
     * Lấy thông tin người dùng và lưu json vào cache USER_INFO.
     */
    public static void getServiceUserInfo() {
        try {
            // On a 401 the relogin reruns this same method through a method reference. Other
            // errors are only logged because no ICallbackResponse is passed.
            ServiceRetrofit.newInstance().getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response != null && response.isSuccess()) {
                            // The whole response object is stored, not just its data, so readers
                            // of USER_INFO must parse the wrapper.
                            MISACache.getInstance().putString(MisaService.USER_INFO, MISACommon.convertObjectToJson(response));
                        }
                    }, throwable -> handleError(AmisApplication.getInstance(), throwable, null, ContextCommon::getServiceUserInfo));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void getAllPermission(boolean isShowError) {
        getAllPermission(isShowError, null);
    }

    /**
     * Lấy toàn bộ quyền, lưu vào cache PERMISSION_DETAIL rồi báo PermissionEvent và gọi callback
     * (kể cả khi lấy lỗi, khi đó cache quyền cũ được giữ).
     *
     * @param isShowError hiện toast khi lấy quyền lỗi
     */
    public static void getAllPermission(boolean isShowError, IEventCallbackNormal callback) {
        // The application context is used so the toast and the error path do not depend on a
        // screen that may be gone when the response arrives.
        Context context = AmisApplication.getInstance();
        try {
            ServiceRetrofit.newInstance().getAllPermission()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // A success flag without data counts as a failure, so an empty result
                        // never overwrites the cached permissions.
                        boolean isSuccess = response != null && response.isSuccess() && response.getData() != null;
                        if (isSuccess) {
                            MISACache.getInstance().putString(AmisConstant.PERMISSION_DETAIL, MISACommon.convertObjectToJson(response.getData()));
                        } else if (isShowError) {
                            showToastError(context, context.getString(R.string.ApplicationError), Toast.LENGTH_SHORT);
                        }
                        // PermissionEvent is posted on both outcomes and carries whether the cache
                        // was updated. The callback also runs on both outcomes.
                        EventBus.getDefault().post(new PermissionEvent(isSuccess));
                        if (callback != null) {
                            callback.eventCallback();
                        }
                    }, throwable -> {
                        // On an error, PermissionEvent(false) is posted at once, even when a 401
                        // relogin will rerun the request and post a second event.
                        EventBus.getDefault().post(new PermissionEvent(false));
                        // For errors other than 401, iCallbackFail shows the toast and runs
                        // callback. If the relogin fails, the same iCallbackFail runs. If the
                        // relogin succeeds, the method runs again with the same arguments, and
                        // callback fires from that second run.
                        handleError(context, throwable, new ICallbackResponse<Object>() {
                            @Override
                            public void iCallbackResponse(Object response) {
                            }

                            @Override
                            public void iCallbackFail() {
                                if (isShowError) {
                                    showToastError(context, context.getString(R.string.ApplicationError), Toast.LENGTH_SHORT);
                                }
                                if (callback != null) {
                                    callback.eventCallback();
                                }
                            }
                        }, () -> getAllPermission(isShowError, callback));
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tải avatar người dùng (kèm header phiên); lỗi thì hiện chữ viết tắt trên nền đỏ.
     */
    public static void loadAvatar(Context context, ImageView ivAvatar, TextView tvAvatar) {
        try {
            // The decrypted cookie from MISACache is sent as the SESSION_ID header of the image
            // request.
            GlideUrl glideUrl = new GlideUrl(MISACommon.getAvatarUrl(), new LazyHeaders.Builder()
                    .addHeader(AmisConstant.SESSION_ID, MISACache.getInstance().getStringDecrypt(AmisConstant.COOKIE))
                    .build());
            Glide.with(context)
                    .load(glideUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves Glide's own error handling for the target in
                            // place. The red circle and the initials are the visible fallback.
                            ivAvatar.setBackgroundResource(R.drawable.circle_red);
                            tvAvatar.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The initials are hidden only once an image is ready and shown on
                            // failure, so their visibility follows the last load.
                            tvAvatar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(ivAvatar);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static String getUrlAvatar(String avatarID) {
        // Returns a URL for a 150 by 150 image. avatarID is concatenated without URL encoding, so
        // it must already be URL-safe.
        return MisaService.Service + "/APIS/PlatformAPI/api/Avatar?avatarID=" + avatarID + "&width=150&height=150";
    }

    public static String getUrlAvatarID(String userID) {
        // For user avatars, the user ID is used directly as the avatar ID.
        return getUrlAvatar(userID);
    }

    public static String getUrlAvatarCandidateID(String candidateID) {
        return MisaService.Service + "/APIS/RecruitmentAPI/api/Candidate/Avatar?candidateID=" + candidateID + "&width=150&height=150";
    }
    //endregion

    //region Avatar chữ, màu

    /**
     * Chữ viết tắt: chữ đầu của từ đầu và từ cuối, vd "Nguyễn Văn An" -> "NA".
     */
    public static String getShortName(String name) {
        if (MISACommon.isNullOrEmpty(name)) {
            return "";
        }
        // Splitting on runs of whitespace after trim keeps extra spaces from producing empty
        // words. For example, "ab  cd ef " gives "AE". A single word yields one letter.
        String[] words = name.trim().split("\\s+");
        String shortName = words[0].substring(0, 1);
        if (words.length > 1) {
            shortName += words[words.length - 1].substring(0, 1);
        }
        return shortName.toUpperCase();
    }

    public static int getMatRamdomColor(Context context) {
        // Each call picks a random entry, so the same person can get a different color every time;
        // getUserAvatarColor gives a stable color. The context argument is not used.
        return AVATAR_COLORS[new Random().nextInt(AVATAR_COLORS.length)];
    }

    /**
     * Màu cố định theo người dùng
     */
    public static int getUserAvatarColor(String userID, Context context) {
        if (userID == null) {
            return AVATAR_COLORS[0];
        }
        // The remainder is taken before abs, so a negative hashCode still yields an index from 0
        // to 14. For example, a hashCode of -17 gives -17 % 15 = -2, and abs makes it 2.
        return AVATAR_COLORS[Math.abs(userID.hashCode() % AVATAR_COLORS.length)];
    }

    public static int getCandidateAvatarColor(int candidateID, Context context) {
        // The numeric ID is mapped the same way: candidate 32 gives 32 % 15 = 2, which is the
        // third color.
        return AVATAR_COLORS[Math.abs(candidateID % AVATAR_COLORS.length)];
    }

    /**
     * Icon trạng thái tin tuyển dụng: 1 đang tuyển, 2 nội bộ, 3 đã đóng, 4 nháp, 5 ngừng nhận hồ sơ.
     */
    public static int getImageIDByStatus(int status) {
        // Status 3 and any unlisted value fall through to the closed icon.
        switch (status) {
            case 1:
                return R.drawable.ic_recruitment_status_public;
            case 2:
                return R.drawable.ic_recruitment_status_private;
            case 4:
                return R.drawable.ic_recruitment_status_draft;
            case 5:
                return R.drawable.ic_recruitment_status_stop;
            default:
                return R.drawable.ic_recruitment_status_closed;
        }
    }
    //endregion

    //region View

    /**
     * Các dòng của màn thông tin người dùng (ngôn ngữ phải ở dòng đầu).
     */
    public static List<BottomSheetModel> getDataDummyInfoProduct(Context context) {
        List<BottomSheetModel> data = new ArrayList<>();
        data.add(new BottomSheetModel(context.getString(R.string.common_user_language), R.drawable.ic_user_language, EnumTypeBottomSheet.LANGUAGE));
        data.add(new BottomSheetModel(context.getString(R.string.common_user_reward_point), R.drawable.ic_giftbox, EnumTypeBottomSheet.MISA_POINT));
        data.add(new BottomSheetModel(context.getString(R.string.common_user_rate_app), R.drawable.ic_user_rate_app, EnumTypeBottomSheet.RATE_APP));
        data.add(new BottomSheetModel(context.getString(R.string.common_user_support), R.drawable.ic_user_support, EnumTypeBottomSheet.FEED_BACK));
        data.add(new BottomSheetModel(context.getString(R.string.common_user_product_info), R.drawable.ic_user_product_info, EnumTypeBottomSheet.PRODUCT_INFORMATION));
        data.add(new BottomSheetModel(context.getString(R.string.common_user_log_out), R.drawable.ic_user_log_out, EnumTypeBottomSheet.LOG_OUT));
        return data;
    }

    /**
     * View không có dữ liệu theo loại NoDataLayout.ETypeNoData; text rỗng thì dùng text mặc định.
     */
    public static View getEmptyView(Context context, String typeNoData, String text) {
        NoDataLayout noDataLayout = new NoDataLayout(context);
        noDataLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        noDataLayout.setTypeNoData(typeNoData, NoDataLayout.TYPE_MAIN);
        if (!MISACommon.isNullOrEmpty(text)) {
            noDataLayout.setTextNoData(text);
        }
        return noDataLayout;
    }

    public static int convertDpToPx(float dp, Context context) {
        // dp is rounded to a whole number before conversion, so 1.5 dp becomes 2 dp.
        return MISACommon.convertDpToPixel(Math.round(dp), context);
    }

    /**
     * Gọi callback trên main thread sau delay.
     *
     * @param timeUnit null là mili giây
     */
    public static Disposable getDisposableFromSubscribeWith(long delay, TimeUnit timeUnit, IEventCallbackNormal callback) {
        // The caller must keep the returned Disposable, for example in a CompositeDisposable, and
        // dispose it to cancel the pending callback. Errors are only logged.
        return Observable.timer(delay, timeUnit != null ? timeUnit : TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (callback != null) {
                        callback.eventCallback();
                    }
                }, MISACommon::handleException);
    }

    public static void sendToActionView(Context context, String url) {
        MISACommon.openWebpage(context, url);
    }

    /**
     * Đổi ngôn ngữ ("vi", "en") cho resources và locale mặc định.
     */
    public static void setLocale(String language, Resources resources) {
        if (MISACommon.isNullOrEmpty(language) || resources == null) {
            return;
        }
        // Locale.setDefault also changes the process-wide default, so formatting done elsewhere
        // follows the chosen language.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    //endregion

    //region Toast

    public static void showToast(Context context, String message) {
        // Despite its name, this uses the same plain Toast path as showToastError, with a short
        // duration.
        showToastError(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * This can be called from any thread. The toast is built with the application context, so it
     * does not depend on the calling activity still being alive.
     */
    public static void showToastError(Context context, String message, int duration) {
        if (context == null || MISACommon.isNullOrEmpty(message)) {
            return;
        }
        // Toast phải tạo trên main thread
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context.getApplicationContext(), message, duration).show());
    }
    //endregion

    //region Bàn phím

    public static void hideKeyBoard(Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view is used so a window token is still available for
        // hiding the keyboard.
        hideKeyBoard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideKeyBoard(Context context, View view) {
        try {
            if (context == null || view == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyBoard(activity);
    }

    /**
     * Ẩn bàn phím của rootView; bỏ focus khỏi focusView nếu có.
     */
    public static void hideKeyboard(Activity activity, View rootView, View focusView) {
        if (focusView != null) {
            // Focus is cleared first. The keyboard is then hidden with rootView's token, or with
            // the focused view or decor view when rootView is null.
            focusView.clearFocus();
        }
        if (rootView != null) {
            hideKeyBoard(activity, rootView);
        } else {
            hideKeyBoard(activity);
        }
    }

    /**
     * Focus và mở bàn phím ngay.
     */
    public static void setFocusNoDelay(Context context, View editText) {
        try {
            // showSoftInput acts on the view that holds focus, which is why focus is requested
            // first.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private static Activity getActivity(Context context) {
        // ContextWrapper layers are unwrapped until an Activity is found. The application context
        // ends the loop on a non-wrapper base and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
    //endregion

    //region Mạng, chuỗi

    public static boolean checkNetwork(Context context) {
        try {
            // A null context falls back to the application. Any exception, such as a missing
            // network-state permission, yields false.
            Context ctx = context != null ? context : AmisApplication.getInstance();
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
            // isConnected reports an active connected network, not that any server is reachable.
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
    }

    /**
     * Kiểm tra mạng; không có mạng thì báo toast.
     */
    public static boolean checkNetworkWithToast(Context context) {
        boolean isConnected = checkNetwork(context);
        if (!isConnected) {
            // The message is loaded with the resolved context, so it still works when null was
            // passed in.
            Context ctx = context != null ? context : AmisApplication.getInstance();
            showToastError(ctx, ctx.getString(R.string.common_no_network), Toast.LENGTH_SHORT);
        }
        return isConnected;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String stripAcents(String s) {
        return MISACommon.stripAcents(s);
    }
    //endregion
}
