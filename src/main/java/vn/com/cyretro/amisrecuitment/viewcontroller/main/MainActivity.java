/*
 * Hosts the app's four main tabs in a non-swiping pager driven by a custom bottom bar, and runs
 * the startup sequence from activityGettingStarted. That sequence binds views, registers on
 * EventBus, creates the overview fragment, prompts for settings, builds the pager, registers the
 * device for push, normalises the cached language, loads user data and opens a deep-linked
 * candidate. EventBus subscribers and MainPresenter callbacks then keep the tab badges current.
 * They also react to permission loading, language change, forced two-factor and re-login. Tab
 * index, fragmentList position and bottom bar item position must stay in the same order: 0
 * overview, 1 recruitment, 2 calendar, 3 notification.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.provider.Settings;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ntchung.service_agreement.CheckServiceAgreement;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.ViewPagerBaseAdapter;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.CheckUpdateRunnable;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.customview.bottomnavigation.CustomBottomNavigation;
import vn.com.cyretro.amisrecuitment.customview.bottomnavigation.NavigationObject;
import vn.com.cyretro.amisrecuitment.customview.toast.MisaToast;
import vn.com.cyretro.amisrecuitment.customview.viewpager.NonSwipeViewPager;
import vn.com.cyretro.amisrecuitment.entity.DeepLinkEntity;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.amisrecuitment.entity.notifications.NotificationEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.amisrecuitment.enums.ETabSelect;
import vn.com.cyretro.amisrecuitment.event.ChangeLanguageEvent;
import vn.com.cyretro.amisrecuitment.event.CountCalendarEvent;
import vn.com.cyretro.amisrecuitment.event.EventForceTwoFactor;
import vn.com.cyretro.amisrecuitment.event.EventReselectTab;
import vn.com.cyretro.amisrecuitment.event.HideLoadingEvent;
import vn.com.cyretro.amisrecuitment.event.OnSuccessRelogin;
import vn.com.cyretro.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.amisrecuitment.event.ReloadNotificationEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.IntroActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginModel;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.NotificationFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.OverviewFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.RecuitmentFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.ForceTwoFactorActivity;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {


    /**
     * Intent extra key holding a notification as JSON; getPermissionSuccessEvent parses it only to
     * log its navigation type.
     */
    public static final String NOTIFICATION_EXTRA = "NOTIFICATION_EXTRA";
    /**
     * Request code for the open-by-default settings screen; onActivityResult matches it to stop
     * showing that prompt and to re-run the agreement check.
     */
    public static int PERMISSION_CODE_DEEP_LINK = 2707;
    /**
     * thanh bottombar (bottom)
     */
    @BindView(R.id.bottomBar)
    public CustomBottomNavigation bottomBar;
    @BindView(R.id.flCover)
    FrameLayout flCover;
    /**
     * Stored by onForceTwoFactor before the two-factor screen is launched; the startForResult
     * callback reads its continue token, so it must be set before that screen returns.
     */
    EventForceTwoFactor eventForceTwoFactor;
    /**
     * Disposed in onDestroy when non-null.
     */
    Disposable notiDisposable;
    /**
     * Created in activityGettingStarted before initData, because initViewPager adds it to
     * fragmentList and the permission callback in getData calls loadData on it.
     */
    private OverviewFragment overviewFragment;
    /**
     * viewPager
     */
    @BindView(R.id.viewPager)
    NonSwipeViewPager viewPager;
    /**
     * Created eagerly at field initialisation, unlike overviewFragment; the overview click
     * callback calls this instance directly.
     */
    private RecuitmentFragment recuitmentFragment = RecuitmentFragment.newInstance();
    private RecruitmentListByDateFragment recruitmentListByDateFragment = RecruitmentListByDateFragment.newInstance();
    private NotificationFragment notificationFragment = NotificationFragment.newInstance();
    /**
     * Pager pages in tab order; the index here is the same index the bottom bar reports and
     * setCurrentTabSelect uses to read tabToScroll.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * sự kiện click cho nav bottom
     */
    private CustomBottomNavigation.ClickBottomBar clickBottomBar = (navigationObject, navList, tabIndex) -> {
        try {
            // The bottom bar index is passed through unchanged, so the bottom bar order from
            // getDataDummyTabBottom must match the fragmentList order.
            setCurrentTabSelect(tabIndex);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };
    /**
     * Thay đổi pageview
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Back presses counted within a 2.5 second window; the delayed runnable in onBackPressed
     * resets it to 0.
     */
    private int mBackCount = 0;
    /**
     * Keeps processDeepLink from opening the candidate again when it runs a second time after a
     * successful PermissionEvent.
     */
    private boolean isDeepLinkOpened = false;


    /**
     * Kết quả trả về từ màn hình xác thực hai lớp
     */
    ActivityResultLauncher<Intent> startForResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only RESULT_OK is handled; a cancelled two-factor screen leaves the session
                // untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Both flags default to false when absent, and a successful two-factor check
                    // is tested before force logout, so success wins if both are set.
                    boolean isTwoFactorSuccess = result.getData().getBooleanExtra("KEY_2FA_SUCCESS", false);
                    boolean isForceLogout = result.getData().getBooleanExtra("KEY_FORCE_LOGOUT", false);
                    if (isTwoFactorSuccess) {
                        ContextCommon.hideKeyBoard(this);
                        // Re-login runs only when the stored event carries a non-empty continue
                        // token; otherwise success just hides the keyboard.
                        if (eventForceTwoFactor.getContinueToken() != null
                                && !MISACommon.isNullOrEmpty(eventForceTwoFactor.getContinueToken())) {
                            // Call api login lại
                            ObjectLogin objectLogin = new ObjectLogin(MISACache.getInstance().getStringDecrypt("CACHE_MISA_ID"),
                                    MISACache.getInstance().getStringDecrypt("CACHE_PASSWORD"));
                            // Re-login combines the continue token with the decrypted cached id
                            // and password; on success it clears AmisApplication.isRelogin and
                            // refreshes user info, and on error it shows the message.
                            LoginModel.reLoginByToken(this, eventForceTwoFactor.getContinueToken(), objectLogin, new LoginModel.ILoginCallback() {
                                @Override
                                public void loginError(String message) {
                                    new MisaToast(MainActivity.this, message, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void loginSuccess(boolean isSuccess, LoginResponse loginResponse) {
                                    AmisApplication.isRelogin = false;
                                    ContextCommon.getServiceUserInfo();
                                }
                            });
                        }
                    } else if (isForceLogout) {
                        // CLEAR_TASK with NEW_TASK removes this activity's task before
                        // IntroActivity opens, and the extra stops it from suggesting saved
                        // accounts.
                        Intent intent = new Intent(this, IntroActivity.class);
                        intent.putExtra("DONT_SHOW_ACCOUNT_SUGGEST", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // The id is read before clearAll and written back afterwards, so only the
                        // login id survives the wipe. KEY_NEED_REGISTER_DEVICE is set to true so
                        // that the next registerDevice call sends the token again.
                        String misaId = MISACache.getInstance().getString("CACHE_MISA_ID");
                        MISACache.getInstance().clearAll();
                        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
                        MISACache.getInstance().putString("CACHE_MISA_ID", misaId);
                    }
                }
            });

    /**
     * lấy dữ liệu
     */
    private void getData() {
        // Lay thong tin ca nhan
        ContextCommon.getServiceUserInfo();
        // The callback reloads the overview once permissions are fetched; overviewFragment must
        // already exist when this runs.
        ContextCommon.getAllPermission(false, () -> {
            overviewFragment.loadData(false);
        });
    }

    /**
     * Dữ liệu bottombar
     *
     * @return
     */
    private List<NavigationObject> getDataDummyTabBottom() {
        // Four tabs in pager order; the calendar badge is item 2 and the notification badge item
        // 3. Each starts with count 0, and only the first has the last flag set to true.
        List<NavigationObject> data = new ArrayList<>();
        data.add(new NavigationObject(getString(R.string.tab_overview), R.drawable.ic_tab_dashboard_gray_24, R.drawable.ic_tab_dashboard_24, 0, true));
        data.add(new NavigationObject(getString(R.string.tab_recuit), R.drawable.ic_tab_job_gray_24, R.drawable.ic_tab_job_24, 0, false));
        data.add(new NavigationObject(getString(R.string.tab_calendar), R.drawable.ic_tab_calendar_gray_24, R.drawable.ic_tab_calendar_24, 0, false));
        data.add(new NavigationObject(getString(R.string.tab_notification), R.drawable.ic_notifications_24px, R.drawable.ic_notifications_active24px, 0, false));
        return data;
    }


    /**
     * trình tự khởi tạo view
     */
    private void initData() {
        try {
            // The pager is built first, so a failure in device registration or the update check
            // cannot leave the tabs without pages.
            initViewPager();

            //Đăng ký device
            registerDevice();

            // The update check is posted 2.5 seconds later, off the startup path.
            new Handler().postDelayed(() -> {
                try {
                    // Throttle example: last check at 10:00 and now 13:59 gives 14,340,000 ms,
                    // which is not above 14,400,000, so the check is skipped; at 14:01 it runs.
                    long lastCheckTime = MISACache.getInstance().getLong("CACHE_CHECK_UPDATE");
                    long timeNow = Calendar.getInstance().getTimeInMillis();
                    // check at most every 4 hours
                    if (timeNow - lastCheckTime > 14400000L) {
                        //check require update
                        MISACache.getInstance().putLong("CACHE_CHECK_UPDATE", timeNow);
                        // The timestamp is saved before the presenter call, so a failed check
                        // still waits four hours before the next try.
                        presenter.checkRequireUpdate();
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }, 2500);


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khởi tạo viewpager
     */
    private void initViewPager() {
        try {
            // Cleared first because initData runs again on each successful PermissionEvent;
            // without this the four fragments would be appended again.
            fragmentList.clear();
            fragmentList.add(overviewFragment.setTypeTabToScroll(ETabSelect.OVERVIEW));
            fragmentList.add(recuitmentFragment.setTypeTabToScroll(ETabSelect.RECRUITMENT));
            fragmentList.add(recruitmentListByDateFragment.setTypeTabToScroll(ETabSelect.RECRUITMENT_LIST_BY_DATE));
            fragmentList.add(notificationFragment.setTypeTabToScroll(ETabSelect.NOTIFICATION));

            // Each call makes a new adapter over the same four fragment instances.
            ViewPagerBaseAdapter viewPagerBaseAdapter = new ViewPagerBaseAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(viewPagerBaseAdapter);
            viewPager.addOnPageChangeListener(pageChangeListener);
            // A limit of 4 covers every other page on both sides of any tab, so all four fragments
            // stay alive while switching tabs.
            viewPager.setOffscreenPageLimit(4);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Check the service agreement
     */
    private void showAgreementService() {
        // The environment is read now and captured by the delayed lambda.
        String baseURL = "https://" + ExtraCache.getInstance().getEnvironment();
        // The agreement dialog is shown 2 seconds later, and only when the base URL lacks the
        // excluded marker. The listener stores the outcome in AmisApplication.isServiceAgreement.
        // It runs from activityGettingStarted and again after the open-by-default settings screen
        // returns.
        new Handler().postDelayed(() -> {
            // Skip the check for excluded environments
            if (!baseURL.contains("examplecorp"))
                new CheckServiceAgreement.Builder()
                        .setAppCode("Launcher")
                        .setLang("vi")
                        .setBaseUrl(baseURL)
                        .setSessionID(MISACache.getInstance().getStringDecrypt("COOKIE"))
                        .setListener(new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                AmisApplication.isServiceAgreement = aBoolean;
                                return null;
                            }
                        })
                        .build(getSupportFragmentManager());
        }, 2000);

    }

    /**
     * Mở từ deeplink
     */
    private void processDeepLink() {
        try {
            // Runs at most once per activity instance thanks to isDeepLinkOpened; a missing
            // KEY_DEEP_LINK extra does nothing.
            if (getIntent() != null && !isDeepLinkOpened) {
                String deeplink = getIntent().getStringExtra("KEY_DEEP_LINK");
                if (deeplink != null) {
                    Candidate candidate = new Candidate();
                    // CandidateId 0 means no candidate: nothing opens and the flag stays false, so
                    // the later call can try again. The recruitment id prefers RecID and falls
                    // back to recruitmentID when RecID is 0; for example RecID 0 with
                    // recruitmentID 15 gives 15.
                    DeepLinkEntity deeplinkEntity = MISACommon.convertJsonToObject(deeplink, DeepLinkEntity.class);
                    if (deeplinkEntity.CandidateId != 0) {
                        candidate.setCandidateID(deeplinkEntity.CandidateId);
                        if (deeplinkEntity.RecID != 0) {
                            candidate.setRecruitmentID(deeplinkEntity.RecID);
                        } else
                            candidate.setRecruitmentID(deeplinkEntity.recruitmentID);

                        candidate.setRecruitmentRoundID(deeplinkEntity.RoundID);

                        // Opens candidate detail in its own host activity, on the tab named by
                        // TabID.
                        AloneFragmentActivity.with(this)
                                .parameters(CandidateDetailFragment.newBundle(candidate, null, deeplinkEntity.TabID))
                                .start(CandidateDetailFragment.class);
                        isDeepLinkOpened = true;
                    }

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * làm mới activity
     */
    private void refreshLayout() {
        // Restarts with the same intent so resources reload in the new locale; NO_ANIMATION and
        // both overridePendingTransition(0, 0) calls hide the finish and start transitions.
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Đăng ký device
     */
    private void registerDevice() {
        try {
            // The token can be null or empty when Firebase has not issued one yet.
            String deviceToken = FirebaseInstanceId.getInstance().getToken();
            boolean keyNeedRegister = MISACache.getInstance().getBoolean("KEY_NEED_REGISTER_DEVICE", true);
            // On the first run (CACHE_REGISTER false) the device is registered even with an empty
            // token, and the flag is set. Later runs register only with a non-empty token while
            // KEY_NEED_REGISTER_DEVICE is true, which is the default when the key is absent.
            if (!MISACache.getInstance().getBoolean("CACHE_REGISTER", false)) {
                ParamRegisterDevice device = new ParamRegisterDevice(deviceToken, 1, null);
                presenter.registerDevice(device);
                MISACache.getInstance().putBoolean("CACHE_REGISTER", true);
            } else if (!MISACommon.isNullOrEmpty(deviceToken) && keyNeedRegister) {
                ParamRegisterDevice device = new ParamRegisterDevice(deviceToken, 1, null);
                presenter.registerDevice(device);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Subscribe
    public void CountCalendarEvent(CountCalendarEvent event) {
        try {
            // Item 2 is the calendar tab, so the posted count becomes its badge.
            bottomBar.getAdapter().getItem(2).setCount(event.getCount());
            bottomBar.getAdapter().notifyItemChanged(2);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void activityGettingStarted() {
        try {
            // Views must be bound before anything touches bottomBar or viewPager; the EventBus
            // registration is undone in onDestroy.
            ButterKnife.bind(this);
            EventBus.getDefault().register(this);
            showAgreementService();
            // Tapping an efficiency item in the overview builds a RecruitmentItem from the field
            // id and value, and hands it to the recruitment fragment's detail view.
            overviewFragment = OverviewFragment.newInstance(efficiencyEntity -> {
                RecruitmentItem recruitmentItem = new RecruitmentItem();
                recruitmentItem.setRecruitmentID(efficiencyEntity.getFieldID());
                recruitmentItem.setTitle(efficiencyEntity.getFieldValue());
                recuitmentFragment.viewRecruitmentDetail(recruitmentItem);
            });

            // On API level S and above, the open-by-default settings screen opens until
            // onActivityResult stores false under PERMISSION_CODE_DEEP_LINK. It uses
            // startActivityForResult, so the result arrives in onActivityResult and not in
            // startForResult.
            if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.S)) {
                boolean isShowSetting = MISACache.getInstance().getBoolean("PERMISSION_CODE_DEEP_LINK", true);
                if (isShowSetting)
                    startActivityForResult(new Intent(
                                    Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS,
                                    Uri.parse("package:" + getPackageName())),
                            PERMISSION_CODE_DEEP_LINK);
            }

            if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)) {
                // On TIRAMISU and above, the runtime notification permission is requested with
                // request code 4.
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 4);
            }


            initData();
            // On first launch the language comes from the system locale: "en" or "vi", with any
            // other language becoming "en". A stored value is normalised to "en" if it contains
            // "en" and to "vi" otherwise; for example "en-US" gives "en" and "fr" gives "vi".
            if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE") == null) {
                if (getCurrentLanguage().contains("en"))
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
                else if (getCurrentLanguage().contains("vi"))
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
                else
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
            } else {
                if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE").contains("en"))
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
                else
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
            }

            // The loading dialog shown here is hidden by a HideLoadingEvent or by a failed
            // PermissionEvent.
            showDiloagLoading();
            getData();
            processDeepLink();
            // The bottom bar gets its data last; until then setCurrentTabSelect does nothing
            // because the adapter check fails.
            bottomBar.setData(getDataDummyTabBottom());
            bottomBar.setClickBottomBar(clickBottomBar);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void checkRequireUpdateSuccess(boolean isForce) {
        try {
            // isForce is passed to CheckUpdateRunnable together with a new main-thread Handler.
            new CheckUpdateRunnable(this, new Handler(), isForce).start();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void decreaseNotificationCount() {
        try {
            // The decrement stops at zero: a count of 1 becomes 0, and 0 stays 0.
            int notiCount = bottomBar.getAdapter().getItem(3).getCount();
            if (notiCount >= 1)
                notiCount--;

            bottomBar.getAdapter().getItem(3).setCount(notiCount);
            bottomBar.getAdapter().notifyItemChanged(3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getDataFailure() {
    }

    @Override
    public void getNewNotifyQuantitySuccess(int count) {
        try {
            bottomBar.getAdapter().getItem(3).setCount(count);
            bottomBar.getAdapter().notifyItemChanged(3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getFormID() {
        return R.layout.activity_main;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Subscribe
    public void getPermissionSuccessEvent(PermissionEvent event) {

        Log.d("NewIntent", "false");
        Log.d("NavigateNotification", "" + event.isSuccess);
        // On success the pager is rebuilt and registration, the update check and the deep link run
        // again. On failure only the loading dialog from activityGettingStarted is hidden.
        if (event.isSuccess) {
            Intent intent = getIntent();
            Log.d("NavigateNotification", "" + intent.toString());
            // The notification JSON is parsed inside its own try, so a bad payload is logged as an
            // exception without skipping initData below.
            String notiEntity = intent.getStringExtra(NOTIFICATION_EXTRA);
            if (notiEntity != null)
                try {
                    NotificationEntity entity = MISACommon.convertJsonToObject(notiEntity, NotificationEntity.class);
                    if (entity != null) {
                        Log.d("NavigateNotification", entity.typeNavigate.name());
                    }
                } catch (Exception exx) {
                    MISACommon.handleException(exx);
                }
            // When permissions load, the pager is rebuilt, device registration and the update
            // check run again, and the deep link is opened if it has not been opened yet.
            initData();
            processDeepLink();
        } else {
            hideDialogLoading();
        }
    }

    /**
     * Điều hướng sau khi nhận thông báo
     *
     * @param entity
     */
    public void navigateNotification(NotificationEntity entity) {
        //Khi click vào thì set thông báo không mới
        presenter.changeNewStatus();
        //Check điều hướng cho đúng loại
        switch (entity.typeNavigate) {
            case none:
            case recruitmentDetail:
            case calendarDetail:
            case candidateProfile:
            case candidateEmail:
            case candidateComment:
            case candidateEvaluate:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts: once the user returns from the settings screen, the prompt is
        // never shown again, and the agreement check runs again.
        if (requestCode == PERMISSION_CODE_DEEP_LINK) {
            MISACache.getInstance().putBoolean("PERMISSION_CODE_DEEP_LINK", false);
            showAgreementService();
        }
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and schedules a reset after 2.5 s, and a second press
        // inside that window exits. Presses at 0 s and 1 s exit; presses at 0 s and 3 s show the
        // toast twice.
        mBackCount++;
        if (mBackCount == 2) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, R.string.confirm_quit_app, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBackCount = 0;
                }
            }, 2500);
        }
    }

    /**
     * Now Set language
     *
     * @param event
     */
    @Subscribe
    public void onChangeLanguageEvent(ChangeLanguageEvent event) {
        try {
            // The cached language is applied to the resources first, then the activity restarts
            // after 1.5 s, with a toast and loading dialog shown meanwhile.
            ContextCommon.setLocale(MISALanguageCache.getInstance().getString("CACHE_LANGUAGE"), getResources());
            new MisaToast(this, getString(R.string.updating_language), Toast.LENGTH_LONG).show();
            showDiloagLoading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideDialogLoading();
                    refreshLayout();
                }
            }, 1500);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }


    }


    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which is where BaseActivity's own setup takes place.
        MISACommon.checkShowNotifyError(this);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in activityGettingStarted, so this activity gets no further
        // events after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (notiDisposable != null)
            notiDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Force two factor
     *
     * @param eventForceTwoFactor
     */
    @Subscribe
    public void onForceTwoFactor(EventForceTwoFactor eventForceTwoFactor) {
        // The event is stored even when its URL is empty; the two-factor screen opens only for a
        // non-empty URL.
        this.eventForceTwoFactor = eventForceTwoFactor;
        if (!MISACommon.isNullOrEmpty(eventForceTwoFactor.getURL())) {
            Intent intent = new Intent(this, ForceTwoFactorActivity.class);
            intent.putExtra("LINK_URL", eventForceTwoFactor.getURL());
            startForResult.launch(intent);
        }
    }

    @Subscribe
    @MainThread
    public void onRelogin(OnSuccessRelogin relogin) {
        try {
            // After re-login, user info and permissions are fetched again, this time without the
            // overview reload callback.
            ContextCommon.getServiceUserInfo();
            ContextCommon.getAllPermission(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setCurrentTabSelect(int index) {
        try {
            if (bottomBar.getAdapter() != null) {
                // Tapping the already selected tab posts EventReselectTab with that page's
                // tabToScroll before the selection is applied. The adapter is then redrawn and the
                // pager moved; only NullPointerException is caught here.
                if (viewPager.getCurrentItem() == index && fragmentList.size() >= index) {
                    EventBus.getDefault().post(new EventReselectTab(fragmentList.get(index).tabToScroll));
                }
                bottomBar.getAdapter().setSelectedTab(index);
                bottomBar.getAdapter().notifyDataSetChanged();
                viewTabHandle(index);
                viewPager.setCurrentItem(index);
            }
        } catch (NullPointerException exception) {
            MISACommon.handleException(exception);
        }
    }

    private void viewTabHandle(int index) {
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        // Each call returns a new, empty CompositeDisposable.
        return new CompositeDisposable();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void reloadNotificationEvent(ReloadNotificationEvent event) {
        // Each reload event raises the notification badge by one.
        increaseNotificationCount();
    }

    private void increaseNotificationCount() {
        try {
            int notiCount = bottomBar.getAdapter().getItem(3).getCount();
            notiCount++;

            bottomBar.getAdapter().getItem(3).setCount(notiCount);
            bottomBar.getAdapter().notifyItemChanged(3);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Subscribe
    public void hideLoadingEvent(HideLoadingEvent event) {
        if (event == null)
            return;
        hideDialogLoading();
    }

    @Override
    public void setViewNotifySuccess(boolean isView) {
        // Clears the notification badge only when isView is true; false leaves the count
        // unchanged.
        if (isView) {
            bottomBar.getAdapter().getItem(3).setCount(0);
            bottomBar.getAdapter().notifyItemChanged(3);
        }
    }

    @Override
    public MainPresenter getPresenter() {
        // A new presenter is built on every call, sharing this activity's compositeDisposable.
        return new MainPresenter(this, compositeDisposable);
    }

    private String getCurrentLanguage() {
        // Takes the first locale in the default list; getLanguage gives a code such as "en" or
        // "vi", which activityGettingStarted matches with contains.
        return LocaleList.getDefault().get(0).getLanguage();
    }

    public interface IGetPermission {
        void onSuccessGetPermission();
    }
}
