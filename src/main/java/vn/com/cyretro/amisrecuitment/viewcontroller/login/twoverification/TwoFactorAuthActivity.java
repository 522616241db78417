/*
 * Runs the second login step, where the user enters a six-digit code from an authenticator app,
 * email or phone. On start it reads the cached login data and token, asks the presenter for the
 * other available channels, and keeps the answer so the user can switch channel and request a new
 * code. Pressing login sends the code, the remember choice, the channel flag and the cached token
 * through the presenter. Errors arrive either through onFail or as an EventBus event, so the
 * activity registers on start and unregisters in onDestroy. After success it opens tenant
 * selection or the main screen; when it was started for one chosen tenant, it logs into that
 * tenant, checks the license and then opens the main screen.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login.twoverification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chinalwb.are.android.inner.Html;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogMessageAlertLicense;
import vn.com.cyretro.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.login.ListTenantItem;
import vn.com.cyretro.amisrecuitment.entity.login.LoginData;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.OTPEntity;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.ResendOTPEntity;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.TokenEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.event.ILicenseCallBack;
import vn.com.cyretro.amisrecuitment.event.OnErrorTwoFactorAuthEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.IntroActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginModel;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.TernantCompanyActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.dialog.DialogTwoStepVerification;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainModel;

public class TwoFactorAuthActivity extends BaseActivity<TwoFactorAuthPresenter> implements ITwoFactorContact.ITwoFactorAuthView {
    public Unbinder unbinder;
    @BindView(R.id.edtVerificationCode)
    EditText edtVerificationCode;
    @BindView(R.id.cbCheck)
    AppCompatCheckBox cbCheck;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAnotherWay)
    TextView tvAnotherWay;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.lnVerificationCode)
    LinearLayout lnVerificationCode;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvBackToLogin)
    TextView tvBackToLogin;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.lnClearText)
    LinearLayout lnClearText;
    @BindView(R.id.lnMainContent)
    LinearLayout lnMainContent;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    /**
     * Other verification channels returned by the presenter: the email, phone number and access
     * token used by the channel dialog and by resend requests. It stays null until
     * onSuccessLoginWithOTPAnotherWay runs.
     */
    private LoginWithOTPAnotherWay loginWithOTPAnotherWay;
    /**
     * Sent as OTPEntity.UseAppAuthenticator. It is set from the cached login data at start and
     * replaced whenever the user picks a channel in the dialog, where only the app channel makes
     * it true.
     */
    private boolean isUseAppAuthenticator = false;
    private ObjectLogin login;
    private LoginResponse loginResponse;
    /**
     * Read from the IS_FROM_LOGIN_SCREEN extra, with true as the default when the extra is absent.
     * False means the screen was opened for one tenant, so onSuccessLogin logs into that tenant
     * instead of routing by tenant count.
     */
    private boolean isFromLoginScreen = true;
    public static final String ITEM_TENANT_COMPANY = "ITEM_TENANT_COMPANY";
    public static final String IS_FROM_LOGIN_SCREEN = "IS_FROM_LOGIN_SCREEN";
    /**
     * Parsed from the ITEM_TENANT_COMPANY extra only when isFromLoginScreen is false, so it is
     * null on the login-screen path. directToMainActivity copies its fields into the cache.
     */
    private ListTenantItem itemTenant;

    @Override
    public int getFormID() {
        return R.layout.activity_two_factor_auth;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public TwoFactorAuthPresenter getPresenter() {
        // Hands the presenter this activity as its view, together with the base class's
        // compositeDisposable.
        return new TwoFactorAuthPresenter(this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDataScreen = false;
    }

    @Override
    public void activityGettingStarted() {
        try {
            Intent intent = getIntent();
            isFromLoginScreen = intent.getBooleanExtra(IS_FROM_LOGIN_SCREEN, true);
            if (!isFromLoginScreen) {
                itemTenant = MISACommon.convertJsonToObject(intent.getStringExtra(ITEM_TENANT_COMPANY), ListTenantItem.class);
            }
            MISACommon.setFullStatusBarLight(this);
            // Views must be bound before the lines below touch btnLogin, tvTitle or
            // edtVerificationCode.
            unbinder = ButterKnife.bind(this);
            // Registration lets OnErrorTwoFactorAuthEvent receive error events; onDestroy undoes
            // it.
            EventBus.getDefault().register(this);
            // The button starts dimmed and disabled because the code field is empty; the text
            // watcher below enables it.
            btnLogin.setAlpha(0.6f);
            btnLogin.setEnabled(false);
            // Credentials come from the BUNDLE_LOGIN JSON extra when it is present, otherwise from
            // the decrypted cached user name and password.
            if (getIntent().getStringExtra("BUNDLE_LOGIN") == null) {
                login = new ObjectLogin();
                login.setPassword(MISACache.getInstance().getStringDecrypt("CACHE_PASSWORD"));
                login.setUserName(MISACache.getInstance().getStringDecrypt("CACHE_MISA_ID"));
            } else {
                login = MISACommon.convertJsonToObject(getIntent().getStringExtra("BUNDLE_LOGIN"), ObjectLogin.class);
            }
            // The keyboard for the code field is opened 200 ms later through a posted Handler
            // task, not during this setup.
            new Handler().postDelayed(() -> MISACommon.showKeyboardWithEditText(edtVerificationCode), 200);
            // The cached first-step result decides whether the app authenticator is the active
            // channel. onSuccessLoginWithOTPAnotherWay reads it again to pick the title.
            String data = MISACache.getInstance().getString("LOGIN_DATA", "");
            loginResponse = MISACommon.convertJsonToObject(data, LoginResponse.class);
            if (loginResponse.getData().UseAppAuthenticator) {
                isUseAppAuthenticator = true;
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_app)));
            }

            // Fetches the alternative channels with the cached token as soon as the screen starts;
            // the reply arrives in onSuccessLoginWithOTPAnotherWay.
            TokenEntity tokenEntity = new TokenEntity();
            tokenEntity.Token = MISACache.getInstance().getStringDecrypt("CACHE_TOKEN");
            presenter.loginWithOTPAnotherWay(tokenEntity);
            edtVerificationCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().isEmpty() || s.toString().length() != 6) {
                        btnLogin.setAlpha(0.6f);
                        btnLogin.setEnabled(false);
                    } else {
                        btnLogin.setAlpha(1f);
                        btnLogin.setEnabled(true);
                    }
                    lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border_blue);
                    lnClearText.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
                }
            });
            initFocusEditText();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initFocusEditText() {
        try {
            // Blue border while the field has focus, plain border once focus leaves it.
            edtVerificationCode.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border_blue);
                } else {
                    lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onSuccessLoginWithOTPAnotherWay(LoginWithOTPAnotherWay loginWithOTPAnotherWay) {
        try {
            hideDialogLoading();
            this.loginWithOTPAnotherWay = loginWithOTPAnotherWay;
            if (loginResponse.getData().UseAppAuthenticator) {
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_app)));
            } else if (loginResponse.getData().UseEmail) {
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_email, loginWithOTPAnotherWay.Email)));
            } else {
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_phone, loginWithOTPAnotherWay.PhoneNumber)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.btnLogin, R.id.tvBackToLogin, R.id.lnClearText, R.id.ivBack,
            R.id.tvAnotherWay, R.id.lnBackground})
    public void onViewClicked(View view) {
        // Cases that return skip the shared exit after the switch; only ivBack breaks and runs it.
        switch (view.getId()) {
            case R.id.tvAnotherWay:
                // The dialog callback receives the chosen channel type. It updates the title,
                // clears the code and the error text, and asks the presenter to resend a code over
                // that channel using the access token from loginWithOTPAnotherWay.
                DialogTwoStepVerification.newInstance(loginWithOTPAnotherWay, type -> {
                    isUseAppAuthenticator = type == DialogTwoStepVerification.TYPE_APP;
                    if (type == DialogTwoStepVerification.TYPE_EMAIL) {
                        tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_email, loginWithOTPAnotherWay.Email)));
                    } else if (type == DialogTwoStepVerification.TYPE_PHONE) {
                        tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_phone, loginWithOTPAnotherWay.PhoneNumber)));
                    } else {
                        tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_app)));
                    }
                    new Handler().postDelayed(() -> MISACommon.showKeyboardWithEditText(edtVerificationCode), 200);
                    ResendOTPEntity resendOTPEntity = new ResendOTPEntity();
                    resendOTPEntity.SendType = type;
                    resendOTPEntity.Token = loginWithOTPAnotherWay.AccessToken.getToken();
                    btnLogin.setEnabled(true);
                    btnLogin.setAlpha(1f);
                    edtVerificationCode.setText(null);
                    tvError.setVisibility(View.GONE);
                    presenter.resendOTP(resendOTPEntity);
                }).show(getSupportFragmentManager());
                return;
            case R.id.lnClearText:
                edtVerificationCode.setText(null);
                return;
            case R.id.lnBackground:
                ContextCommon.hideKeyBoard(this, edtVerificationCode);
                return;
            case R.id.btnLogin:
                showDiloagLoading();
                // Remember carries the checkbox state, and the token is read again from the cache
                // on each press rather than kept in a field.
                OTPEntity otpEntity = new OTPEntity();
                otpEntity.OTP = edtVerificationCode.getText().toString();
                otpEntity.Remember = cbCheck.isChecked();
                otpEntity.UseAppAuthenticator = isUseAppAuthenticator;
                otpEntity.Token = MISACache.getInstance().getStringDecrypt("CACHE_TOKEN");
                presenter.loginWithOTP(otpEntity);
                return;
            case R.id.tvBackToLogin:
                // With IS_RELOGIN the user goes to LoginActivity; otherwise this screen closes and
                // returns to whatever opened it.
                if (getIntent().getBooleanExtra("IS_RELOGIN", false)) {
                    Intent intent = new Intent(TwoFactorAuthActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }
                return;
            case R.id.ivBack:
                break;
            default:
                return;
        }
        // On relogin the back icon opens IntroActivity, whereas tvBackToLogin opens LoginActivity;
        // otherwise the screen closes.
        if (getIntent().getBooleanExtra("IS_RELOGIN", false)) {
            Intent intent = new Intent(TwoFactorAuthActivity.this, IntroActivity.class);
            startActivity(intent);
        } else
            finish();
    }

    @Override
    public void onSuccessLogin(boolean hasMultipleTenants, LoginResponse loginResponse) {
        try {
            // Overwrites the cached LOGIN_DATA with the new login data; the tenant branch below
            // reads this value back. The loginResponse parameter shadows the field of the same
            // name.
            MISACache.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse.getData()));
            // ẩn bàn phím khi đăng nhập thành công
            ContextCommon.hideKeyBoard(this);
            hideDialogLoading();
            // From the login screen, the tenant count decides between tenant handling and making
            // MainActivity the new root. Otherwise the tenant passed in the intent is logged into
            // directly.
            if (isFromLoginScreen) {
                if (getIntent().getBooleanExtra("IS_RELOGIN", false)) {

                    // On relogin with several tenants, ContextCommon.loginWithTenant receives the
                    // data and this screen closes; with one tenant, MainActivity becomes the root.
                    if (hasMultipleTenants) {
                        ContextCommon.loginWithTenant(getApplicationContext(), loginResponse.getData(), null);
                        finish();
                    } else {

                        mNavigator.startActivityAtRoot(MainActivity.class);
                    }
                } else {
                    if (hasMultipleTenants) {
                        // With several tenants on a first login, the full response goes to
                        // TernantCompanyActivity so one can be picked, and this screen closes.
                        Intent intent = new Intent(TwoFactorAuthActivity.this, TernantCompanyActivity.class);
                        intent.putExtra("RESPONSE_LOGIN", loginResponse);
                        startActivity(intent);
                        finish();
                    } else {
                        mNavigator.startActivityAtRoot(MainActivity.class);
                    }
                }
            } else {
                // Reads back the data written above as LoginData. Its getMISAID value and the
                // cached token identify the user in the tenant login.
                String data = MISACache.getInstance().getString("LOGIN_DATA");
                LoginData loginData = MISACommon.convertJsonToObject(data, LoginData.class);
                // Both the cached login data and the intended tenant are required. If either is
                // missing, the screen shows an error and closes with RESULT_CANCELED.
                if (loginData != null && itemTenant != null) {
                    showDiloagLoading();
                    LoginModel.loginWithTenant(this, new RequestTenantLogin(MISACache.getInstance().getStringDecrypt("CACHE_TOKEN"), loginData.getMISAID(),
                            itemTenant.getTenantID()), new LoginModel.ILoginCallback() {
                        @Override
                        public void loginSuccess(boolean hasMultipleTenants, LoginResponse loginResponse) {
                            showDiloagLoading();
                            // After the tenant login succeeds, the license is checked. A failed
                            // check still goes to MainActivity, while a returned entity goes
                            // through checkLicenseSuccess.
                            MISACommon.checkLicenseSubScription(new ILicenseCallBack() {
                                @Override
                                public void checkLicenseFailed() {
                                    hideDialogLoading();
                                    directToMainActivity();

                                }

                                @Override
                                public void checkLicenseSuccess(LicenseEntity data) {
                                    hideDialogLoading();
                                    TwoFactorAuthActivity.this.checkLicenseSuccess(data);
                                }
                            });
                        }

                        @Override
                        public void loginError(String message) {
                            try {
                                selectCompanyFail();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    });
                } else {
                    selectCompanyFail();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows the license alert and cancels only when the entity has a body and a title and its type
     * is 2, 3, 7, 8 or 9. Any other type, or a missing body or title, goes to MainActivity. For
     * example, type 5 with body and title opens MainActivity, while type 3 closes this screen and
     * shows the dialog.
     */
    public void checkLicenseSuccess(LicenseEntity data) {
        try {
            if (data != null && data.getBody() != null && data.getTitle() != null) {
                if (data.getType() == 2 || data.getType() == 3 || data.getType() == 8
                        || data.getType() == 9 || data.getType() == 7) {
                    selectCompanyFail();
                    DialogMessageAlertLicense dialog = DialogMessageAlertLicense.newInstance(data, null);
                    dialog.show(getSupportFragmentManager());
                } else {
                    directToMainActivity();
                }
            } else {
                directToMainActivity();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shared failure exit for the tenant path. It hides loading, shows a generic application error
     * toast, and closes with RESULT_CANCELED and an empty intent.
     */
    private void selectCompanyFail() {
        hideDialogLoading();
        showToastError(getString(R.string.ApplicationError));
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Receives error events posted on the EventBus while the activity is registered. Code 145 also
     * disables the login button until the text watcher sees six characters again, 111 shows its
     * own message, and any other code shows the event's subCode as the text. In every case the
     * field border turns red until the next edit resets it.
     */
    @Subscribe
    public void OnErrorTwoFactorAuthEvent(OnErrorTwoFactorAuthEvent event) {
        try {
            hideDialogLoading();
            tvError.setVisibility(View.VISIBLE);
            if (event.getErrorCode() == 145) {
                btnLogin.setAlpha(0.6f);
                btnLogin.setEnabled(false);
                tvError.setText(getString(R.string.error_145));
            } else if (event.getErrorCode() == 111) {
                tvError.setText(getString(R.string.error_111));
            } else {
                tvError.setText(event.getSubCode());
            }
            lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border_red);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onFail(String msg) {
        try {
            hideDialogLoading();
            showToastError(msg);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the view bindings and the EventBus registration made in activityGettingStarted.
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks MainModel to remove the device identified by the Firebase token.
     * KEY_NEED_REGISTER_DEVICE is set to true before the call and back to false only if the call
     * fails. The method replaces compositeDisposable with a new instance and disposes it once a
     * result arrives.
     */
    private void removeDevice() {
        String token = FirebaseInstanceId.getInstance().getToken();
        ParamRegisterDevice data = new ParamRegisterDevice(token);
        compositeDisposable = new CompositeDisposable();
        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
        new MainModel().removeDevice(compositeDisposable, data, new ICallbackResponse<Boolean>() {
            @Override
            public void iCallbackResponse(Boolean result) {
                Log.d("RemoveDevice:", String.valueOf(result));
                compositeDisposable.dispose();
            }

            @Override
            public void iCallbackFail() {
                Log.d("RemoveDevice:", String.valueOf(false));
                MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", false);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // After the base handling, a relogin opens IntroActivity; otherwise finish is called.
        super.onBackPressed();
        if (getIntent().getBooleanExtra("IS_RELOGIN", false)) {
            Intent intent = new Intent(TwoFactorAuthActivity.this, IntroActivity.class);
            startActivity(intent);
        }
        else
            finish();
    }


    /**
     * Last step before the main screen. It removes the device registration, stores the chosen
     * tenant's id, name, code and tax code in the cache when a tenant was passed in, and starts
     * MainActivity with NEW_TASK and CLEAR_TASK so the existing task, including this screen, is
     * cleared.
     */
    private void directToMainActivity() {
        removeDevice();
        if (itemTenant != null) {
            MISACache.getInstance().putString("TENANT_ID", itemTenant.getTenantID());
            MISACache.getInstance().putString("COMPANY_NAME", itemTenant.getTenantName());
            MISACache.getInstance().putString("COMPANY_CODE", itemTenant.getTenantCode());
            MISACache.getInstance().putString("COMPANY_TAX_CODE", itemTenant.getTax());
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
