package vn.com.cyretro.amisrecuitment.viewcontroller.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogMessageAlertLicense;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.login.ListTenantItem;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginModel;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;
import vn.com.cyretro.amisrecuitment.viewcontroller.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user page from the app's start (Main -> avatar) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        MISACache.getInstance().clearAll();
        MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
    }

    /** Signs in as the login screens do; a user of several companies enters the one at index tenant. */
    private void signIn(String user, String password, int tenant) {
        Object[] done = new Object[1];
        LoginModel.ILoginCallback callback = new LoginModel.ILoginCallback() {
            @Override
            public void loginError(String message) {
                done[0] = "error " + message;
            }

            @Override
            public void loginSuccess(boolean isMultiTenants, LoginResponse r) {
                done[0] = isMultiTenants && r != null ? r : "ok";
            }
        };
        LoginModel.login(app, new ObjectLogin(user, password), callback);
        TestServer.await(() -> done[0] != null);
        if (done[0] instanceof LoginResponse) {
            LoginResponse r = (LoginResponse) done[0];
            ListTenantItem item = r.getData().getListTenant().get(tenant);
            done[0] = null;
            LoginModel.loginWithTenant(app, new RequestTenantLogin(r.getData().getAccessToken().getToken(),
                    r.getData().getMISAID(), item.getTenantID()), callback);
            TestServer.await(() -> done[0] != null);
            // as TernantCompanyActivity caches the company entered
            MISACache.getInstance().putString("COMPANY_CODE", item.getTenantCode());
            MISACache.getInstance().putString("COMPANY_NAME", item.getTenantName());
            MISACache.getInstance().putString("TENANT_ID", item.getTenantID());
            MISACache.getInstance().putString("COMPANY_TAX_CODE", item.getTax());
        }
        assertEquals("ok", done[0]);
    }

    /** Splash with the stored session, Main, then the toolbar avatar: the user page. */
    private FragmentActivity openUserPage() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idleFor(600);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the system screens Main opens at start
        }
        main.findViewById(R.id.avCircle).performClick();
        idle();
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(DirectionalActivity.class.getName(), user.getComponent().getClassName());
        FragmentActivity page = (FragmentActivity) AppFlow.open(user);
        idle();
        return page;
    }

    private static UserFragment userFragment(FragmentActivity a) {
        return (UserFragment) a.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getSimpleName());
    }

    private static void tapRow(FragmentActivity a, int text) {
        RecyclerView rows = a.findViewById(R.id.rcvData);
        AppFlow.row(rows, R.id.tvItem, a.getString(text)).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @After
    public void tearDown() {
        MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
    }

    @Test
    public void showsTheSignedInUserAndCompany() {
        signIn("binh.tran@example.com", "Binh@123456", 0);
        FragmentActivity page = openUserPage();
        assertEquals("Trần Thị Bình", text(page, R.id.tvFullName));
        assertEquals("binh.tran@example.com", text(page, R.id.tvMail));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlCompany).getVisibility());
        assertEquals("Công ty Cổ phần Ánh Dương", text(page, R.id.tvItem));
        // the stand-in's avatar route answers the session header with an image: the initials go
        TestServer.await(() -> page.findViewById(R.id.tvAvatar).getVisibility() == View.GONE);
    }

    /** The company list of the page (ListCompanyFragment), opened from the company row. */
    private static RecyclerView companies(FragmentActivity page) {
        page.findViewById(R.id.rlCompany).performClick();
        idle();
        Fragment list = page.getSupportFragmentManager().findFragmentByTag(ListCompanyFragment.class.getSimpleName());
        assertNotNull(list);
        return list.getView().findViewById(R.id.rcvData);
    }

    private static boolean checked(RecyclerView list, String company) {
        return ((SwitchCompat) AppFlow.row(list, R.id.tvCompanyName, company).findViewById(R.id.ivSwitch)).isChecked();
    }

    @Test
    public void switchingCompanyMeetsTheLicenceRefusalAndKeepsThePreviousCompany() {
        signIn("binh.tran@example.com", "Binh@123456", 0);
        String cookie = MISACache.getInstance().getString("COOKIE");
        FragmentActivity page = openUserPage();
        RecyclerView list = companies(page);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(checked(list, "Công ty Cổ phần Ánh Dương"));
        AppFlow.row(list, R.id.tvCompanyName, "Công ty TNHH Sao Mai").performClick();
        TestServer.await(() -> page.getSupportFragmentManager().findFragmentByTag(DialogMessageAlertLicense.class.getSimpleName()) != null);
        idle();
        DialogFragment alert = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(DialogMessageAlertLicense.class.getSimpleName());
        assertTrue(((TextView) alert.getView().findViewById(R.id.tvBody)).getText().toString().contains("Sao Mai"));
        // the previous company stays: its session, its name, its switch
        assertEquals(cookie, MISACache.getInstance().getString("COOKIE"));
        assertEquals("Công ty Cổ phần Ánh Dương", MISACache.getInstance().getString("COMPANY_NAME"));
        assertTrue(checked(list, "Công ty Cổ phần Ánh Dương"));
        assertFalse(checked(list, "Công ty TNHH Sao Mai"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aCompanyWithoutRecruitmentIsRefusedWithAToast() {
        signIn("binh.tran@example.com", "Binh@123456", 0);
        String cookie = MISACache.getInstance().getString("COOKIE");
        FragmentActivity page = openUserPage();
        RecyclerView list = companies(page);
        AppFlow.row(list, R.id.tvCompanyName, "Công ty TNHH Hoa Sen").performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(page.getString(R.string.company_no_permission_access), ShadowToast.getTextOfLatestToast());
        assertEquals(cookie, MISACache.getInstance().getString("COOKIE"));
        assertEquals("Công ty Cổ phần Ánh Dương", MISACache.getInstance().getString("COMPANY_NAME"));
        assertNull(page.getSupportFragmentManager().findFragmentByTag(DialogMessageAlertLicense.class.getSimpleName()));
    }

    @Test
    public void languageSwitchRestartsTheMainScreenInEnglish() {
        signIn("an.nguyen@example.com", "An@123456", 0);
        FragmentActivity page = openUserPage();
        assertEquals(View.GONE, page.findViewById(R.id.rlCompany).getVisibility());
        assertEquals("Tiếng Việt", text(page, R.id.tvLanguage));
        // the language in use again: nothing happens
        tapRow(page, R.string.common_user_language);
        AppFlow.pick("Tiếng Việt");
        idle();
        assertNull(shadowOf(page).getNextStartedActivity());
        tapRow(page, R.string.common_user_language);
        AppFlow.pick("Tiếng Anh");
        idle();
        assertEquals("en", MISALanguageCache.getInstance().getString("CACHE_LANGUAGE"));
        Intent restart = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity main = AppFlow.open(restart);
        idle();
        assertNotNull(AppFlow.textStarting(main.getWindow().getDecorView(), "Overview"));
        assertNotNull(AppFlow.textStarting(main.getWindow().getDecorView(), "Recruitment"));
    }

    @Test
    public void rateTheAppOpensTheStorePage() {
        signIn("an.nguyen@example.com", "An@123456", 0);
        FragmentActivity page = openUserPage();
        tapRow(page, R.string.common_user_rate_app);
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void productInformationShowsTheVersionAndOpensThePolicy() {
        signIn("an.nguyen@example.com", "An@123456", 0);
        FragmentActivity page = openUserPage();
        tapRow(page, R.string.common_user_product_info);
        Fragment info = page.getSupportFragmentManager().findFragmentByTag(InfoProductFragment.class.getSimpleName());
        assertEquals("Phiên bản R70", ((TextView) info.getView().findViewById(R.id.tvVersion)).getText().toString());
        assertEquals(page.getColor(R.color.white), page.getWindow().getStatusBarColor());
        info.getView().findViewById(R.id.tvPolicy).performClick();
        idle();
        Intent policy = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().startsWith("http"));
        // back: the page again, under its own status bar colour
        info.getView().findViewById(R.id.ivLeft).performClick();
        idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag(InfoProductFragment.class.getSimpleName()));
        assertEquals(page.getColor(R.color.colorPrimary), page.getWindow().getStatusBarColor());
    }
}
