package vn.com.cyretro.amisrecuitment.customview.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import vn.com.cyretro.amisrecuitment.entity.LicenseEntity;

/**
 * Thông báo giấy phép: tiêu đề, nội dung và một nút lấy từ LicenseEntity. Nút có LinkButton thì
 * mở link đó, rồi đóng dialog. Khi dialog đóng (nút hoặc back) thì gọi IDismissCallback nếu có.
 */
public class DialogMessageAlertLicense extends DialogFragment {
    private LicenseEntity licenseEntity;
    private IDismissCallback callback;

    public static DialogMessageAlertLicense newInstance(LicenseEntity licenseEntity, IDismissCallback callback) {
        DialogMessageAlertLicense dialog = new DialogMessageAlertLicense();
        dialog.licenseEntity = licenseEntity;
        dialog.callback = callback;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_message_alert_license, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvBody = view.findViewById(R.id.tvBody);
            TextView tvButton = view.findViewById(R.id.tvButton);
            tvTitle.setText(MISACommon.getStringData(licenseEntity.getTitle()));
            tvBody.setText(MISACommon.getStringData(licenseEntity.getBody()));
            if (!MISACommon.isNullOrEmpty(licenseEntity.getTextButton())) {
                tvButton.setText(licenseEntity.getTextButton());
            }
            tvButton.setOnClickListener(v -> {
                String link = licenseEntity.getLinkButton();
                if (!MISACommon.isNullOrEmpty(link)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
                dismissAllowingStateLoss();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public void show(FragmentManager manager) {
        show(manager, DialogMessageAlertLicense.class.getSimpleName());
    }

    public interface IDismissCallback {
        void onDismiss();
    }
}
