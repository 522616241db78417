/*
 * Alert built from a LicenseEntity passed to newInstance. Its title and body come from the entity.
 * The button keeps the layout's label unless the entity supplies its own text. The button opens
 * the entity's link when there is one and then dismisses the dialog. Dismissal by the button or by
 * back reaches onDismiss, which forwards to the callback.
 */
package vn.com.cyretro.amisrecuitment.customview.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.LicenseEntity;

/**
 * Thông báo giấy phép: tiêu đề, nội dung và một nút lấy từ LicenseEntity. Nút có LinkButton thì
 * mở link đó, rồi đóng dialog. Khi dialog đóng (nút hoặc back) thì gọi IDismissCallback nếu có.
 */
public class DialogMessageAlertLicense extends BaseDialogFragment {
    /**
     * Both fields are held in the fragment itself rather than in arguments, and newInstance sets
     * both.
     */
    private LicenseEntity licenseEntity;
    private IDismissCallback callback;

    public static DialogMessageAlertLicense newInstance(LicenseEntity licenseEntity, IDismissCallback callback) {
        DialogMessageAlertLicense dialog = new DialogMessageAlertLicense();
        dialog.licenseEntity = licenseEntity;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void initView(View view) {
        try {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvBody = view.findViewById(R.id.tvBody);
            TextView tvButton = view.findViewById(R.id.tvButton);
            tvTitle.setText(MISACommon.getStringData(licenseEntity.getTitle()));
            tvBody.setText(MISACommon.getStringData(licenseEntity.getBody()));
            // Null or empty button text keeps the layout's default label.
            if (!MISACommon.isNullOrEmpty(licenseEntity.getTextButton())) {
                tvButton.setText(licenseEntity.getTextButton());
            }
            tvButton.setOnClickListener(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View v) {
        String link = licenseEntity.getLinkButton();
        if (!MISACommon.isNullOrEmpty(link)) {
            // Opening the link has its own try, so a failure such as no app able to view the link
            // still lets the dialog close below.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public int getDialogWidth() {
        // For example, a screen 720 px wide gives (int)(720 × 0.85) = 612 px.
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_message_alert_license;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first so the fragment finishes its own dismissal before the callback runs.
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public interface IDismissCallback {
        void onDismiss();
    }
}
