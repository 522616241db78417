package vn.com.cyretro.amisrecuitment.viewcontroller.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.bottomnavigation.NavigationAdapter;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.enums.ETabSelect;
import vn.com.cyretro.amisrecuitment.event.CountCalendarEvent;
import vn.com.cyretro.amisrecuitment.event.EventReselectTab;
import vn.com.cyretro.amisrecuitment.event.OnSuccessRelogin;
import vn.com.cyretro.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.amisrecuitment.event.ReloadNotificationEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginModel;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen from the app's start with a stored session, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.start();
        MISACache.getInstance().clearAll();
        // what FirebaseInitProvider does as the process starts (Robolectric makes providers lazily)
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
        signIn("an.nguyen@example.com", "An@123456");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /** A real sign-in through the app's LoginModel: it stores the session as the login screen does. */
    private void signIn(String user, String password) {
        boolean[] done = new boolean[1];
        LoginModel.login(app, new ObjectLogin(user, password), new LoginModel.ILoginCallback() {
            @Override
            public void loginError(String message) {
                throw new AssertionError(message);
            }

            @Override
            public void loginSuccess(boolean isMultiTenants, LoginResponse loginResponse) {
                done[0] = true;
            }
        });
        TestServer.await(() -> done[0]);
        idle();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().visible();
        controllers.add(c);
        return c.get();
    }

    /** Splash from the launcher (or a link) and the MainActivity it opens once permissions are in. */
    private MainActivity coldStart(Uri link) {
        Intent launch = link == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, link);
        SplashActivity splash = start(SplashActivity.class, launch);
        idleFor(600);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, next);
        TestServer.await(() -> has(PermissionEvent.class));
        return main;
    }

    private boolean has(Class<?> type) {
        for (Object e : events) if (type.isInstance(e)) return true;
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent nextStarted(Activity activity, Class<?> type) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    private static <T extends Dialog> T shownDialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    private static String badge(MainActivity main, int tab) {
        NavigationAdapter.NavigationViewHolder holder = (NavigationAdapter.NavigationViewHolder)
                main.bottomBar.findViewHolderForAdapterPosition(tab);
        TextView count = holder.itemView.findViewById(R.id.tvCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    @Test
    public void coldStartWithSessionShowsFourTabsWithBadgesAndAvatar() throws Exception {
        MainActivity main = coldStart(null);
        TestServer.await(() -> MISACache.getInstance().getString("USER_INFO") != null);
        assertTrue(MISACache.getInstance().getString("USER_INFO").contains("\"Success\":true"));
        assertTrue(((PermissionEvent) events.get(events.size() - 1)).isSuccess);
        assertTrue(MISACache.getInstance().getString("PERMISSION_DETAIL").contains("DownloadCV"));
        assertEquals(4, main.findViewById(R.id.viewPager) instanceof androidx.viewpager.widget.ViewPager
                ? ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount() : 0);
        NavigationAdapter tabs = main.bottomBar.getAdapter();
        assertEquals(4, tabs.getItemCount());
        assertEquals(main.getString(R.string.tab_notification), tabs.getItem(3).getText());
        assertTrue(tabs.getItem(0).isSelect());

        // badges: calendar days from the calendar tab, notifications from the server's unread ones, up per push, down per read
        TestServer.await(() -> tabs.getItem(3).getCount() == 15);
        EventBus.getDefault().post(new CountCalendarEvent(3));
        main.reloadNotificationEvent(new ReloadNotificationEvent());
        idle();
        assertEquals("3", badge(main, 2));
        assertEquals("16", badge(main, 3));
        main.decreaseNotificationCount();
        main.decreaseNotificationCount();
        idle();
        assertEquals("14", badge(main, 3));
        screenshot(main, "main-overview");
    }

    @Test
    public void tabsSwitchReselectPostsEventAndBackTwiceLeaves() {
        MainActivity main = coldStart(null);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewPager);
        NavigationAdapter tabs = main.bottomBar.getAdapter();
        main.bottomBar.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getItem(1).isSelect());
        assertFalse(tabs.getItem(0).isSelect());
        assertFalse(has(EventReselectTab.class));
        // the tab shown tapped again: its fragment is told to scroll back, the page stays
        main.bottomBar.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        EventReselectTab reselect = null;
        for (Object e : events) if (e instanceof EventReselectTab) reselect = (EventReselectTab) e;
        assertEquals(ETabSelect.RECRUITMENT, reselect.getTypeTab());
        main.bottomBar.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());

        // back once asks to press again; after 2.5 s the count starts over; twice in time leaves
        main.onBackPressed();
        assertEquals(main.getString(R.string.confirm_quit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        idleFor(2600);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void deepLinkOpensCandidateAndNonNumericIdOpensNothing() throws Exception {
        MainActivity main = coldStart(Uri.parse("https://recruit-app.example/recruit/candidates?id=12&recid=5&tabID=2"));
        Intent alone = nextStarted(main, AloneFragmentActivity.class);
        assertEquals(CandidateDetailFragment.class.getName(), alone.getStringExtra("FRAGMENT_NAME"));
        AloneFragmentActivity detail = start(AloneFragmentActivity.class, alone);
        idle();
        Fragment shown = detail.getSupportFragmentManager().findFragmentByTag(CandidateDetailFragment.class.getSimpleName());
        assertTrue(shown.isAdded());
        assertEquals(1, shown.getArguments().getInt("EXTRA_DEFAULT_INDEX_TAB"));
        assertTrue(shown.getArguments().getString("EXTRA_CANDIDATE").contains("\"CandidateID\":12"));
        screenshot(detail, "deep-link-candidate");

        // the code's own error path: the number does not parse, the splash opens nothing
        nextStarted(main, Void.class);
        SplashActivity splash = start(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://recruit-app.example/recruit/candidates?id=abc")));
        idleFor(600);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
