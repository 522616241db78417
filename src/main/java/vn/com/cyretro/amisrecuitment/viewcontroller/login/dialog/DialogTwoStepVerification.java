/*
 * Lets the user pick another channel for receiving the two-factor code. initView shows the email
 * and phone rows only when LoginWithOTPAnotherWay holds a value for them, while the
 * authenticator-app row is always shown. A pick closes the dialog and then passes one of the TYPE_
 * constants to IChooseTypeCallback; cancel closes it with no callback. Instances have to come from
 * newInstance, which is the only place the data and the callback are set.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login.dialog;

import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;

/**
 * Chọn cách khác để nhận mã xác thực 2 lớp: 0 email, 1 số điện thoại, 2 ứng dụng xác thực.
 * Chọn xong thì đóng dialog và báo loại đã chọn để gửi lại mã.
 */
public class DialogTwoStepVerification extends BaseDialogFragment {
    /**
     * The numbers passed to onChooseType; the receiver has to map these same values to its
     * channels.
     */
    public static final int TYPE_EMAIL = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_APP = 2;

    private LoginWithOTPAnotherWay anotherWay;
    private IChooseTypeCallback callback;

    /**
     * Sets plain fields instead of fragment arguments; a null anotherWay hides both the email and
     * phone rows, and a null callback makes a pick only close the dialog.
     */
    public static DialogTwoStepVerification newInstance(LoginWithOTPAnotherWay anotherWay, IChooseTypeCallback callback) {
        DialogTwoStepVerification dialog = new DialogTwoStepVerification();
        dialog.anotherWay = anotherWay;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void initView(View view) {
        try {
            TextView tvEmail = view.findViewById(R.id.tvEmail);
            TextView tvPhone = view.findViewById(R.id.tvPhone);
            View lnEmail = view.findViewById(R.id.lnEmail);
            View lnPhone = view.findViewById(R.id.lnPhone);
            // Chỉ hiện email / số điện thoại khi tài khoản có
            String email = anotherWay != null ? anotherWay.Email : null;
            String phone = anotherWay != null ? anotherWay.PhoneNumber : null;
            // For example, with Email null and PhoneNumber set, only the phone and
            // authenticator-app rows are visible.
            lnEmail.setVisibility(MISACommon.isNullOrEmpty(email) ? View.GONE : View.VISIBLE);
            lnPhone.setVisibility(MISACommon.isNullOrEmpty(phone) ? View.GONE : View.VISIBLE);
            tvEmail.setText(MISACommon.getStringData(email));
            tvPhone.setText(MISACommon.getStringData(phone));
            lnEmail.setOnClickListener(v -> choose(TYPE_EMAIL));
            lnPhone.setOnClickListener(v -> choose(TYPE_PHONE));
            view.findViewById(R.id.lnApp).setOnClickListener(v -> choose(TYPE_APP));
            view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        } catch (Exception ex) {
            // Any failure here is only passed to handleException, which can leave some rows
            // without click handlers.
            MISACommon.handleException(ex);
        }
    }

    private void choose(int type) {
        // Closes the dialog before notifying, so it is already dismissed even if the callback
        // opens another screen or throws.
        dismiss();
        if (callback != null) {
            callback.onChooseType(type);
        }
    }

    @Override
    public int getDialogWidth() {
        // Screen width minus _20sdp, which leaves that margin shared between the two sides of the
        // dialog.
        return MISACommon.getScreenWidth(getActivity()) - getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_two_step_verification;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    public interface IChooseTypeCallback {
        void onChooseType(int type);
    }
}
