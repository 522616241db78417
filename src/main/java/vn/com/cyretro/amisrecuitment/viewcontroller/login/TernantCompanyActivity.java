/*
 * Shows the tenants (companies) returned by an earlier multi-tenant login and logs in to the one
 * the user picks. activityGettingStarted reads the LoginResponse from the RESPONSE_LOGIN extra and
 * fills lstTenant and the adapter. An item click moves the selection and stores its index in
 * tenantPosition, and Continue calls onContinue, which sends the access token, MISAID and tenant
 * ID through LoginModel.loginWithTenant. On success it caches the company details, then checks the
 * license and either shows a license dialog or opens MainActivity. If the server demands
 * two-factor, ForceTwoFactorActivity is launched; its result either retries through the presenter
 * with the continue token, whose success runs onContinue again, or clears the cache and returns to
 * the intro screen.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogMessageAlertLicense;
import vn.com.cyretro.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.amisrecuitment.entity.login.ListTenantItem;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.amisrecuitment.entity.login.TernantResponse;
import vn.com.cyretro.amisrecuitment.event.ILicenseCallBack;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.IntroActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.adapter.ChooseCompanyAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.ForceTwoFactorActivity;

public class TernantCompanyActivity extends BaseActivity<ILoginPresenter> implements ILoginView {
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.btnContinue)
    TextView btnContinue;
    private ChooseCompanyAdapter adapter;
    private List<ListTenantItem> lstTenant;
    private LoginResponse loginResponse;
    /**
     * Starts at 0 to match bindListTernant marking the first tenant as selected, so Continue
     * without a click picks that first tenant.
     */
    private int tenantPosition = 0;
    /**
     * Holds the last two-factor response so the result callback can read its ContinueToken after
     * ForceTwoFactorActivity returns.
     */
    TernantResponse responseLoginEntity;
    /**
     * The launcher is registered as a field initializer, so registration happens during
     * construction, before the activity starts, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> startForResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any result other than RESULT_OK, such as the user backing out, leaves the screen
                // as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    boolean is2FASuccess = false;
                    if (result.getData() != null) {
                        is2FASuccess = result.getData().getBooleanExtra("KEY_2FA_SUCCESS", false);
                    }
                    // The force-logout flag is only acted on when two-factor did not succeed,
                    // because the success branch is checked first.
                    boolean isNeedForceLogout = result.getData() != null && result.getData().getBooleanExtra("KEY_FORCE_LOGOUT", false);
                    if (is2FASuccess) {//2FA success -> log in again with the tenant
                        // The presenter's success callback is onSuccessLoginSuccess below, which
                        // runs onContinue again for the same tenantPosition.
                        this.presenter.reLoginByTokenWithTenant(this, responseLoginEntity.getTernantData().ContinueToken);
                    } else if (isNeedForceLogout) {
                        Intent intent = new Intent(this, IntroActivity.class);
                        intent.putExtra("DONT_SHOW_ACCOUNT_SUGGEST", true);
                        // NEW_TASK together with CLEAR_TASK removes this activity and everything
                        // under it, so Back cannot return to tenant selection.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        // The MISA ID is read before clearAll and written back after it, so it
                        // outlives the logout. The device-registration flag is set after the clear
                        // so the clear does not remove it.
                        String misaID = MISACache.getInstance().getString("CACHE_MISA_ID");
                        MISACache.getInstance().clearAll();
                        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
                        MISACache.getInstance().putString("CACHE_MISA_ID", misaID);
                    }
                }
            });

    /**
     * Gán list congty vào recyclerview
     */
    private void bindListTernant() {
        try {
            lstTenant = loginResponse.getData().getListTenant();
            // When the list has entries, the first tenant is marked selected, which matches
            // tenantPosition starting at 0.
            if (lstTenant != null && lstTenant.size() > 0) {
                for (int i = 0; i < lstTenant.size(); i++) {
                    lstTenant.get(0).setSelect(true);
                }
            }
            // Runs even when the list is null or empty, so the adapter then gets that list as it
            // is.
            initRecyclerView();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khởi tạo recyclerview
     */
    private void initRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(this));
            rcvData.setHasFixedSize(true);
            // onItemClick is declared further down, but instance field initializers run at
            // construction, before this method is called, so it is already set.
            adapter = new ChooseCompanyAdapter(this, onItemClick);
            adapter.setData(lstTenant);
            rcvData.setAdapter(adapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khởi tạo view
     */
    private void initView() {
        try {
            ButterKnife.bind(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick({R.id.btnContinue, R.id.finish})
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.btnContinue:
                    onContinue();
                    break;
                case R.id.finish:
                    this.finish();
                    break;
                default:
                    break;
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Xư lý onContinue khi chọn congty xong
     */
    private void onContinue() {
        try {
            // If lstTenant is null or empty, get throws, the catch below handles it, and no
            // request or loading is shown.
            ListTenantItem companyItem = lstTenant.get(tenantPosition);
            if (companyItem != null) {
                showLoading();
                // The request pairs the first login's access token and MISAID with the chosen
                // tenant's ID.
                RequestTenantLogin requestTenantLogin = new RequestTenantLogin(loginResponse.getData().getAccessToken().getToken(),
                        loginResponse.getData().getMISAID(), companyItem.getTenantID());
                LoginModel.loginWithTenant(this, requestTenantLogin, new LoginModel.ILoginCallback() {
                    @Override
                    public void loginError(String message) {
                        try {
                            hideLoading();
                            // An empty message shows no toast. A null message throws, and the
                            // inner catch handles it after the loading has been hidden.
                            if (!message.isEmpty()) {
                                ContextCommon.showToastError(getApplicationContext(), message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }

                    @Override
                    public void loginSuccess(boolean isLoggedIn, LoginResponse responseLoginEntity) {
                        hideLoading();
                        // The company details are cached before the license check, so they are
                        // stored whatever the license result is.
                        MISACache.getInstance().putString("COMPANY_CODE", companyItem.getTenantCode());
                        MISACache.getInstance().putString("COMPANY_NAME", companyItem.getTenantName());
                        MISACache.getInstance().putString("TENANT_ID", companyItem.getTenantID());
                        MISACache.getInstance().putString("COMPANY_TAX_CODE", companyItem.getTax());
                        MISACommon.checkLicenseSubScription(new ILicenseCallBack() {
                            @Override
                            public void checkLicenseFailed() {
                                // A failed license check does not block login and still opens the
                                // main screen.
                                directToMainActivity();
                            }

                            @Override
                            public void checkLicenseSuccess(LicenseEntity detailLicenseEntity) {
                                TernantCompanyActivity.this.checkLicenseSuccess(detailLicenseEntity);
                            }
                        });
                    }

                    @Override
                    public void onForceTwoFactor(TernantResponse ternantData) {
                        LoginModel.ILoginCallback.super.onForceTwoFactor(ternantData);
                        // Loading is hidden before the two-factor screen opens. If the response
                        // has no URL, nothing is launched and the user stays on this list.
                        hideLoading();
                        showForceTwoFactor(ternantData);
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void showForceTwoFactor(TernantResponse ternantData) {
        // The response is stored before the URL check so the result callback can reach the
        // continue token.
        responseLoginEntity = ternantData;
        if (!MISACommon.isNullOrEmpty(ternantData.getTernantData().URL)) {
            Intent intent = new Intent(this, ForceTwoFactorActivity.class);
            intent.putExtra("LINK_URL", ternantData.getTernantData().URL);
            startForResult.launch(intent);
        }
    }

    /**
     * Interface bắt sự kiện cliclk item
     */

    private ChooseCompanyAdapter.OnItemClick onItemClick = new ChooseCompanyAdapter.OnItemClick() {
        @Override
        public void onItemClick(ListTenantItem item, int position) {
            try {
                for (ListTenantItem listCompanyItem : adapter.getData()
                ) {
                    // Every item is cleared first so only the clicked tenant stays selected;
                    // position then becomes the index onContinue reads.
                    listCompanyItem.setSelect(false);
                }
                item.setSelect(true);
                tenantPosition = position;
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    @Override
    public int getFormID() {
        return R.layout.activity_ternant_company;
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void activityGettingStarted() {
        try {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            // Views must be bound before bindListTernant, which uses rcvData. Without the
            // RESPONSE_LOGIN extra the list is never filled, and Continue does nothing visible.
            initView();
            loginResponse = (LoginResponse) getIntent().getSerializableExtra("RESPONSE_LOGIN");
            if (loginResponse != null) {
                bindListTernant();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void checkLicenseSuccess(LicenseEntity detailLicenseEntity) {
        try {
            //Kiểm tra dữ liệu và dialog hiển thị
            if (detailLicenseEntity == null || detailLicenseEntity.getBody() == null || detailLicenseEntity.getTitle() == null) {
                directToMainActivity();
            } else {
                int messageType = detailLicenseEntity.getType();
                // Only types 2, 3, 7, 8 and 9 show the license dialog, and this method then does
                // not navigate. For example, type 8 shows the dialog, while type 1 opens
                // MainActivity.
                if (messageType == 2 ||
                        messageType == 3 ||
                        messageType == 8 ||
                        messageType == 9 ||
                        messageType == 7) {
                    DialogMessageAlertLicense.newInstance(detailLicenseEntity, null).show(getSupportFragmentManager());
                } else {
                    directToMainActivity();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog when the activity is destroyed while a request is still
        // running.
        hideDialogLoading();
    }

    /**
     * Chuyển sang màn hình chính sau khi login thành công
     */
    @Override
    public void directToMainActivity() {
        try {
            hideDialogLoading();
            Intent intentMainActivity = new Intent(this, MainActivity.class);
            // Clearing the task means Back from the main screen does not come back to tenant
            // selection or login.
            intentMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentMainActivity);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Ẩn dialog hiển thị giao diện load khi API
     */
    @Override
    public void hideDialog() {
        try {
            hideDialogLoading();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onErrorLogin(String message) {
        // The interface default runs first, then loading is hidden. An empty message shows no
        // toast, and a null one throws and is caught.
        ILoginView.super.onErrorLogin(message);
        try {
            hideDialogLoading();
            if (!message.isEmpty()) {
                ContextCommon.showToastError(getApplicationContext(), message, Toast.LENGTH_SHORT);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onForceTwoFactor(TernantResponse ternantData) {
        ILoginView.super.onForceTwoFactor(ternantData);
        showForceTwoFactor(ternantData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDataScreen = false;
    }

    @Override
    public String getTrackName() {
        return null;
    }


    @Override
    public ILoginPresenter getPresenter() {
        // The presenter gets this activity as its view and the base class's compositeDisposable.
        return new LoginPresenter(this, compositeDisposable);
    }

    @Override
    public void showLoading() {
        showDiloagLoading();
    }

    @Override
    public void hideLoading() {
        hideDialogLoading();
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public void onSuccessLoginSuccess(boolean isMultiTennant, LoginResponse loginResponse) {
        // Both arguments are ignored: after a two-factor relogin succeeds, the tenant login is
        // simply repeated for the current selection.
        onContinue();
    }
}
