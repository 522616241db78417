/*
 * Lists the companies (tenants) found in the cached login data and switches the working company
 * when one is tapped. A tap first logs the account in again with the cached, decrypted
 * credentials, then logs into the chosen tenant. A two-factor step may come between these: either
 * a two-factor screen started for a result, or a forced web flow whose success triggers a re-login
 * with a continue token. After a tenant login succeeds, the license is checked; the fragment then
 * either caches the tenant and restarts into the main screen, or restores the previous cookie and
 * selection. Fields carry state across these asynchronous callbacks, so their values depend on the
 * order in which the callbacks fire.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogMessageAlertLicense;
import vn.com.cyretro.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.login.ListTenantItem;
import vn.com.cyretro.amisrecuitment.entity.login.LoginData;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.amisrecuitment.entity.login.TernantResponse;
import vn.com.cyretro.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.event.ILicenseCallBack;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginModel;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.twoverification.TwoFactorAuthActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainModel;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.ForceTwoFactorActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.user.adapter.CompanyListAdapter;

/**
 * Fragment whose layout holds a toolbar and a list; its view fields are filled by the binding
 * class in this package when fragmentGettingStarted binds it.
 */
public class ListCompanyFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    /**
     * Binding created in fragmentGettingStarted and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    private CompanyListAdapter adapter;
    /**
     * Last tenant response that demanded forced two-factor; its continue token is read when the
     * web flow reports success.
     */
    private TernantResponse responseLoginEntity;
    /**
     * Cookie read at the start of each switch attempt; changeCompanyWorkingFailed writes it back
     * so that a failed switch leaves the prior session cookie cached.
     */
    private String originCookie;
    private LoginData loginData;
    /**
     * Request code for the two-factor screen started from loginWithTenant, matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_CHANGE_COMPANY_SCREEN = 5000;
    /**
     * Most recently tapped tenant; the forced two-factor result handler reads it because that
     * callback carries no item of its own.
     */
    private ListTenantItem currentTenant;
    /**
     * Tenant whose login succeeded. When it is non-null, directToMainActivity writes its id, name,
     * code and tax code to the cache; any rollback sets it back to null.
     */
    private ListTenantItem itemSelected;
    /**
     * True while a forced two-factor web flow is under way; in that state a two-factor request
     * from the account login goes straight to the tenant login instead of opening the two-factor
     * screen.
     */
    boolean isForceFactor = false;

    public static ListCompanyFragment newInstance() {
        return new ListCompanyFragment();
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_list_company;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
            toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
                @Override
                public void actionClickLeft() {
                    // The back action returns to the previous fragment on the back stack.
                    getFragmentManager().popBackStack();
                }

                @Override
                public void actionClickTextRight() {

                }

                @Override
                public void actionClickRight() {


                }

                @Override
                public void actionClickCircle() {

                }
            });
            // The adapter must exist before initData hands it the tenant list.
            initDataRecyclerView();
            initData();
        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initData() {
        try {
            // The tenant list is parsed from login data cached as JSON, and the entry whose id
            // matches the cached TENANT_ID is marked before it is shown.
            loginData = MISACommon.convertJsonToObject(MISACache.getInstance().getString("LOGIN_DATA"), LoginData.class);
            setItemCompanySelected(loginData.getListTenant());
            adapter.setData(loginData.getListTenant());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initDataRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setHasFixedSize(true);

            // Taps arrive through clickItemListener, a field that is already set at construction
            // time, so it is non-null here.
            adapter = new CompanyListAdapter(getContext(), clickItemListener);
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Each tap stores the tenant in currentTenant and starts a full switch attempt.
     */
    private CompanyListAdapter.OnClickItemListener clickItemListener = new CompanyListAdapter.OnClickItemListener() {
        @Override
        public void clickItemListener(ListTenantItem item, int position) {
            try {
                currentTenant = item;
                loginWithTenant(currentTenant);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * function login with tenant
     *
     * @param item selected company
     */
    public void loginWithTenant(ListTenantItem item) {
        try {
            // The cookie is saved before any network call so that a failed switch can restore it.
            originCookie = MISACache.getInstance().getString("COOKIE");
            // With no connection a toast is shown and nothing else changes; the loading dialog is
            // not opened.
            if (!ContextCommon.checkNetworkWithToast(activity)) return;
            this.showDiloagLoading();
            // The first step re-authenticates the account with the cached id and password; only a
            // success or a two-factor request moves on toward the tenant login.
            LoginModel.login(activity, new ObjectLogin(MISACache.getInstance().getStringDecrypt("CACHE_MISA_ID"), MISACache.getInstance().getStringDecrypt("CACHE_PASSWORD")), new LoginModel.ILoginCallback() {
                @Override
                public void navigateTwoFactor() {
                    // When a forced web flow is already pending, the account step counts as passed
                    // and the tenant login runs directly.
                    if (isForceFactor) {
                        loginTenant(item);
                    } else {
                        // Otherwise the two-factor screen receives the login data, a flag marking
                        // that it was not opened from the login screen, and the tapped tenant as
                        // JSON; a cancel from it is handled in onActivityResult.
                        startActivityForResult(new Intent(activity, TwoFactorAuthActivity.class)
                                        .putExtra("BUNDLE_LOGIN", MISACommon.convertObjectToJsonString(loginData))
                                        .putExtra("IS_FROM_LOGIN_SCREEN", false)
                                        .putExtra("ITEM_TENANT_COMPANY", MISACommon.convertObjectToJson(item)),
                                REQUEST_CODE_CHANGE_COMPANY_SCREEN);
                    }
                }

                @Override
                public void loginError(String message) {
                    ContextCommon.showToastError(activity, message, Toast.LENGTH_SHORT);
                    // An account login error rolls back the cookie, the selection and the loading
                    // dialog.
                    changeCompanyWorkingFailed();
                }

                @Override
                public void loginSuccess(boolean isSuccess, LoginResponse data) {
                    loginTenant(item);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * function login into the selected tenant
     *
     * @param item selected company
     */
    private void loginTenant(ListTenantItem item) {
        try {
            // The tenant login is built from the cached token, the account id in the login data
            // and the tenant id, and ends in one of three callbacks: forced two-factor, error or
            // success.
            LoginModel.loginWithTenant(activity, new RequestTenantLogin(MISACache.getInstance().getStringDecrypt("CACHE_TOKEN"), loginData.getMISAID(), item.getTenantID()), new LoginModel.ILoginCallback() {
                @Override
                public void onForceTwoFactor(TernantResponse response) {
                    // The interface's default handling runs first; then the dialog closes and the
                    // response is kept so that its continue token is available when the web flow
                    // returns.
                    LoginModel.ILoginCallback.super.onForceTwoFactor(response);
                    hideDialogLoading();
                    responseLoginEntity = response;
                    showForceTwoFactor(response);
                }

                @Override
                public void loginError(String message) {
                    try {
                        // An empty message skips the toast but still rolls back.
                        if (!message.isEmpty()) {
                            ContextCommon.showToastError(activity, message, Toast.LENGTH_SHORT);
                        }
                        changeCompanyWorkingFailed();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void loginSuccess(boolean isSuccess, LoginResponse data) {
                    // Marks this tenant to be persisted; the license result then decides whether
                    // the app enters it or rolls back.
                    itemSelected = item;
                    showDiloagLoading();

                    // If the license check itself fails, the switch is not blocked and goes
                    // straight to the main screen.
                    MISACommon.checkLicenseSubScription(new ILicenseCallBack() {
                        @Override
                        public void checkLicenseSuccess(LicenseEntity value) {
                            hideDialogLoading();
                            ListCompanyFragment.this.checkLicenseSuccess(value);
                        }

                        @Override
                        public void checkLicenseFailed() {
                            hideDialogLoading();
                            directToMainActivity();
                        }
                    });
                }

            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * function when login fail
     */
    private void changeCompanyWorkingFailed() {
        // Clearing the selection keeps the cached tenant unchanged, so the list highlights the
        // previous company again.
        itemSelected = null;
        hideDialogLoading();
        // Writes back the cookie saved at the start of loginWithTenant.
        MISACache.getInstance().putString("COOKIE", originCookie);
        resetListCompany();
    }

    /*** direct main activity when login done!!! */
    private void directToMainActivity() {
        // Device removal is started without waiting for its outcome.
        removeDevice();
        if (itemSelected != null) {
            // These cache keys define the working company; setItemCompanySelected later matches
            // the list against TENANT_ID.
            MISACache.getInstance().putString("TENANT_ID", itemSelected.getTenantID());
            MISACache.getInstance().putString("COMPANY_NAME", itemSelected.getTenantName());
            MISACache.getInstance().putString("COMPANY_CODE", itemSelected.getTenantCode());
            MISACache.getInstance().putString("COMPANY_TAX_CODE", itemSelected.getTax());
        }
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the current task's activities, so the main
        // screen starts fresh for the new company.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * After forced two-factor succeeds, log in again with the continue token
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The launcher is created as a field initializer so that it is registered before the
        // fragment is created, as registerForActivityResult requires. With RESULT_OK, only a
        // KEY_2FA_SUCCESS extra set to true continues; an OK result without it changes nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            boolean is2FASuccess = intent != null ? intent.getBooleanExtra("KEY_2FA_SUCCESS", false) : false;
            if (is2FASuccess) {
                // The re-login uses the continue token of the last forced response, and on success
                // it enters the tenant stored in currentTenant.
                LoginModel.reLoginByTokenWithTenant(requireContext(), responseLoginEntity.getTernantData().ContinueToken, new LoginModel.ILoginCallback() {
                    @Override
                    public void loginError(String message) {
                        try {
                            if (!message.isEmpty()) {
                                ContextCommon.showToastError(activity, message, Toast.LENGTH_SHORT);
                            }
                            changeCompanyWorkingFailed();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void loginSuccess(boolean isSuccess, LoginResponse data) {
                        itemSelected = currentTenant;
                        showDiloagLoading();
                        // Clearing the flag makes a later tap follow the normal two-factor screen
                        // route.
                        isForceFactor = false;

                        MISACommon.checkLicenseSubScription(new ILicenseCallBack() {
                            @Override
                            public void checkLicenseSuccess(LicenseEntity value) {
                                hideDialogLoading();
                                ListCompanyFragment.this.checkLicenseSuccess(value);
                            }

                            @Override
                            public void checkLicenseFailed() {
                                hideDialogLoading();
                                directToMainActivity();
                            }
                        });
                    }

                    @Override
                    public void onForceTwoFactor(TernantResponse response) {
                        // A further forced demand replaces the stored response and opens the web
                        // flow again.
                        LoginModel.ILoginCallback.super.onForceTwoFactor(response);
                        hideDialogLoading();
                        responseLoginEntity = response;
                        showForceTwoFactor(response);
                    }
                });

            }
        } else {
            // Any result other than OK, such as backing out of the web flow, ends the forced flow
            // and rolls back.
            isForceFactor = false;
            changeCompanyWorkingFailed();
        }
    });

    private void showForceTwoFactor(TernantResponse response) {
        // Without a URL, nothing is launched and isForceFactor stays as it was; the callers have
        // already hidden the loading dialog.
        if (MISACommon.isNullOrEmpty(response.getTernantData().URL)) return;
        isForceFactor = true;
        Intent intent = new Intent(requireContext(), ForceTwoFactorActivity.class);
        intent.putExtra("LINK_URL", response.getTernantData().URL);
        startForResult.launch(intent);
    }

    /**
     * Restores the previous company when the two-factor screen is cancelled
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHANGE_COMPANY_SCREEN:
                // Only a cancel rolls back here; any other result code from the two-factor screen
                // changes nothing in this fragment.
                if (resultCode == Activity.RESULT_CANCELED)
                    changeCompanyWorkingFailed();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references set during binding.
        unbinder.unbind();
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        // This fragment supplies no disposable container, presenter or track name of its own.
        return null;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public void reloadData() {

    }

    @Override
    public String getTrackName() {
        return null;
    }


    /**
     * reset list company
     */
    private void resetListCompany() {
        try {
            // Re-marks the adapter's current items against the cached tenant id, which a failed
            // switch leaves unchanged.
            setItemCompanySelected(adapter.getData());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set  Item Company Selected
     */
    private void setItemCompanySelected(List<ListTenantItem> list) {
        try {
            // The comparison ignores case, and with no match every item is unselected; for
            // example, items with ids A and B and a cached id of "b" mark only B.
            String tenantID = MISACache.getInstance().getString("TENANT_ID");
            for (ListTenantItem item : list) {
                if (item.getTenantID().equalsIgnoreCase(tenantID)) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * function remove device
     */
    private void removeDevice() {
        // The current messaging token identifies this device to the removal request.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        ParamRegisterDevice paramRegisterDevice = new ParamRegisterDevice(deviceToken);
        // The flag is set before the request and only its failure callback clears it, so it stays
        // true after a success or while the request is pending.
        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);

        new MainModel().removeDevice(compositeDisposable, paramRegisterDevice, new ICallbackResponse<Boolean>() {
            @Override
            public void iCallbackResponse(Boolean entity) {

            }

            @Override
            public void iCallbackFail() {
                MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", false);
            }


        });
    }

    /**
     * check license
     *
     * @param licenseEntity license state of the selected company
     */
    public void checkLicenseSuccess(LicenseEntity licenseEntity) {
        try {
            // A null license, or one missing its body or title, cannot fill an alert, so the
            // company is entered.
            if (licenseEntity == null)
                directToMainActivity();
            else if (licenseEntity.getBody() == null || licenseEntity.getTitle() == null) {
                directToMainActivity();
            } else {
                // these license types block entering the company and show an alert instead
                switch (licenseEntity.getType()) {
                    // Type 1, and any type not listed below, enters the company.
                    case 1:
                        directToMainActivity();
                        break;
                    case 2:
                    case 3:
                    case 8:
                    case 9:
                    case 7:
                        // The rollback runs before the alert so that the list shows the previous
                        // company behind the dialog.
                        changeCompanyWorkingFailed();
                        DialogMessageAlertLicense dialogMessageAlertLicense = DialogMessageAlertLicense.newInstance(licenseEntity, null);
                        dialogMessageAlertLicense.show(getFragmentManager());
                        break;
                    default:
                        directToMainActivity();
                        break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


}
