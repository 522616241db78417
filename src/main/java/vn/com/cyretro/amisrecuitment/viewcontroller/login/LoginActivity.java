/*
 * Runs the sign-in screen: it collects an ID, a password and an optional custom domain, validates
 * them, sets the environment, and starts either a password login through LoginModel.login or an
 * SSO login through the presenter. Results come back through the callback in onLogin and the
 * ILoginView methods, and lead to a two-factor screen, tenant selection in TernantCompanyActivity,
 * or a license check that ends in MainActivity or a license dialog. A forced two-factor step is a
 * two-stage exchange: onForceTwoFactor keeps the response in responseLoginEntity, and when
 * ForceTwoFactorActivity returns success, startForResult reads its ContinueToken and logs in again
 * with the same ID and password. SSO results arrive as a deep-link extra, either in the launching
 * intent or through onNewIntent. Choosing a language stores it in the language cache and restarts
 * the activity to apply it.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misa.amis.screen.sso.EProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogMessageAlertLicense;
import vn.com.cyretro.amisrecuitment.entity.DeepLinkEntity;
import vn.com.cyretro.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.event.ILicenseCallBack;
import vn.com.cyretro.amisrecuitment.service.MisaService;
import vn.com.cyretro.amisrecuitment.utils.keyboard.KeyboardVisibilityEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.IntroActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.twoverification.TwoFactorAuthActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopupLanguage;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.ForceTwoFactorActivity;

/**
 * Acts as the ILoginView for the LoginPresenter built in getPresenter; the presenter field and
 * compositeDisposable used throughout are inherited from BaseActivity.
 */
public class LoginActivity extends BaseActivity<ILoginPresenter> implements ILoginView {

    @BindView(R.id.edtID)
    EditText edtID;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lnClearText)
    LinearLayout lnClearText;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.ivHidePassword)
    AppCompatImageView ivHidePassword;
    @BindView(R.id.lnHidePassword)
    LinearLayout lnHidePassword;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.lnBackSelectAnotherDomain)
    LinearLayout lnBackSelectAnotherDomain;
    @BindView(R.id.tvSelectAnotherDomain)
    TextView tvSelectAnotherDomain;
    @BindView(R.id.edtDomain)
    EditText edtDomain;
    @BindView(R.id.tvAmisApp)
    TextView tvAmisApp;
    @BindView(R.id.tvMisaJsc)
    TextView tvMisaJsc;
    @BindView(R.id.lnMainContent)
    LinearLayout lnMainContent;
    @BindView(R.id.lnBottom)
    LinearLayout lnBottom;
    @BindView(R.id.lnDomain)
    LinearLayout lnDomain;
    @BindView(R.id.lnClearDomain)
    LinearLayout lnClearDomain;
    @BindView(R.id.ivLoginWithGoogle)
    ImageView ivLoginWithGoogle;
    @BindView(R.id.ivLoginWithApple)
    ImageView ivLoginWithApple;
    @BindView(R.id.ivLoginWithMicrosort)
    ImageView ivLoginWithMicrosort;
    @BindView(R.id.ivNationalFlag)
    AppCompatImageView ivNationalFlag;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * True while the password is shown as plain text. It starts false, so the first tap on
     * lnHidePassword reveals the text, and showPassword() flips it after every switch.
     */
    private boolean showPassword;
    /**
     * Index, in the list from getDataDummyLanguage, of the cached language. It is set in
     * selectLanguage and compared in the popup click so that picking the current language does
     * nothing; it stays 0 if no key matches.
     */
    private int currentLanguagePos = 0;
    /**
     * Intent extra key under which the whole LoginResponse is passed to TernantCompanyActivity
     * when the account has several tenants.
     */
    public static final String RESPONSE_LOGIN = "RESPONSE_LOGIN";
    /**
     * Response from a forced two-factor login, stored by onForceTwoFactor so the startForResult
     * callback can read its ContinueToken later; it is null until that step happens.
     */
    LoginResponse responseLoginEntity;
    /**
     * Receives the result of ForceTwoFactorActivity. It is registered as a field initializer
     * because registerForActivityResult must be called before the activity reaches the STARTED
     * state.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK is handled; a cancelled result leaves the form untouched.
                if (result.getResultCode() == RESULT_OK) {
                    boolean is2FASuccess = result.getData().getBooleanExtra("KEY_2FA_SUCCESS", false);
                    boolean isLogout = result.getData().getBooleanExtra("KEY_FORCE_LOGOUT", false);
                    // After a successful second factor, the ID and password are validated again
                    // and sent with the ContinueToken to reLoginByToken. If validation fails
                    // (validateData shows its own toast) or the token is missing, nothing is sent.
                    if (is2FASuccess) {
                        ContextCommon.hideKeyBoard(this);
                        ObjectLogin objectLogin = validateData();
                        if (objectLogin != null && responseLoginEntity != null && responseLoginEntity.getData() != null && !MISACommon.isNullOrEmpty(responseLoginEntity.getData().ContinueToken)) {
                            presenter.reLoginByToken(responseLoginEntity.getData().ContinueToken, objectLogin);
                        }
                    } else if (isLogout) {
                        // On a forced logout only the password is cleared, so the user must type
                        // it again while the ID stays.
                        edtPassword.setText("");
                    }
                }
            });

    /**
     * bind data và action đầu
     */
    private void bindView() {
        try {
            // The title string resource holds HTML markup, so it is rendered through
            // Html.fromHtml; tapping the title opens the service address (see onClick).
            tvTitle.setText(Html.fromHtml(getString(R.string.continue_with_amis)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     * mở trình duyệt
     *
     * @param url:link url hiện webview
     * */
    private void directToWebView(String url) {
        try {
            // ACTION_VIEW with a parsed URI hands the address to whichever app handles it; if none
            // exists, startActivity throws ActivityNotFoundException, which goes to
            // handleException.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý event action đầu
     */
    private void eventListener() {
        try {
            // Tapping empty space in the main content hides the keyboard and lnBottom, which is
            // otherwise shown only while the domain field has focus.
            lnMainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContextCommon.hideKeyboard(LoginActivity.this);
                    lnBottom.setVisibility(View.GONE);
                }
            });
            // back từ màn hình chọn domain
            lnBackSelectAnotherDomain.setOnClickListener(view -> {
                MISACommon.disableView(view);
                // Hiding lnDomain matters beyond looks: onLogin and onLoginSSO test its visibility
                // to choose between the typed domain and the default environment via
                // setEnvironment(null).
                lnBackSelectAnotherDomain.setVisibility(View.GONE);
                lnDomain.setVisibility(View.GONE);
                tvSelectAnotherDomain.setVisibility(View.VISIBLE);
            });

            // Mở màn hình chọn domain
            tvSelectAnotherDomain.setOnClickListener(view -> {
                MISACommon.disableView(view);
                // Showing lnDomain switches login to the custom-domain path; the three views
                // toggled here are the exact inverse of the back handler above.
                tvSelectAnotherDomain.setVisibility(View.GONE);
                lnDomain.setVisibility(View.VISIBLE);
                lnBackSelectAnotherDomain.setVisibility(View.VISIBLE);
            });
            edtDomain.setOnFocusChangeListener((view, b) -> {
                // focus vào ô domain
                if (b) {
                    lnBottom.setVisibility(View.VISIBLE);
                    // check button clear domain
                    if (edtDomain.getText().length() > 0) {
                        lnClearDomain.setVisibility(View.VISIBLE);
                    } else {
                        lnClearDomain.setVisibility(View.GONE);
                    }
                } else {
                    lnBottom.setVisibility(View.GONE);
                    lnClearDomain.setVisibility(View.GONE);
                }
            });

            edtDomain.setOnEditorActionListener((view, i, keyEvent) -> {
                // Keyboard Next moves focus from the domain field to the ID field; returning true
                // marks the action as handled so the default next-focus search is skipped.
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    edtID.requestFocus();
                    return true;
                }
                return false;
            });
            //bắt sự kiện nhập domain
            edtDomain.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Keeps the clear-domain button in step with the text on every edit,
                        // including text set from code such as the suggestion taps in onClick.
                        if (edtDomain.getText() != null && edtDomain.getText().length() > 0) {
                            lnClearDomain.setVisibility(View.VISIBLE);
                        } else {
                            lnClearDomain.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            // bắt sự kiện input MISA ID
            edtID.setOnFocusChangeListener((view, b) -> {
                // focus vào ô MISA ID
                if (b) {
                    // check button clear text
                    if (edtID.getText().length() > 0) {
                        // The clear-ID button appears only when the ID field is focused and
                        // non-empty, and is hidden as soon as focus leaves.
                        lnClearText.setVisibility(View.VISIBLE);
                    } else {
                        lnClearText.setVisibility(View.GONE);
                    }
                } else {
                    lnClearText.setVisibility(View.GONE);
                }
            });
            //bắt sự kiện nhập password
            edtPassword.setOnFocusChangeListener((view, b) -> {
            });
            //chuyển sang edit text nhập mật khẩu
            edtID.setOnEditorActionListener((view, i, keyEvent) -> {
                // Next on the ID field moves to the password field; Done on the password field
                // (below) submits the form.
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    edtPassword.requestFocus();
                    return true;
                }
                return false;
            });
            // nhấn nút nhập tại edt password
            edtPassword.setOnEditorActionListener((view, i, keyEvent) -> {
                // Done from the keyboard runs the same login as the button, via onDone, which
                // hides the keyboard first.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    onDone();
                    return true;
                }
                return false;
            });
            edtID.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Unlike the focus listener, this runs on every edit, so typing into a
                        // focused, empty ID field makes the clear button appear.
                        if (edtID.getText() != null && edtID.getText().length() > 0) {
                            lnClearText.setVisibility(View.VISIBLE);
                        } else {
                            lnClearText.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            edtPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // The show/hide toggle is visible only while the password is non-empty;
                        // clearing the field hides the toggle but leaves the showPassword state as
                        // it was.
                        if (edtPassword.getText() != null && edtPassword.getText().length() > 0) {
                            lnHidePassword.setVisibility(View.VISIBLE);
                        } else {
                            lnHidePassword.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            KeyboardVisibilityEvent.setEventListener(
                    this, isOpen -> {
                        if (isOpen) {
                            // When the keyboard opens, the scroll view jumps to the Y position of
                            // tvForgotPassword within its parent. When it closes, it scrolls back
                            // to the top and clears focus, which fires the focus listeners above
                            // and so hides lnBottom and the clear buttons.
                            scrollView.scrollTo(0, (int) tvForgotPassword.getY());
                        } else {
                            scrollView.fullScroll(View.FOCUS_UP);
                            View view = this.getCurrentFocus();
                            if (view != null) {
                                view.clearFocus();
                            }
                        }
                    });
            ivLoginWithGoogle.setOnClickListener(view -> {
                // Each SSO icon passes its provider value to onLoginSSO; no ID or password is
                // needed on this path.
                onLoginSSO(EProvider.GOOGLE.getValue());
            });
            ivLoginWithApple.setOnClickListener(view -> {
                onLoginSSO(EProvider.APPLE.getValue());
            });
            ivLoginWithMicrosort.setOnClickListener(view -> {
                onLoginSSO(EProvider.MICROSOFT.getValue());
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * data mẫu cho languageDummy
     *
     * @return: trả về list language cho bộ lọc phân trang
     */
    private List<ObjectPopup> getDataDummyLanguage() {
        // Order matters: index 0 is Vietnamese with key vi and index 1 is English with key en, and
        // the popup click in selectLanguage switches on these positions. The colors set here are
        // overwritten in selectLanguage.
        List<ObjectPopup> listLanguage = new ArrayList<>();
        listLanguage.add(new ObjectPopup(getString(R.string.vietnamese), R.color.textGray, "vi"));
        listLanguage.add(new ObjectPopup(getString(R.string.english), R.color.textBlack, "en"));
        return listLanguage;
    }

    /**
     * khởi tạo view action đầu
     */
    private void initView() {
        try {
            // Binds the @BindView fields and the @OnClick handler; it must run before bindView,
            // the language setup and eventListener, which all touch those fields.
            ButterKnife.bind(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * onDone() ấn login
     */
    private void onDone() {
        try {
            ContextCommon.hideKeyBoard(this);
            onLogin();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * onLogin() ấn login
     */
    private void onLogin() {
        try {
            // Every password login starts by clearing the whole cache and marking the session as
            // non-SSO. This happens before any validation, so even a login that stops on an empty
            // field leaves the cache cleared.
            MISACache.getInstance().clearAll();
            MISACache.getInstance().putBoolean("CACHE_IS_LOGIN_SSO", false); // login bằng pass: set false
            //kiểm tra domain
            if (lnDomain.getVisibility() == View.VISIBLE) {
                String domain = edtDomain.getText().toString().trim();
                domain = domain.replaceAll("https://", "");
                domain = domain.replaceAll("http://", "");
                if (domain.equals("")) {
                    ContextCommon.showToastError(this, getString(R.string.validate_domain), Toast.LENGTH_SHORT);
                    return;
                } else {
                    // Remembering that a custom environment was chosen makes
                    // activityGettingStarted reopen the domain box with the saved environment on
                    // the next visit.
                    ExtraCache.getInstance().putBoolean("KEY_SELECT_ENVIRONMENT", true);
                    MISACommon.setEnvironment(domain);
                }
            } else {
                MISACommon.setEnvironment(null);
            }
            // If the network check fails, the method ends here. The loading dialog is shown only
            // after the check passes, and it is closed again if validateData rejects the input.
            if (ContextCommon.checkNetworkWithToast(this)) {
                showDiloagLoading();
                ContextCommon.hideKeyBoard(this);
                ObjectLogin objectLogin = validateData();
                if (objectLogin != null) {
                    // LoginModel.login reports back through this callback: hide the dialog, an
                    // error message, success with a flag for several tenants, a plain two-factor
                    // step, or a forced two-factor step that needs a web page and a follow-up
                    // token login.
                    LoginModel.login(this, objectLogin, new LoginModel.ILoginCallback() {
                        @Override
                        public void hideDialog() {
                            hideDialogLoading();
                        }

                        @Override
                        public void loginError(String exToString) {
                            onErrorLogin(exToString);
                        }

                        @Override
                        public void loginSuccess(boolean isMultiCompany, LoginResponse loginResponse) {
                            onSuccessLoginSuccess(isMultiCompany, loginResponse);
                        }

                        @Override
                        public void navigateTwoFactor() {
                            // A regular second factor opens TwoFactorAuthActivity without waiting
                            // for a result, and this activity is not finished.
                            startActivity(new Intent(LoginActivity.this, TwoFactorAuthActivity.class));
                        }

                        @Override
                        public void onForceTwoFactor(LoginResponse responseLoginEntity) {
                            // The interface's default body runs first; then the response is kept
                            // for the startForResult callback. ForceTwoFactorActivity is launched
                            // only if the response carries a URL; otherwise nothing more happens
                            // here.
                            LoginModel.ILoginCallback.super.onForceTwoFactor(responseLoginEntity);
                            LoginActivity.this.responseLoginEntity = responseLoginEntity;
                            if (!MISACommon.isNullOrEmpty(responseLoginEntity.getData().URL)) {
                                Intent intent = new Intent(LoginActivity.this, ForceTwoFactorActivity.class);
                                intent.putExtra("LINK_URL", responseLoginEntity.getData().URL);
                                startForResult.launch(intent);
                            }
                        }
                    });
                } else {
                    // validateData has already shown its toast, so only the loading dialog needs
                    // closing.
                    hideDialogLoading();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * onLoginSSO: Thực hiện login SSO
     *
     * @param provider google, apple, microsort
     */
    private void onLoginSSO(String provider) {
        // The domain is cleaned the same way as in onLogin, but here an empty box falls back to
        // the default environment instead of stopping. The cleaned text is passed to loginSocial
        // even when the box is hidden. This method does no cache clearing, network check or
        // loading dialog of its own.
        String domain = edtDomain.getText().toString().trim();
        domain = domain.replaceAll("https://", "");
        domain = domain.replaceAll("http://", "");
        //kiểm tra nếu domain hiện tại có và khi click vào nút Server domain khác được domain mác định
        if (lnDomain.getVisibility() == View.VISIBLE) {
            //kiểm tra trong ô edt domain nếu ko có sẽ lấy domain mặc định
            if (domain.equals("")) {
                MISACommon.setEnvironment(null);
            } else {
                ExtraCache.getInstance().putBoolean("KEY_SELECT_ENVIRONMENT", true);
                MISACommon.setEnvironment(domain);
            }
        } else {
            MISACommon.setEnvironment(null);
        }
        // Login
        presenter.loginSocial(provider, this, domain);
    }

    /**
     * Xử lý intent gửi từ Deeplink SSO trả về
     *
     * @param intent: data
     */
    private void processIntentFromSSODeepLink(@NonNull Intent intent) {
        try {
            //Lấy value đăng nhập thành công được gửi về từ deeplink SSO
            String value = intent.getStringExtra("KEY_DEEP_LINK");
            // The SSO result arrives as a JSON string under KEY_DEEP_LINK, in the launching intent
            // (activityGettingStarted) or a later one (onNewIntent). A missing extra or a missing
            // SSOCode is ignored, and parse errors go to handleException.
            if (value != null) {
                //Parse về Object
                DeepLinkEntity deepLinkEntity = MISACommon.convertJsonToObject(value, DeepLinkEntity.class);
                // Đổi login việc SSO thành công thành đăng nhập bằng access_token
                if (deepLinkEntity.SSOCode != null) {
                    // The SSO code goes to loginWithAuthenCode; its outcome returns through the
                    // ILoginView methods of this class.
                    presenter.loginWithAuthenCode(this, deepLinkEntity.SSOCode);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * refresh layout sau chuyển ngôn ngữ
     */
    private void refreshLayout() {
        // Restarts the screen with its own intent so that layouts reload under the new locale;
        // overriding transitions with 0, 0 and the no-animation flag make the swap unnoticeable.
        // Because the same intent is reused, any deep-link extra it holds is processed again on
        // restart.
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /*
     * xử lý chọn ngôn ngữ
     *
     * @param anchorView
     * */
    private void selectLanguage(View anchorView) {
        try {
            //lấy danh sách ngôn ngữ
            List<ObjectPopup> objectPopups = getDataDummyLanguage();
            //xét màu text của ngôn ngữ hiện tại sẽ khác màu
            for (int i = 0; i < objectPopups.size(); i++) {
                // The cached key defaults to vi when nothing is stored. The matching entry is
                // greyed and its index is remembered; for example, key en greys index 1 and sets
                // currentLanguagePos to 1.
                String key = MISALanguageCache.getInstance().getString("CACHE_LANGUAGE", "vi");
                if (key.equalsIgnoreCase(objectPopups.get(i).getKey())) {
                    objectPopups.get(i).setTextColor(R.color.textGray);
                    currentLanguagePos = i;
                } else {
                    objectPopups.get(i).setTextColor(R.color.textBlack);
                }
            }
            //xử lý vẽ lại popup
            ListPopupLanguage listPopupLanguage = new ListPopupLanguage(this);
            listPopupLanguage.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopupLanguage.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            Drawable background = getResources().getDrawable(R.drawable.background_none);
            listPopupLanguage.setBackgroundDrawable(background);
            listPopupLanguage.setData(objectPopups);

            // The popup opens below the tapped view, shifted right by the anchor width minus a
            // 24sdp dimension; with a 200 px anchor and a 48 px dimension, it starts 152 px to the
            // right.
            int xPos = anchorView.getWidth() - getResources().getDimensionPixelOffset(R.dimen._24sdp);
            listPopupLanguage.showAsDropDown(anchorView, xPos, 0, Gravity.BOTTOM);
            MISACommon.dimBehind(listPopupLanguage);
            /**
             * Click từng loại ngôn ngữ
             */
            listPopupLanguage.setOnClickItemTabFilter((text, pos) -> {
                // Picking the current language does nothing. Otherwise, position 0 stores vi and
                // position 1 stores en (also swapping the flag icon), the locale is applied to the
                // resources, and the screen restarts.
                if (pos != currentLanguagePos) {
                    switch (pos) {
                        case 0:
                            setCacheLanguage(false);
                            ContextCommon.setLocale("vi", getResources());
                            break;
                        case 1:
                            setCacheLanguage(true);
                            ContextCommon.setLocale("en", getResources());
                            break;
                    }
                    refreshLayout();
                }
            });
        } catch (Resources.NotFoundException e) {
            // Only resource lookup failures are caught here; other exceptions propagate to
            // onClick, which catches Exception.
            MISACommon.handleException(e);
        }
    }

    /**
     * lưu lại ngôn ngữ đã chọn
     *
     * @param isEnglish
     */
    private void setCacheLanguage(boolean isEnglish) {
        try {
            // The flag icon and the cached key are changed together, so the flag matches the
            // language the next refresh will use.
            if (isEnglish) {
                ivNationalFlag.setImageResource(R.drawable.ic_en);
                MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
            } else {
                ivNationalFlag.setImageResource(R.drawable.ic_vn);
                MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý hiện mật khẩu nhập
     */
    private void showPassword() {
        try {
            // The current state decides the next one: a shown password is masked again, and a
            // hidden one is displayed as typed through HideReturnsTransformationMethod. Each
            // branch moves the cursor back to the end after the transformation method is swapped.
            if (showPassword) {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                edtPassword.setSelection(edtPassword.getText().length());
                ivHidePassword.setImageResource(R.drawable.ic_hide_password);
            } else {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                edtPassword.setSelection(edtPassword.getText().length());
                ivHidePassword.setImageResource(R.drawable.ic_show_password);
            }
            showPassword = !showPassword;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm validate thông tin nhập ở màn Đăng nhập
     */
    private ObjectLogin validateData() {
        //kiểm tra IVD chưa nhập
        if (MISACommon.isNullOrEmpty(edtID.getText().toString())) {
            // The ID is checked first, then the password; the first empty field gets an error
            // toast and the keyboard, and null is returned. Values are not trimmed before they go
            // into ObjectLogin.
            ContextCommon.showToastError(this, getString(R.string.validate_misa_id), Toast.LENGTH_SHORT);
            MISACommon.showKeyboardWithEditText(edtID);
            return null;
        }
        //Kiểm tra chưa nhập password
        if (MISACommon.isNullOrEmpty(edtPassword.getText().toString())) {
            ContextCommon.showToastError(this, getString(R.string.validate_password), Toast.LENGTH_SHORT);
            MISACommon.showKeyboardWithEditText(edtPassword);
            return null;
        }
        return new ObjectLogin(edtID.getText().toString(), edtPassword.getText().toString());
    }

    /**
     * Khởi tạo màn cha
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void activityGettingStarted() {
        try {
            // Order matters: the deep link is handled before views are bound, and initView
            // precedes everything that touches views. Listeners are attached last, so the text set
            // into edtID and edtDomain below does not trigger the watchers.
            MISACommon.setFullStatusBarLight(this);
            AmisApplication.isRelogin = false;
            processIntentFromSSODeepLink(getIntent());
            // Khởi tạo view
            initView();
            // Điền data lên view
            bindView();
            // With no cached language, the first device locale decides: en gives English, vi gives
            // Vietnamese, and anything else English, so a French device ("fr") gets en. With a
            // cached key, any key containing en gives English and all others Vietnamese.
            if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE") == null) {
                if (getCurrentLanguage().contains("en")) {
                    setCacheLanguage(true);
                } else if (getCurrentLanguage().contains("vi")) {
                    setCacheLanguage(false);
                } else {
                    setCacheLanguage(true);
                }
            } else {
                if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE").contains("en")) {
                    setCacheLanguage(true);
                } else {
                    setCacheLanguage(false);
                }
            }

            // The ID field is pre-filled with the decrypted value cached under CACHE_MISA_ID.
            edtID.setText(MISACache.getInstance().getStringDecrypt("CACHE_MISA_ID"));
            //kiểm tra nếu chọn environment thì lưu lại cho lần đăng nhập tiếp theo
            if (ExtraCache.getInstance().getBoolean("KEY_SELECT_ENVIRONMENT")) {
                // If a custom environment was chosen on an earlier login, the domain box is
                // reopened with that environment, so the next login uses it again unless the user
                // goes back.
                edtDomain.setText(ExtraCache.getInstance().getEnvironment());
                tvSelectAnotherDomain.setVisibility(View.GONE);
                lnDomain.setVisibility(View.VISIBLE);
                lnBackSelectAnotherDomain.setVisibility(View.VISIBLE);
            }
            // Cài đặt các sự kiện
            eventListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDataScreen = false;
        MISACommon.checkShowNotifyError(this);
    }

    public void checkLicenseSuccess(LicenseEntity model) {
        try {
            hideDialogLoading();
            // A null license, body or title means there is nothing to show, so the user goes
            // straight to MainActivity. Otherwise, types 8, 3, 2, 9 and 7 show the license dialog,
            // with a callback that clears the cache, and the user stays here; any other type
            // proceeds to MainActivity.
            if (model == null || model.getBody() == null || model.getTitle() == null) {
                directToMainActivity();
            } else {
                int type = model.getType();
                if (type == 8 || type == 3 || type == 2 || type == 9 || type == 7) {
                    // Hiện thông báo license
                    DialogMessageAlertLicense.newInstance(model, () -> MISACache.getInstance().clearAll()).show(getSupportFragmentManager());
                } else {
                    directToMainActivity();
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void directToMainActivity() {
        try {
            hideDialogLoading();
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this screen and everything below it, so
            // Back from MainActivity does not return to login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hideDialog() {
        try {
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getFormID() {
        return R.layout.activity_main_login;
    }

    /**
     * One handler serves all the listed views; each id is dispatched in the switch below.
     */
    @OnClick({R.id.lnHidePassword, R.id.btnLogin, R.id.lnClearText, R.id.lnClearDomain, R.id.tvTitle,
            R.id.tvForgotPassword, R.id.ivBack, R.id.lnSelectLanguage, R.id.tvMisaJsc, R.id.tvAmisApp})
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            switch (v.getId()) {
                case R.id.btnLogin:
                    onLogin();
                    break;
                case R.id.tvForgotPassword:
                    //nếu nhập ivd thì mới xem được màn hình quên mật khẩu
                    if (MISACommon.isNullOrEmpty(edtID.getText().toString())) {
                        ContextCommon.showToast(this, getString(R.string.validate_misa_id));
                    } else {
                        directToWebView("https://id.vendor.example/account/forgotpassword?returnUrl=%2Fconnect&username="
                                + Uri.encode(edtID.getText().toString()));
                    }
                    break;
                case R.id.lnSelectLanguage:
                    selectLanguage(v);
                    break;
                case R.id.lnClearText:
                    // Clearing the ID also fires the text watcher, which hides the clear button.
                    edtID.setText(null);
                    break;
                case R.id.lnHidePassword:
                    showPassword();
                    break;
                case R.id.ivBack:
                    // Back returns to IntroActivity and finishes this screen.
                    startActivity(new Intent(this, IntroActivity.class));
                    finish();
                    break;
                case R.id.lnClearDomain:
                    edtDomain.setText("");
                    break;
                case R.id.tvMisaJsc:
                    // Suggestion taps copy the label text into the domain field and move focus to
                    // the ID field, which removes focus from the domain field and so hides
                    // lnBottom.
                    edtDomain.setText(tvMisaJsc.getText());
                    edtID.requestFocus();
                    break;
                case R.id.tvAmisApp:
                    edtDomain.setText(tvAmisApp.getText());
                    edtID.requestFocus();
                    break;
                case R.id.tvTitle:
                    directToWebView(MisaService.Service);
                    break;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so it is not left attached to a
        // destroyed window; pending subscriptions are cleared afterwards.
        hideDialogLoading();
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    public void onErrorLogin(String exception) {
        try {
            hideDialogLoading();
            // An empty message closes the dialog silently; a null message throws on isEmpty and
            // lands in handleException after the dialog is already hidden.
            if (!exception.isEmpty()) {
                ContextCommon.showToastError(getApplicationContext(), exception, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A deep link can arrive while this activity is already running; it is processed the same
        // way as on start.
        processIntentFromSSODeepLink(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes every subscription added to compositeDisposable, which the presenter receives
        // in getPresenter, whenever the screen leaves view, for example while
        // TwoFactorAuthActivity or a browser is in front.
        compositeDisposable.clear();
    }

    @Override
    public void onSuccessLoginSuccess(boolean isMultiCompany, LoginResponse responseLoginEntity) {
        hideDialogLoading();
        // Several tenants send the whole response to TernantCompanyActivity to pick one. A single
        // tenant stores its name, code and tax code, then requires "Recruitment" among the user's
        // applications before the license check; without it, a no-permission toast appears and the
        // user stays here.
        if (responseLoginEntity != null) {
            if (isMultiCompany) {
                //đa tổ chức
                Intent intent = new Intent(this, TernantCompanyActivity.class);
                intent.putExtra(RESPONSE_LOGIN, responseLoginEntity);
                startActivity(intent);
            } else {
                //đơn tổ chức
                MISACache.getInstance().putString("COMPANY_NAME", responseLoginEntity.getData().getUser().getTenantName());
                MISACache.getInstance().putString("COMPANY_CODE", responseLoginEntity.getData().getUser().getTenantCode());
                MISACache.getInstance().putString("COMPANY_TAX_CODE", responseLoginEntity.getData().getUser().getTax());
                // Kiểm tra xem company đăng nhập có sử dụng recruitment hay không
                if (responseLoginEntity.getData().getUser().getApplications().contains("Recruitment")) {
                    // A failed license check still leads to MainActivity; a successful one goes to
                    // checkLicenseSuccess, which chooses between the dialog and MainActivity.
                    MISACommon.checkLicenseSubScription(new ILicenseCallBack() {
                        @Override
                        public void checkLicenseFailed() {
                            directToMainActivity();
                        }

                        @Override
                        public void checkLicenseSuccess(LicenseEntity model) {
                            LoginActivity.this.checkLicenseSuccess(model);
                        }
                    });
                } else {
                    ContextCommon.showToast(this, getString(R.string.company_no_permission_access));
                }

            }
        } else {
            hideDialogLoading();
            // A null response is reported as a general application error.
            ContextCommon.showToast(this, getString(R.string.ApplicationError));

        }


    }

    @Override
    public ILoginPresenter getPresenter() {
        // Builds the presenter with this view and the shared compositeDisposable, so the
        // subscriptions it adds are cleared in onStop and onDestroy.
        return new LoginPresenter(this, compositeDisposable);
    }

    private void focusView() {
        Handler handler = new Handler();
        // After a 300 ms delay on a Handler bound to the calling thread's looper, the view scrolls
        // down by the measured height of lnMainContent; errors in the delayed run go to
        // handleException.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    scrollView.smoothScrollBy(0, lnMainContent.getMeasuredHeight());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }, 300);
    }


    private String getCurrentLanguage() {
        // Returns the language of the first entry in the default LocaleList, for example "en" for
        // English (US); LocaleList requires API level 24.
        return LocaleList.getDefault().get(0).getLanguage();
    }

    @Override
    public void hideLoading() {
        // The ILoginView loading hooks map directly onto the base activity's dialog helpers.
        hideDialogLoading();
    }

    @Override
    public void showLoading() {
        showDiloagLoading();
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        // Returns a new, empty CompositeDisposable on every call.
        return new CompositeDisposable();
    }
}
