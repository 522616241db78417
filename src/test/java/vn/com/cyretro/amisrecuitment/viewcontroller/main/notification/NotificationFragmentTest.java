/*
 * Robolectric tests of the Notifications tab, reached the way the app starts: Splash with a stored
 * session opens MainActivity, and its fourth bottom-bar item shows NotificationFragment. Before
 * each test the server's notification routes are reset through reflection and the first page of 30
 * is awaited. After each test both activities are destroyed and the routes reset again, so a test
 * may add notifications or mark them read without affecting the next one. Small helpers read rows,
 * items, the bottom-bar badge, popup choices and the latest toast. The tests cover paging by date,
 * the unread filter, opening each kind of notification, mark-all-read, the CV-export log and
 * pushes through FCMService.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.firebase.FCMService;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationV2Entity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.adapters.NotificationV2Adapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning.ExportCVWarningDialog;
import vn.com.cyretro.amisrecuitment.viewcontroller.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Notifications tab from the app's start (Splash with a session, Main, the tab) against the stand-in's notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
    /**
     * Used as the UserID and TenantID of the notifications the tests add to the server.
     */
    static final String AN = "7a000000-0000-4000-8000-000000000001", ANH_DUONG = "3f1c2a10-0000-4000-8000-000000000001";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both controllers are kept for tearDown, and a test that destroys them itself sets them to
     * null so they are not destroyed twice.
     */
    private ActivityController<SplashActivity> splash;
    private ActivityController<MainActivity> controller;
    MainActivity main;
    NotificationFragment fragment;

    @Before
    public void setUp() {
        // Signing in before Splash is built gives it a stored session, so it goes on to Main.
        TestServer.signIn("an.nguyen@example.com", "An@123456");
        // Resetting first starts each test from the seeded notifications, which have 15 unread.
        server("reset");
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // 150 ms of looper time lets Splash start Main, whose intent is then used to build Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().visible();
        main = controller.get();
        // The bottom bar's rows exist only after layout, and adapter position 3 is the
        // Notifications item.
        TestServer.await(() -> main.bottomBar.findViewHolderForAdapterPosition(3) != null);
        main.bottomBar.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The fragment is found by type among those added, and it stays null if the tab did not
        // add it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationFragment) fragment = (NotificationFragment) f;
        }
        // 30 rows is one full first page.
        TestServer.await(() -> rows() == 30);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        if (splash != null) splash.pause().stop().destroy();
        // A second reset keeps notifications added or marked here from reaching later tests.
        server("reset");
    }

    /** Calls a static method of the stand-in's NotificationRoutes (in the JVM's own class loader). */
    static void server(String method, String... json) {
        try {
            // The class is loaded through the system class loader, outside Robolectric's sandbox
            // loader, so the calls reach the routes the server uses; true runs its static
            // initialisation.
            Class<?> routes = Class.forName("backend.NotificationRoutes", true, ClassLoader.getSystemClassLoader());
            // No json argument selects the no-argument method, as with reset, and one string
            // selects the String overload, as with add.
            java.lang.reflect.Method m = json.length == 0 ? routes.getMethod(method) : routes.getMethod(method, String.class);
            m.setAccessible(true);
            // The method is static, so the receiver is null, and the cast passes the array as the
            // argument list rather than as a single argument.
            m.invoke(null, (Object[]) json);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    int rows() {
        // Counts the rows through the fragment's list view rather than through the adapter.
        return fragment.rvNotification.getItemCount();
    }

    NotificationV2Entity item(int i) {
        // Reads the entity behind row i from the adapter's backing list.
        return ((NotificationV2Adapter) fragment.rvNotification.rvRecyclerView.getAdapter()).getItems().get(i);
    }

    int badge() {
        // The badge is the count of bottom-bar item 3, the Notifications item.
        return main.bottomBar.getAdapter().getItem(3).getCount();
    }

    static View row(RecyclerView rv, int position) {
        // Scrolling and then idling lays the row out; without that,
        // findViewHolderForAdapterPosition returns null and the next line throws.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an entry of the popup the tab's toolbar just opened. */
    void choose(View opener, int position) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is the one Robolectric last recorded for the application, and it must be
        // showing before a row is clicked.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        row(popup.getContentView().findViewById(R.id.rvPopupList), position).performClick();
    }

    /** The latest toast's text, also of the app's own toast (MisaToast) */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // A toast with its own view carries its text in tvMessage, while a plain toast is read
        // through ShadowToast's text.
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : ((TextView) t.getView().findViewById(R.id.tvMessage)).getText().toString();
    }

    Intent opened() {
        // Each call takes the next recorded intent off the queue, so consecutive calls return the
        // screens in the order they were started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void readsThirtyAPageByDateWithBadgeFromServer() {
        // newest first, the row's text from its action's template; the badge is the server's unread count
        assertEquals("n001", item(0).Id);
        assertEquals(main.getString(R.string.Candidate_InsertCV, "Phạm Thu Hà", "Lập trình viên Android"),
                ((TextView) row(fragment.rvNotification.rvRecyclerView, 0).findViewById(R.id.tvContent)).getText().toString());
        // 15 is the server's unread count on the seeded data, not a count of the 30 rows loaded.
        assertEquals(15, badge());
        // scrolling to the end asks for the ones older than the last row shown
        fragment.rvNotification.rvRecyclerView.scrollBy(0, 100000);
        // 38 is the first page of 30 plus a second page of 8.
        TestServer.await(() -> rows() == 38 && item(37) != null);
        Set<String> ids = new HashSet<>();
        int unread = 0;
        for (int i = 0; i < rows(); i++) {
            ids.add(item(i).Id);
            if (!item(i).IsView) unread++;
            // CreatedDate is compared as text, which orders ISO date-times correctly, so each row
            // must be strictly older than the one above.
            if (i > 0) assertTrue(item(i).CreatedDate.compareTo(item(i - 1).CreatedDate) < 0);
        }
        // 38 distinct IDs means the second page repeats none of the first.
        assertEquals(38, ids.size());
        // After the second page the badge still equals the unread rows counted across both pages.
        assertEquals(unread, badge());
        // a short page ends the paging
        fragment.rvNotification.rvRecyclerView.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(38, rows());
    }

    @Test
    public void showsAllOrUnreadOnly() {
        // Entry 1 of the left toolbar popup filters to unread notifications.
        choose(fragment.tbToolbar.tvToolbarLeft, 1);
        // The 15 rows match the badge's unread count.
        TestServer.await(() -> rows() == 15);
        assertEquals(main.getString(R.string.notification_no_read), fragment.tbToolbar.tvToolbarLeft.getText().toString());
        for (int i = 0; i < rows(); i++) assertFalse(item(i).IsView);
        // opening an unread one takes it off this list
        row(fragment.rvNotification.rvRecyclerView, 0).performClick();
        TestServer.await(() -> rows() == 14);
        assertEquals("n002", item(0).Id);
        // Entry 0 switches back to all, and item 0 is now read because it was opened above.
        choose(fragment.tbToolbar.tvToolbarLeft, 0);
        TestServer.await(() -> rows() == 30 && item(0).IsView);
        assertEquals(main.getString(R.string.all), fragment.tbToolbar.tvToolbarLeft.getText().toString());
    }

    @Test
    public void openingOneMarksItReadAndGoesWhereItPoints() {
        RecyclerView rv = fragment.rvNotification.rvRecyclerView;
        // a candidate who applied: the candidate screen on its profile
        row(rv, 0).performClick();
        // The candidate travels as JSON inside the ARGS bundle and is parsed back with Gson.
        Intent candidate = opened();
        assertEquals(AloneFragmentActivity.class.getName(), candidate.getComponent().getClassName());
        assertEquals(CandidateDetailFragment.class.getName(), candidate.getStringExtra("FRAGMENT_NAME"));
        android.os.Bundle args = candidate.getBundleExtra("ARGS");
        Candidate c = new Gson().fromJson(args.getString(CandidateDetailFragment.EXTRA_CANDIDATE), Candidate.class);
        assertEquals(1001, c.getCandidateID());
        assertEquals(101, c.getRecruitmentID());
        // Tab 0 is the candidate's profile tab.
        assertEquals(0, args.getInt(CandidateDetailFragment.EXTRA_DEFAULT_INDEX_TAB));
        // Opening an unread row lowers the badge from 15 to 14.
        assertEquals(14, badge());
        // a new recruitment: its detail
        row(rv, 1).performClick();
        Intent recruitment = opened();
        assertEquals("DETAIL_RECRUITMENT", recruitment.getStringExtra("DIRECTIONAL_ACTIVITY"));
        // The recruitment detail receives its ID and title as separate extras.
        assertEquals(102, recruitment.getIntExtra(DirectionalActivity.ID_DETAIL_RECRUITMENT, 0));
        assertEquals("Nhân viên kinh doanh", recruitment.getStringExtra(DirectionalActivity.TITLE_DETAIL_RECRUITMENT));
        // an interview: its detail
        row(rv, 2).performClick();
        Intent interview = opened();
        assertEquals(DirectionalActivity.class.getName(), interview.getComponent().getClassName());
        assertEquals("DETAIL_CALENDAR", interview.getStringExtra("DIRECTIONAL_ACTIVITY"));
        // An interview passes the schedule detail, schedule and recruitment IDs as int extras.
        assertEquals(6011, interview.getIntExtra(DirectionalActivity.ID_DETAIL_CALENDAR, 0));
        assertEquals(601, interview.getIntExtra(DirectionalActivity.ID_CANDIDATE_SCHEDULE, 0));
        assertEquals(301, interview.getIntExtra(DirectionalActivity.RECRUITMENT_ID, 0));
        // the CV-export warning: its log
        row(rv, 3).performClick();
        // The dialog is added through the child fragment manager, which takes effect only after
        // the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("ExportCVWarningDialog") instanceof ExportCVWarningDialog);
        // Rows 0 to 3 were all unread, so opening them takes the badge from 15 to 11.
        assertEquals(11, badge());
        // an e-mail already read: the candidate's e-mail tab, the badge stays
        row(rv, 4).performClick();
        // Tab 1 is the e-mail tab, and since this row was already read the badge stays at 11.
        assertEquals(1, opened().getBundleExtra("ARGS").getInt(CandidateDetailFragment.EXTRA_DEFAULT_INDEX_TAB));
        assertEquals(11, badge());
        // the server kept them read
        fragment.reloadData();
        TestServer.await(() -> rows() == 30 && item(0) != null && item(0).IsView && item(3).IsView);
        assertEquals(11, badge());
    }

    @Test
    public void openingOneTheServerNoLongerHasPutsItBackUnread() {
        // This notification sorts first on reload because it is newer than the seeded ones.
        String json = "{\"Id\":\"gone\",\"UserID\":\"" + AN + "\",\"TenantID\":\"" + ANH_DUONG + "\",\"AppCode\":\"Recruitment\","
                + "\"Action\":\"Recruitment_Create\",\"IsView\":false,\"CreatedDate\":\"2026-12-16T23:00:00\","
                + "\"ExtraData\":{\"RecruitmentID\":\"103\"},\"RawData\":{\"RecruitmentTitle\":\"Thực tập sinh\"}}";
        server("add", json);
        fragment.reloadData();
        TestServer.await(() -> rows() == 30 && "gone".equals(item(0).Id));
        // The reset deletes it from the server while its row stays in the list.
        server("reset");
        row(fragment.rvNotification.rvRecyclerView, 0).performClick();
        // When the server no longer has the notification, the row is put back to unread and a
        // toast appears.
        TestServer.await(() -> !item(0).IsView && ShadowToast.getLatestToast() != null);
        // The toast shows the not-found text.
        assertEquals("Không tìm thấy thông báo", toast());
    }

    @Test
    public void marksAllRead() {
        // Entry 0 of the right toolbar popup marks everything read.
        choose(fragment.tbToolbar.ivRight, 0);
        // Success sets the badge to 0 and every loaded row to read.
        TestServer.await(() -> badge() == 0 && rows() == 30 && item(0) != null && item(0).IsView);
        for (int i = 0; i < rows(); i++) assertTrue(item(i).IsView);
    }

    @Test
    public void markAllReadFailureShowsItsMessage() {
        // start returns the environment currently in use, so it can be restored.
        String environment = TestServer.start();
        // Points the app at a port where nothing is expected to listen, so the mark-all-read
        // request fails.
        MISACommon.setEnvironment("localhost:1");
        try {
            choose(fragment.tbToolbar.ivRight, 0);
            TestServer.await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(main.getString(R.string.ApplicationError), toast());
        } finally {
            // Restoring the environment in finally lets later requests, in this test and in
            // others, reach the test server again.
            MISACommon.setEnvironment(environment);
        }
        // After the failure the badge and the rows are left as they were.
        assertEquals(15, badge());
        assertFalse(item(0).IsView);
    }

    @Test
    public void exportWarningShowsTheLogPageByPage() {
        // Row 3 is the CV-export warning, which opens a dialog instead of a screen.
        row(fragment.rvNotification.rvRecyclerView, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExportCVWarningDialog dialog = (ExportCVWarningDialog) fragment.getChildFragmentManager().findFragmentByTag("ExportCVWarningDialog");
        View view = dialog.requireView();
        // The message template contains HTML, so both sides are compared as plain text.
        assertEquals(android.text.Html.fromHtml(main.getString(R.string.export_cv_warning_message, "Trần Thị Bình (NV002)", "86"), 0).toString(),
                ((TextView) view.findViewById(R.id.tvContent)).getText().toString());
        // The second column's header is the exported-candidate count.
        assertEquals(main.getString(R.string.export_candidate_count), ((TextView) view.findViewById(R.id.tvColumn2)).getText().toString());
        RecyclerView rv = view.findViewById(R.id.rvContent);
        // a page of 20 and the loading row
        TestServer.await(() -> rv.getAdapter().getItemCount() == 21);
        View first = row(rv, 0);
        assertEquals("15/12/2026 14:07", ((TextView) first.findViewById(R.id.tvLabel)).getText().toString());
        assertEquals("8", ((TextView) first.findViewById(R.id.tvValue)).getText().toString());
        rv.scrollBy(0, 10000);
        // Row 24 shows a date, so all 25 rows are log entries and the loading row has gone after
        // the short second page.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 25);
        assertEquals("03/12/2026 08:48", ((TextView) row(rv, 24).findViewById(R.id.tvLabel)).getText().toString());
    }

    /** A push as the backend sends it: data only, the IDs as text. */
    static Intent push(FCMService service, String action, String message, String... ids) {
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("Action", action);
        data.put("message", message);
        // IDs come in key/value pairs, so an odd number of them makes ids[i + 1] throw.
        for (int i = 0; i < ids.length; i += 2) data.put(ids[i], ids[i + 1]);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications first makes get(0) the one this push creates.
        manager.cancelAll();
        // The message carries data only and is given straight to the service, as a delivered push
        // would be.
        service.onMessageReceived(new RemoteMessage.Builder("1@fcm.googleapis.com").setData(data).build());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // null tells the caller that nothing was shown, as with an empty message.
        if (shown.isEmpty()) return null;
        assertEquals(message, shadowOf(shown.get(0)).getContentText().toString());
        // The last saved intent is the screen the notification opens, and any earlier ones form
        // the back stack under it.
        Intent[] saved = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        return saved[saved.length - 1];
    }

    @Test
    public void pushOpensWhatItNamesReloadsTheListAndRaisesTheBadge() {
        // One minute before now in UTC makes this the newest notification without being in the
        // future, and dropping the nanoseconds gives the text the same shape as the seeded dates.
        String now = LocalDateTime.now(ZoneOffset.UTC).minusMinutes(1).withNano(0).toString();
        server("add", "{\"Id\":\"push1\",\"UserID\":\"" + AN + "\",\"TenantID\":\"" + ANH_DUONG + "\",\"AppCode\":\"Recruitment\","
                + "\"Action\":\"Recruitment_Create\",\"IsView\":false,\"CreatedDate\":\"" + now + "\",\"SenderName\":\"Trần Thị Bình\","
                + "\"ExtraData\":{\"RecruitmentID\":\"103\"},\"RawData\":{\"RecruitmentID\":\"103\",\"RecruitmentTitle\":\"Thực tập sinh\"}}");
        // setupService creates the service and runs its onCreate.
        FCMService service = Robolectric.setupService(FCMService.class);
        Intent recruitment = push(service, "Recruitment_Create", "Trần Thị Bình đã tạo tin tuyển dụng Thực tập sinh", "RecruitmentID", "103");
        // The push raises the badge at once, from 15 to 16.
        assertEquals(16, badge());
        assertEquals(DirectionalActivity.class.getName(), recruitment.getComponent().getClassName());
        assertEquals("DETAIL_RECRUITMENT", recruitment.getStringExtra("DIRECTIONAL_ACTIVITY"));
        assertEquals(103, recruitment.getIntExtra(DirectionalActivity.ID_DETAIL_RECRUITMENT, 0));
        // The push also reloads the list, so push1 comes first, and the badge stays at 16.
        TestServer.await(() -> rows() == 30 && "push1".equals(item(0).Id));
        assertEquals(16, badge());

        Intent interview = push(service, "Schedule_Create", "Lịch phỏng vấn mới",
                "CandidateScheduleDetailID", "6011", "CandidateScheduleID", "601", "RecruitmentID", "301");
        assertEquals("DETAIL_CALENDAR", interview.getStringExtra("DIRECTIONAL_ACTIVITY"));
        assertEquals(6011, interview.getIntExtra(DirectionalActivity.ID_DETAIL_CALENDAR, 0));
        assertEquals(601, interview.getIntExtra(DirectionalActivity.ID_CANDIDATE_SCHEDULE, 0));
        // the candidate's tab the push names: e-mails, evaluations, comments, or the profile
        String[][] tabs = {{"Candidate_SendMail", "1"}, {"Candidate_Evaluate", "2"}, {"Candidate_InsertComment", "3"}, {"Candidate_InsertCV", "0"}};
        for (String[] tab : tabs) {
            Intent candidate = push(service, tab[0], "Ứng viên Đỗ Quang Huy", "CandidateID", "1002", "RecruitmentID", "101");
            // The action is used as the assertion message so a failure names the action that
            // caused it.
            assertEquals(tab[0], "CANDIDATE_DETAIL", candidate.getStringExtra("DIRECTIONAL_ACTIVITY"));
            assertEquals(1002, candidate.getIntExtra(DirectionalActivity.CANDIDATE_ID, 0));
            assertEquals(101, candidate.getIntExtra(DirectionalActivity.RECRUITMENT_ID, 0));
            // -1 as the default tells a missing SELECTED_TAB apart from the profile tab 0.
            assertEquals(tab[0], Integer.parseInt(tab[1]), candidate.getIntExtra(DirectionalActivity.SELECTED_TAB, -1));
        }
    }

    @Test
    public void pushWithTheAppClosedOpensOverMainAndOneWithoutTextShowsNothing() {
        // Destroying both screens leaves the app with no activity, and setting them to null keeps
        // tearDown from destroying them again.
        controller.pause().stop().destroy();
        splash.pause().stop().destroy();
        controller = null;
        splash = null;
        FCMService service = Robolectric.setupService(FCMService.class);
        push(service, "Recruitment_Create", "Tin mới", "RecruitmentID", "103");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent[] stack = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntents();
        // With no screen open, the back stack starts at Main, and the recruitment screen is the
        // last intent.
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(103, stack[stack.length - 1].getIntExtra(DirectionalActivity.ID_DETAIL_RECRUITMENT, 0));
        // nothing to show, nothing shown
        assertEquals(null, push(service, "Recruitment_Create", "", "RecruitmentID", "103"));
    }
}
