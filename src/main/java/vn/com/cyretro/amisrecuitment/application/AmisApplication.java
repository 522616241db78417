package vn.com.cyretro.amisrecuitment.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Application: giữ instance dùng chung và activity đang mở.
 */
public class AmisApplication extends Application {

    private static AmisApplication instance;

    /**
     * Cho phép các model gọi service. Mặc định true để mở lại app với phiên đã lưu (Splash -> Main)
     * vẫn tải dữ liệu; màn đăng nhập tắt đi, đăng nhập thành công bật lại.
     */
    public static boolean isRelogin = true;

    /**
     * Kết quả kiểm tra thoả thuận dịch vụ (MainActivity ghi, FCMService đọc).
     */
    public static boolean isServiceAgreement = false;

    /**
     * Activity đang mở gần nhất, null khi không còn activity nào.
     */
    public AppCompatActivity currentActivity;

    public static AmisApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Chỉ xoá khi activity bị huỷ chính là activity đang giữ
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    private void setCurrentActivity(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            currentActivity = (AppCompatActivity) activity;
        }
    }
}
