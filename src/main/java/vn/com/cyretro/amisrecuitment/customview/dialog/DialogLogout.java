package vn.com.cyretro.amisrecuitment.customview.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Dialog xác nhận (đăng xuất, xóa...): tiêu đề, nội dung, nút Hủy và nút Đồng ý. Chỉ nút Đồng ý
 * gọi OnClickAccept.
 */
public class DialogLogout extends DialogFragment {
    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";

    private OnClickAccept onClickAccept;

    public static DialogLogout newInstance(String message, OnClickAccept onClickAccept) {
        return newInstance(null, message, onClickAccept);
    }

    /**
     * title null thì ẩn tiêu đề
     */
    public static DialogLogout newInstance(String title, String message, OnClickAccept onClickAccept) {
        DialogLogout dialog = new DialogLogout();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        dialog.setArguments(args);
        dialog.onClickAccept = onClickAccept;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_logout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvMessage = view.findViewById(R.id.tvMessage);
            Bundle args = getArguments();
            String title = args != null ? args.getString(TITLE) : null;
            tvTitle.setText(title);
            tvTitle.setVisibility(MISACommon.isNullOrEmpty(title) ? View.GONE : View.VISIBLE);
            tvMessage.setText(args != null ? args.getString(MESSAGE) : "");
            view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismissAllowingStateLoss());
            view.findViewById(R.id.tvAccept).setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (onClickAccept != null) {
                    onClickAccept.onClickAccept();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rộng 85% màn hình
        if (getDialog() != null && getDialog().getWindow() != null) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show(FragmentManager manager) {
        show(manager, DialogLogout.class.getSimpleName());
    }

    public interface OnClickAccept {
        void onClickAccept();
    }
}
