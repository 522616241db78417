/*
 * Drives MainActivity end to end under Robolectric, mostly from a cold start through
 * SplashActivity with a session already signed in on TestServer. The test instance subscribes to
 * the default EventBus for every event type and records each one in events, which has and
 * lastPermission then scan. start builds each activity and keeps its controller, so tearDown can
 * unregister and end every lifecycle it began. Main-looper idling drives posted and delayed work,
 * and TestServer.await waits on asynchronous server answers. The tests cover tabs and badges,
 * back-to-exit, deep links, re-login, update prompts, device registration and the open-by-default
 * settings request.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.bottomnavigation.NavigationAdapter;
import vn.com.cyretro.amisrecuitment.entity.DeepLinkEntity;
import vn.com.cyretro.amisrecuitment.entity.firebase.FCMService;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.ListNotificationV2Param;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.amisrecuitment.entity.userinfo.permission.PermissionDetail;
import vn.com.cyretro.amisrecuitment.enums.enumnotificationv2.EnumAllNotification;
import vn.com.cyretro.amisrecuitment.enums.ETabSelect;
import vn.com.cyretro.amisrecuitment.event.CountCalendarEvent;
import vn.com.cyretro.amisrecuitment.event.EventReselectTab;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.event.OnSuccessRelogin;
import vn.com.cyretro.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.amisrecuitment.event.ReloadNotificationEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.twoverification.TwoFactorAuthActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.NotificationModel;
import vn.com.cyretro.amisrecuitment.viewcontroller.splash.SplashActivity;
import vn.com.cyretro.ms_system_error_notification.R.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen from the app's start with a stored session, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {
    /**
     * The Robolectric application, used for the package name, the launcher intent and activities
     * started outside any activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every event posted while this instance is registered, in posting order; lastPermission
     * relies on that order to find the latest result.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Every controller built by start, kept so tearDown can take each one down after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before the subscription and before any activity, so every test starts with a
        // session on TestServer.
        TestServer.signIn("an.nguyen@example.com", "An@123456");
        // Because onEvent takes Object, EventBus's default event inheritance delivers every posted
        // type to it.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // setup().visible() left each activity resumed, so it is walked back through pause, stop
        // and destroy in that order.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    @Subscribe
    public void onEvent(Object event) {
        // Under the default posting thread mode this runs on whichever thread posted the event.
        events.add(event);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create and resume, and visible() attaches the window so
        // views get laid out and view holders can be looked up.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().visible();
        controllers.add(c);
        return c.get();
    }

    /** Splash from the launcher (or a link) and the MainActivity it opens once permissions are in. */
    private MainActivity coldStart(Uri link) {
        // A null link gives the launcher intent for the package; a link gives an ACTION_VIEW
        // intent carrying it, as a browser would send.
        Intent launch = link == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, link);
        SplashActivity splash = start(SplashActivity.class, launch);
        // Advances the main looper 600 ms of fake time, assuming the splash hands over to the next
        // screen within that delay.
        idleFor(600);
        // getNextStartedActivity removes the intent from the queue; Robolectric records started
        // activities but does not launch them.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the splash's own intent, so any deep-link extras it added
        // reach MainActivity.
        MainActivity main = start(MainActivity.class, next);
        // Returns only once at least one PermissionEvent, whether it succeeded or failed, has been
        // recorded.
        TestServer.await(() -> has(PermissionEvent.class));
        return main;
    }

    private boolean has(Class<?> type) {
        for (Object e : events) if (type.isInstance(e)) return true;
        return false;
    }

    /**
     * Returns null when no PermissionEvent arrived, otherwise the isSuccess of the latest; for
     * example, events false then true give TRUE.
     */
    private Boolean lastPermission() {
        Boolean last = null;
        for (Object e : events) if (e instanceof PermissionEvent) last = ((PermissionEvent) e).isSuccess;
        return last;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next started activity of the type (null type: the next that names an action), dropping others. */
    private static Intent nextStarted(Activity activity, Class<?> type) {
        // Pops intents until one matches; each non-matching intent is dropped for good, and null
        // comes back once the queue is empty.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // With a null type, only the open-by-default settings action matches, because those
            // intents have no component to compare.
            if (type == null ? Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS.equals(i.getAction())
                    : i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    /** The unread count the stand-in serves the signed-in user (NumberDisplay of the notification list, as the tab reads it). */
    private static int servedUnread() {
        // A one-element array because the anonymous callback can only capture effectively final
        // locals; null means no answer yet.
        Integer[] unread = new Integer[1];
        // Asks the server directly, with its own disposable container and the all-notifications
        // state, so the expected count is not hard-coded.
        new NotificationModel().getNotificationsV2(new CompositeDisposable(), new ListNotificationV2Param(null,
                EnumAllNotification.ALL_NOTIFY.getState()), new ICallbackResponse<NotificationListV2Response>() {
            @Override
            public void iCallbackResponse(NotificationListV2Response response) {
                unread[0] = response.NumberDisplay;
            }

            @Override
            public void iCallbackFail() {
                // A failed request becomes an AssertionError raised from the callback instead of a
                // count left at null.
                throw new AssertionError("notifications not served");
            }
        });
        // Waits until the callback has stored the count; the return then unboxes it.
        TestServer.await(() -> unread[0] != null);
        return unread[0];
    }

    private static <T extends Dialog> T shownDialog(Class<T> type) {
        // ShadowDialog keeps dialogs that have since been dismissed, so only a dialog of the type
        // that is still showing is returned; the first match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    private static String badge(MainActivity main, int tab) {
        // Needs the bar laid out, which visible() in start provides; otherwise no holder exists
        // for the position.
        NavigationAdapter.NavigationViewHolder holder = (NavigationAdapter.NavigationViewHolder)
                main.bottomBar.findViewHolderForAdapterPosition(tab);
        TextView count = holder.itemView.findViewById(R.id.tvCount);
        // Returns an empty string when the count view is hidden, so an empty string means no
        // badge.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** PNGs of the screens in target/screens/ when run with -Drobolectric.graphicsMode=NATIVE (x86 and Mac hosts). */
    private static void screenshot(Window window, String name) {
        // Does nothing unless native graphics mode is set, so ordinary runs skip the PNG export.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) AppFlow.png(window, name);
    }

    @Test
    public void coldStartWithSessionShowsFourTabsWithBadgesAndAvatar() throws Exception {
        MainActivity main = coldStart(null);
        // The user info is fetched asynchronously after start, so the cache entry is awaited
        // before its JSON is checked.
        TestServer.await(() -> MISACache.getInstance().getString("USER_INFO") != null);
        assertTrue(MISACache.getInstance().getString("USER_INFO").contains("\"Success\":true"));
        assertEquals(Boolean.TRUE, lastPermission());
        assertTrue(MISACache.getInstance().getString("PERMISSION_DETAIL").contains("DownloadCV"));
        // The pager and the bottom bar must agree on four pages; tab 3 is the notification tab and
        // tab 0 starts selected.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        NavigationAdapter tabs = main.bottomBar.getAdapter();
        assertEquals(4, tabs.getItemCount());
        assertEquals(main.getString(R.string.tab_notification), tabs.getItem(3).getText());
        assertTrue(tabs.getItem(0).isSelect());
        // the toolbar avatar: the signed-in user's initials (the stand-in has no picture for them)
        TextView initials = main.findViewById(R.id.toolbar).findViewById(R.id.tvTextName);
        // The initials view only becomes visible once the user info has arrived.
        TestServer.await(() -> initials.getVisibility() == View.VISIBLE);
        assertEquals("NA", initials.getText().toString());

        // badges: calendar days from the calendar tab; notifications: the unread ones the server counts,
        // up per push (the activity's own handler: a posted event also reloads the list), down per read, not below 0
        int unread = servedUnread();
        assertTrue(unread > 0);
        // Waits until the bar's notification item holds that count before changing it.
        TestServer.await(() -> tabs.getItem(3).getCount() == unread);
        // Posted on the bus, so the calendar badge at position 2 becomes 3.
        EventBus.getDefault().post(new CountCalendarEvent(3));
        // Called directly on the activity, so the count goes from unread to unread + 1.
        main.reloadNotificationEvent(new ReloadNotificationEvent());
        idle();
        assertEquals("3", badge(main, 2));
        assertEquals(String.valueOf(unread + 1), badge(main, 3));
        // Decrements one more time than the count: with unread 5 the count goes 6 to 0 after six
        // calls, and the seventh must keep it at 0.
        for (int i = 0; i < unread + 2; i++) main.decreaseNotificationCount();
        idle();
        // A count of zero hides the badge, which badge reports as an empty string.
        assertEquals("", badge(main, 3));
        assertEquals(0, tabs.getItem(3).getCount());
        screenshot(main.getWindow(), "main-overview");
    }

    @Test
    public void tabsSwitchReselectPostsEventAndBackTwiceLeaves() {
        MainActivity main = coldStart(null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        NavigationAdapter tabs = main.bottomBar.getAdapter();
        // A tap on a tab that is not shown switches the page without posting EventReselectTab.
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
        // The first back press only shows the confirm toast and leaves the activity running.
        assertEquals(main.getString(R.string.confirm_quit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2600 ms is longer than the 2.5 s window, so the next press counts as a first press
        // again.
        idleFor(2600);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press within the window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void deepLinkOpensCandidateAndNonNumericIdOpensNothing() throws Exception {
        // The link carries id=12, recid=5 and tabID=2 through the splash to the main screen.
        MainActivity main = coldStart(Uri.parse("https://recruit-app.example/recruit/candidates?id=12&recid=5&tabID=2"));
        // The main screen opens the candidate through AloneFragmentActivity; other intents it
        // started before, such as the settings request, are dropped.
        Intent alone = nextStarted(main, AloneFragmentActivity.class);
        assertEquals(CandidateDetailFragment.class.getName(), alone.getStringExtra("FRAGMENT_NAME"));
        AloneFragmentActivity detail = start(AloneFragmentActivity.class, alone);
        idle();
        Fragment shown = detail.getSupportFragmentManager().findFragmentByTag(CandidateDetailFragment.class.getSimpleName());
        assertTrue(shown.isAdded());
        // The link's tabID=2 arrives as default tab index 1.
        assertEquals(1, shown.getArguments().getInt("EXTRA_DEFAULT_INDEX_TAB"));
        // The candidate JSON carries the id 12 taken from the link.
        assertTrue(shown.getArguments().getString("EXTRA_CANDIDATE").contains("\"CandidateID\":12"));
        screenshot(detail.getWindow(), "deep-link-candidate");

        // a number that does not parse is skipped: the splash opens the main screen, with no candidate to open
        nextStarted(main, Void.class);
        SplashActivity splash = start(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://recruit-app.example/recruit/candidates?id=abc")));
        idleFor(600);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // An id that does not parse leaves CandidateId at 0 in the deep-link JSON the splash
        // passes on.
        assertEquals(0, MISACommon.convertJsonToObject(next.getStringExtra("KEY_DEEP_LINK"), DeepLinkEntity.class).CandidateId);
    }

    @Test
    public void deepLinkOpensTheCandidateOnceAfterThePermissionsLoad() {
        MainActivity main = coldStart(Uri.parse("https://recruit-app.example/recruit/candidates?id=12&recid=5&tabID=2"));
        idle();
        // After idling, exactly one candidate screen has been started; the second lookup finding
        // nothing shows the link is not handled twice.
        assertEquals(CandidateDetailFragment.class.getName(), nextStarted(main, AloneFragmentActivity.class).getStringExtra("FRAGMENT_NAME"));
        assertNull(nextStarted(main, AloneFragmentActivity.class));
    }

    @Test
    public void expiredSessionSignsInAgainAndRepeatsTheCalls() {
        // the server has forgotten the stored session: the first calls get 401
        MISACache.getInstance().putStringEncrypt("COOKIE", "expired-session");
        coldStart(null);
        // Earlier permission results may have failed; only a later success shows the calls were
        // repeated.
        TestServer.await(() -> lastPermission() == Boolean.TRUE);
        assertTrue(has(OnSuccessRelogin.class));
        // The re-login replaced the stored cookie.
        assertFalse(MISACache.getInstance().getStringDecrypt("COOKIE").equals("expired-session"));
        assertTrue(MISACache.getInstance().getString("USER_INFO").contains("\"Success\":true"));
        assertTrue(MISACache.getInstance().getString("PERMISSION_DETAIL").contains("DownloadCV"));
    }

    @Test
    public void multiCompanyAccountSignsBackIntoTheChosenCompany() {
        // A second account with stored credentials, a chosen tenant and an expired cookie; no
        // activity is started here.
        MISACache.getInstance().setPreferenceUsername("binh.tran@example.com");
        MISACache.getInstance().setPreferencePassword("Binh@123456");
        MISACache.getInstance().putString("TENANT_ID", "3f1c2a10-0000-4000-8000-000000000002");
        MISACache.getInstance().putStringEncrypt("COOKIE", "expired-session");
        // Calling the permission load directly makes it hit the expired session and sign in again
        // into the stored tenant.
        ContextCommon.getAllPermission(false);
        TestServer.await(() -> lastPermission() == Boolean.TRUE);
        assertTrue(has(OnSuccessRelogin.class));
        assertTrue(MISACache.getInstance().getString("CACHE_USER").contains("SAOMAI"));
        // The permission detail stored after re-login belongs to the chosen company, whose
        // candidate rights are View,Edit.
        assertEquals("View,Edit", MISACommon.convertJsonToObject(MISACache.getInstance().getString("PERMISSION_DETAIL"),
                PermissionDetail.class).getCandidate());
    }

    @Test
    public void failedReLoginGoesToTheCallersFailPathAndTwoFactorOpensVerification() {
        MISACache.getInstance().putStringEncrypt("COOKIE", "expired-session");
        // A stored password the server no longer accepts makes the re-login fail.
        MISACache.getInstance().putStringEncrypt("CACHE_PASSWORD", "changed-elsewhere");
        boolean[] failed = new boolean[1];
        // The fail callback runs instead of a success; a failed PermissionEvent is posted and the
        // cookie stays as it was.
        ContextCommon.getAllPermission(false, () -> failed[0] = true);
        TestServer.await(() -> failed[0]);
        assertFalse(has(OnSuccessRelogin.class));
        assertEquals(Boolean.FALSE, lastPermission());
        assertEquals("expired-session", MISACache.getInstance().getStringDecrypt("COOKIE"));

        // an account with two-factor sign-in: the verification screen finishes the re-login
        MISACache.getInstance().setPreferenceUsername("chi.le@example.com");
        MISACache.getInstance().setPreferencePassword("Chi@123456");
        // Fetching the user info for this account goes through re-login, and the two-factor
        // account needs the verification screen.
        ContextCommon.getServiceUserInfo();
        // That screen is started from the application context, so the application's queue is
        // peeked without popping it.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent verify = shadowOf(app).getNextStartedActivity();
        assertEquals(TwoFactorAuthActivity.class.getName(), verify.getComponent().getClassName());
        // IS_RELOGIN tells the verification screen it is finishing a re-login.
        assertTrue(verify.getBooleanExtra("IS_RELOGIN", false));
    }

    /** Sets the lowest Android version the stand-in accepts (its seed AppUpdate), in place. */
    private static void requireVersion(int min) throws Exception {
        // Loads the class from the system class loader rather than this test's own, so the object
        // whose data is changed is the one held there.
        Class<?> server = Class.forName("backend.StubServer", true, ClassLoader.getSystemClassLoader());
        java.lang.reflect.Field shared = server.getDeclaredField("shared");
        shared.setAccessible(true);
        // Reads the static field shared, which is private, then the public data field of that
        // object.
        Object data = server.getField("data").get(shared.get(null));
        Object update = data.getClass().getMethod("getAsJsonObject", String.class).invoke(data, "AppUpdate");
        // Sets the AppUpdate object's Android property to min through Gson's getAsJsonObject and
        // addProperty, changing the server's data in place.
        update.getClass().getMethod("addProperty", String.class, Number.class).invoke(update, "Android", min);
    }

    private static Intent storeIntent(Activity activity) {
        // Like nextStarted, pops intents and drops the ones that do not match, here the first
        // ACTION_VIEW intent.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) return i;
        }
        return null;
    }

    @Test
    public void updateCheckPromptsOptionalOrForcedAtMostEveryFourHours() throws Exception {
        MainActivity main = coldStart(null);
        // The update check runs after a delay, so the looper is moved on before the dialog is
        // awaited.
        idleFor(2500);
        TestServer.await(() -> shownDialog(AlertDialog.class) != null);
        AlertDialog optional = shownDialog(AlertDialog.class);
        assertEquals(main.getString(R.string.common_update_message), shadowOf(optional).getMessage().toString());
        // The optional prompt can be cancelled; its positive button opens the store page for this
        // package and closes the prompt.
        assertTrue(shadowOf(optional).isCancelable());
        screenshot(optional.getWindow(), "update-optional");
        optional.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), storeIntent(main).getDataString());
        assertFalse(optional.isShowing());
        // The time of the check is stored; later starts compare against it.
        long checked = MISACache.getInstance().getLong("CACHE_CHECK_UPDATE");
        assertTrue(checked > 0);

        // within four hours a new start asks nothing
        start(MainActivity.class, new Intent(app, MainActivity.class));
        idleFor(2600);
        // An unchanged timestamp shows the second start made no check.
        assertEquals(checked, MISACache.getInstance().getLong("CACHE_CHECK_UPDATE"));

        // the server requires a newer version: the prompt cannot be closed and stays after the store opens
        requireVersion(71);
        try {
            // 4 h is 14,400,000 ms, so moving the stored time back by one more millisecond puts it
            // just past the four-hour gate.
            MISACache.getInstance().putLong("CACHE_CHECK_UPDATE", checked - 14400001L);
            MainActivity third = start(MainActivity.class, new Intent(app, MainActivity.class));
            idleFor(2600);
            TestServer.await(() -> shownDialog(AlertDialog.class) != null);
            AlertDialog forced = shownDialog(AlertDialog.class);
            assertEquals(main.getString(R.string.common_update_force_message), shadowOf(forced).getMessage().toString());
            assertFalse(shadowOf(forced).isCancelable());
            // The forced prompt hides its negative button and cannot be cancelled.
            assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
            forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals("market://details?id=" + app.getPackageName(), storeIntent(third).getDataString());
            // Opening the store does not close a forced prompt.
            assertTrue(forced.isShowing());
            screenshot(forced.getWindow(), "update-forced");
        } finally {
            // The server data is shared, so the minimum is put back even when an assertion fails.
            requireVersion(1);
        }
    }

    @Test
    public void startRegistersDeviceChecksAgreementAndShowsSystemNotice() throws Exception {
        // Set before the start so it can be seen whether the agreement check clears it.
        AmisApplication.isServiceAgreement = true;
        MainActivity main = coldStart(null);
        // A missing key reads as true, so false means the device registration has run and cleared
        // it.
        TestServer.await(() -> !MISACache.getInstance().getBoolean("KEY_NEED_REGISTER_DEVICE", true));
        assertTrue(MISACache.getInstance().getBoolean("CACHE_REGISTER", false));
        // the agreement check runs 2 s after start: nothing pending
        idleFor(2000);
        assertFalse(AmisApplication.isServiceAgreement);

        // the notice the stand-in holds for the app's code, closed with its button
        TestServer.await(() -> notice() != null);
        Dialog notice = notice();
        assertEquals("Thông báo sự cố", ((TextView) notice.findViewById(id.tvTitle)).getText().toString());
        assertTrue(((TextView) notice.findViewById(id.tvMessage)).getText().toString().startsWith("Hệ thống đang bảo trì"));
        screenshot(notice.getWindow(), "system-notice");
        notice.findViewById(id.tvClose).performClick();
        assertFalse(notice.isShowing());

        // a new push token registers the device again
        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", false);
        Robolectric.setupService(FCMService.class).onNewToken("new-token");
        // The token handler marks the device for registration at once, and the registration then
        // clears the mark again.
        assertTrue(MISACache.getInstance().getBoolean("KEY_NEED_REGISTER_DEVICE", false));
        TestServer.await(() -> !MISACache.getInstance().getBoolean("KEY_NEED_REGISTER_DEVICE", true));

        // hosts the code names skip the agreement check
        AmisApplication.isServiceAgreement = true;
        // With this environment host, the check triggered through onActivityResult skips the
        // agreement call and the flag stays true.
        ExtraCache.getInstance().setEnvironment("hr.examplecorp.example");
        main.onActivityResult(MainActivity.PERMISSION_CODE_DEEP_LINK, Activity.RESULT_OK, null);
        idleFor(2000);
        assertTrue(AmisApplication.isServiceAgreement);
        TestServer.start();
    }

    private static Dialog notice() {
        // Returns the first showing dialog that has the module's close view, or null.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id.tvClose) != null) return d;
        return null;
    }

    @Test
    public void firstStartAsksOpenByDefaultOnceAndNotificationPermission() {
        MainActivity main = coldStart(null);
        // The notification permission is requested with request code 4.
        assertEquals(4, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // A null type picks the open-by-default settings intent, which opens this package's page.
        Intent settings = nextStarted(main, null);
        assertEquals(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // back from the settings page (whatever the result) it is not shown again
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // The key reads true when missing, so false means the stored answer is there.
        assertFalse(MISACache.getInstance().getBoolean("PERMISSION_CODE_DEEP_LINK", true));
        MainActivity again = start(MainActivity.class, new Intent(app, MainActivity.class));
        // A second start skips the settings page but still asks for the notification permission.
        assertNull(nextStarted(again, null));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(again).getLastRequestedPermission().requestedPermissions[0]);
    }
}
