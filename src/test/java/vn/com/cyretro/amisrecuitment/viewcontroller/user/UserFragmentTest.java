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

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogMessageAlertLicense;
import vn.com.cyretro.amisrecuitment.entity.login.MISAIDToken;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.IntroActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.IntroActivityTest;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.LoginAccountOptionDialog;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;
import vn.com.cyretro.amisrecuitment.viewcontroller.splash.SplashActivity;
import vn.com.cyretro.misapoint.screens.main.MainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
        MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
    }

    /** Splash with the stored session, Main, then the toolbar avatar: the user page. */
    private FragmentActivity openUserPage() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idleFor(600);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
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
        pushToken(null);
        MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
    }

    @Test
    public void showsTheSignedInUserAndCompany() {
        TestServer.signIn("binh.tran@example.com", "Binh@123456", 0);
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
        TestServer.signIn("binh.tran@example.com", "Binh@123456", 0);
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
        TestServer.signIn("binh.tran@example.com", "Binh@123456", 0);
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
        TestServer.signIn("an.nguyen@example.com", "An@123456", 0);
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
    public void rateTheAppOpensTheStorePageAndSupportDoesNothing() {
        TestServer.signIn("an.nguyen@example.com", "An@123456", 0);
        FragmentActivity page = openUserPage();
        tapRow(page, R.string.common_user_support);
        assertNull(shadowOf(page).getNextStartedActivity());
        tapRow(page, R.string.common_user_rate_app);
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void productInformationShowsTheVersionAndOpensThePolicy() {
        TestServer.signIn("an.nguyen@example.com", "An@123456", 0);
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

    @Test
    public void pointsScreenAsksForANewIdTokenOnItsUnauthorizedCallback() {
        TestServer.signIn("an.nguyen@example.com", "An@123456", 0);
        FragmentActivity page = openUserPage();
        tapRow(page, R.string.common_user_reward_point);
        Fragment points = page.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        assertEquals("Platform-Recruitment", ((TextView) points.getView().findViewById(R.id.tvAppCode)).getText().toString());
        points.getView().findViewById(R.id.ivBack).performClick();
        idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName()));
        // an ID token without its access token: the screen reports 401 and the page refreshes the token
        MISAIDToken stale = new Gson().fromJson(MISACache.getInstance().getString("MISA_ID_TOKEN"), MISAIDToken.class);
        stale.setAccessToken(null);
        MISACache.getInstance().putString("MISA_ID_TOKEN", new Gson().toJson(stale));
        tapRow(page, R.string.common_user_reward_point);
        TestServer.await(() -> new Gson().fromJson(MISACache.getInstance().getString("MISA_ID_TOKEN"), MISAIDToken.class).getAccessToken() != null);
        MISAIDToken fresh = new Gson().fromJson(MISACache.getInstance().getString("MISA_ID_TOKEN"), MISAIDToken.class);
        assertNotEquals(stale.getRefreshToken(), fresh.getRefreshToken());
    }

    /** The stand-in's registered devices (its data, read in the JVM's own class loader). */
    private static String devices() {
        try {
            Class<?> server = Class.forName("backend.StubServer", true, ClassLoader.getSystemClassLoader());
            Field shared = server.getDeclaredField("shared");
            shared.setAccessible(true);
            return String.valueOf(server.getMethod("list", String.class).invoke(shared.get(null), "Devices"));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A push token as Firebase keeps it once issued (default sender of google_services.xml); null deletes it. */
    private static void pushToken(String token) {
        try {
            FirebaseInstanceId.getInstance();
            Field field = FirebaseInstanceId.class.getDeclaredField("store");
            field.setAccessible(true);
            Object store = field.get(null);
            if (token == null) {
                Method delete = store.getClass().getDeclaredMethod("deleteToken", String.class, String.class, String.class);
                delete.setAccessible(true);
                delete.invoke(store, "", "100000000000", "*");
            } else {
                Method save = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class, String.class);
                save.setAccessible(true);
                save.invoke(store, "", "100000000000", "*", token, "1");
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void logOutKeepsOnlyTheIdAndOpensIntroWithoutTheAccountSuggestion() {
        TestServer.signIn("an.nguyen@example.com", "An@123456", 0);
        pushToken("push-an");
        Robolectric.setupContentProvider(IntroActivityTest.SiblingProvider.class, "com.misa.amis.platform.SharedProvider");
        FragmentActivity page = openUserPage();
        TestServer.await(() -> devices().contains("push-an")); // Main registered the device at start
        tapRow(page, R.string.common_user_log_out);
        DialogFragment confirm = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(DialogLogout.class.getSimpleName());
        assertEquals(page.getString(R.string.are_you_sure_log_out), ((TextView) confirm.getView().findViewById(R.id.tvMessage)).getText().toString());
        confirm.getView().findViewById(R.id.tvAccept).performClick();
        idle();
        Intent intro = shadowOf(page).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("an.nguyen@example.com", MISACache.getInstance().getStringDecrypt("CACHE_MISA_ID"));
        assertEquals("", MISACache.getInstance().getStringDecrypt("COOKIE"));
        assertNull(MISACache.getInstance().getString("CACHE_USER"));
        assertNull(MISACache.getInstance().getString("MISA_ID_TOKEN"));
        assertEquals("", MISACache.getInstance().getStringDecrypt("CACHE_PASSWORD"));
        TestServer.await(() -> !devices().contains("push-an"));
        AppFlow.pass(100);
        assertTrue(MISACache.getInstance().getBoolean("KEY_NEED_REGISTER_DEVICE", false));
        IntroActivity screen = (IntroActivity) AppFlow.open(intro);
        AppFlow.pass(600);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof LoginAccountOptionDialog);
        }
    }
}
