/*
 * Base class for centered dialogs. A subclass supplies the layout, a width in pixels and a show
 * tag. onCreateDialog removes the title bar, onCreateView inflates the layout and onViewCreated
 * hands the root to initView. onStart then sizes the window to getDialogWidth by wrap-content
 * height on a transparent background, so the dialog's visible shape comes from the layout's own
 * background. This base binds no views; initView receives only the inflated root.
 */
package vn.com.cyretro.amisrecuitment.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.toast.MisaToast;

/**
 * Base dialog: nội dung từ getLayout(), rộng getDialogWidth(), nền trong suốt.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    public abstract void initView(View view);

    /**
     * Chiều rộng dialog (px)
     */
    public abstract int getDialogWidth();

    public abstract int getLayout();

    /**
     * Tag khi show, null thì dùng tên class
     */
    public abstract String getTAG();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature has to be requested before the dialog's content is set, which is why
        // it happens right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The dialog and its window can both be null, for example when the fragment is not
            // shown as a dialog. Width and background are therefore applied only when both exist.
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiện thị báo lỗi, bỏ qua chuỗi rỗng
     */
    public void showToastError(String message) {
        // This also returns when the fragment is detached, because getContext is null then and the
        // toast needs a context.
        if (MISACommon.isNullOrEmpty(message) || getContext() == null) return;
        new MisaToast(getContext(), message, 0, MisaToast.ToastType.ERROR).show();
    }

    /**
     * The tag falls back to the simple class name when getTAG returns null. Exceptions from show
     * are logged by MISACommon.handleException rather than rethrown.
     */
    public void show(FragmentManager manager) {
        try {
            String tag = getTAG() != null ? getTAG() : getClass().getSimpleName();
            show(manager, tag);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
