package vn.com.cyretro.amisrecuitment.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.common.Navigator;
import vn.com.cyretro.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amisrecuitment.customview.toast.MisaToast;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

/**
 * Base activity không presenter: layout getFormID(), CompositeDisposable từ
 * initCompositeDisposable() (huỷ ở onDestroy), dialog loading và toast.
 */
public abstract class BaseNormalActivity extends AppCompatActivity implements IBaseView {

    protected CompositeDisposable compositeDisposable;

    /**
     * navigator dùng để chuyển màn
     */
    protected Navigator mNavigator;

    private CustomProgressDialog mDialog;

    public abstract int getFormID();

    /**
     * Lấy tên màn để báo lỗi
     */
    public abstract String getTrackName();

    /**
     * Khởi tạo view/dữ liệu của màn, chạy sau setContentView
     */
    public abstract void activityGettingStarted();

    /**
     * Init subcription của các api
     */
    public abstract CompositeDisposable initCompositeDisposable();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(MISACommon.setLocale(base));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Áp ngôn ngữ đã chọn trước khi inflate layout
            String language = MISALanguageCache.getInstance().getString("CACHE_LANGUAGE");
            if (language != null) {
                ContextCommon.setLocale(language, getResources());
            }
            setContentView(getFormID());
            mNavigator = new Navigator(this);
            compositeDisposable = initCompositeDisposable();
            onBeforeGettingStarted();
            activityGettingStarted();
            Log.e("CurrenScreen", getClass().getSimpleName());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Chạy ngay trước activityGettingStarted (BaseActivity tạo presenter tại đây)
     */
    void onBeforeGettingStarted() {
    }

    @Override
    protected void onDestroy() {
        hideDialogLoading();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showDiloagLoading() {
        try {
            // Một dialog cho mỗi màn, dùng lại
            if (mDialog == null) {
                mDialog = MISACommon.showProgressDialog(this);
                mDialog.setCancelable(true);
            }
            if (!mDialog.isShowing() && !isFinishing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hideDialogLoading() {
        Dialog dialog = this.mDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Hiện thị báo lỗi, bỏ qua chuỗi rỗng
     */
    public void showToastError(String message) {
        if (MISACommon.isNullOrEmpty(message)) return;
        new MisaToast(this, message, 0, MisaToast.ToastType.ERROR).show();
    }
}
