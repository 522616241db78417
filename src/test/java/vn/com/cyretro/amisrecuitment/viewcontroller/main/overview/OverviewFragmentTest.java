/*
 * Robolectric tests drive the Overview tab of the MainActivity that setUp gets from
 * AppFlow.startMain. They check its numbers against counts worked out from
 * stubs/backend/seed.json, its card visibility when the cached permissions change, and the intent
 * each tap starts. Each tap is followed by next(), which takes the latest started intent and idles
 * the main looper. directional() checks that the intent targets DirectionalActivity and returns
 * the name of the screen it asks for. Tests that go on to the opened screen pass that intent to
 * AppFlow.open, then wait with TestServer.await until its list or text has loaded.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate.ListCandidateFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow.pick;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow.row;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow.texts;

/** The Overview tab from the app's start (seeded user an.nguyen, who has the Report "View" right). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2200dp-xxhdpi")
public class OverviewFragmentTest {
    /**
     * Set anew before every test by setUp, so no test sees the screens or state another test left
     * on this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = AppFlow.startMain();
    }

    /**
     * Casts the found view to TextView, so an id that names another kind of view fails with a
     * ClassCastException rather than an assertion.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The screen started last; the looper then runs (the binding's click debounce resets there). */
    private Intent next() {
        // Robolectric removes the intent it returns from its queue and returns null when none is
        // left, which lets a test assert that a tap opened nothing.
        Intent intent = shadowOf(main).getNextStartedActivity();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return intent;
    }

    private static String directional(Intent intent) {
        // Fails the test when the tap opened some other activity, before the extra is read.
        assertEquals(DirectionalActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("DIRECTIONAL_ACTIVITY");
    }

    @Test
    public void headlineNumbersFromTheServerAndPullToRefresh() throws Exception {
        AppFlow.png(main.getWindow(), "overview");
        // The seed is read from a path relative to the working directory, so the counts below
        // follow whatever the seed file holds.
        JsonObject seed = JsonParser.parseString(Files.readString(new File("stubs/backend/seed.json").toPath())).getAsJsonObject();
        int posts = 0, quantity = 0, requests = 0;
        for (JsonElement e : seed.getAsJsonArray("Recruitments")) {
            JsonObject r = e.getAsJsonObject();
            // A recruitment with no Status counts as 0 and is skipped; only statuses 1 and 2
            // count. For example, entries with status 1 and Quantity 3, status 2 and Quantity 2,
            // and status 3 give posts 2 and quantity 5.
            int status = r.has("Status") ? r.get("Status").getAsInt() : 0;
            if (status == 1 || status == 2) {
                posts++;
                quantity += r.has("Quantity") ? r.get("Quantity").getAsInt() : 0;
            }
        }
        for (JsonElement e : seed.getAsJsonArray("Evaluations")) {
            JsonObject ev = e.getAsJsonObject();
            // A request counts when its ReceiverID equals this fixed string and its EvaluateDate
            // is absent or JSON null.
            if (ev.has("ReceiverID") && "7a000000-0000-4000-8000-000000000001".equals(ev.get("ReceiverID").getAsString())
                    && (!ev.has("EvaluateDate") || ev.get("EvaluateDate").isJsonNull())) requests++;
        }
        int interviews = 0;
        for (JsonElement e : seed.getAsJsonArray("InterviewSchedules")) {
            // Council is turned back into JSON text and searched for the same string, so a match
            // counts whatever shape Council has; each Detail whose Day is 0 or more then adds one
            // interview.
            if (!e.getAsJsonObject().get("Council").toString().contains("7a000000-0000-4000-8000-000000000001")) continue;
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("Details")) if (d.getAsJsonObject().get("Day").getAsInt() >= 0) interviews++;
        }
        assertEquals(String.valueOf(interviews), text(R.id.tvInterViewScheduleNumber));
        assertEquals(String.valueOf(posts), text(R.id.tvRecruitmentAmount));
        assertEquals(String.valueOf(quantity), text(R.id.tvRecruitmentNeeded));
        assertEquals(String.valueOf(requests), text(R.id.tvRequestEvaluationNumber));

        // pull to refresh: permissions again, then the numbers again
        String shown = text(R.id.tvRecruitmentAmount);
        ((TextView) main.findViewById(R.id.tvRecruitmentAmount)).setText("");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swSwipeRefreshLayout);
        // No public getter exposes the refresh listener, so the private mListener field is read by
        // reflection; a renamed field fails here with NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The text was cleared before the refresh, so this wait can only end once the refresh
        // writes the same count back.
        TestServer.await(() -> text(R.id.tvRecruitmentAmount).equals(shown));
        // The spinner must have stopped once the reload has finished.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void reportCardsNeedTheReportViewRight() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.cvRecruitmentEfficiency).getVisibility());
        // Report is set to an empty right while Candidate keeps View, then the reload event is
        // posted; the checks follow the post with no looper idle.
        MISACache.getInstance().putString("PERMISSION_DETAIL", "{\"Candidate\":\"View\",\"Report\":\"\"}");
        EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
        // All three report cards must be hidden while the new-candidate card, which needs no
        // Report right, stays visible.
        for (int id : new int[]{R.id.cvRecruitmentEfficiency, R.id.cvRatioCandidate, R.id.cvCandidateResource}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.cvNewCandidate).getVisibility());
    }

    @Test
    public void newestCandidatesOpenTheCandidate() {
        RecyclerView list = main.findViewById(R.id.rcvNewCandidate);
        List<String> names = texts(list, R.id.tvName);
        assertTrue(names.contains("Phạm Thu Hà"));
        // more than five new candidates: the "view all" row shows, with the server's total
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlDropDown).getVisibility());
        // The count comes from the server's total, not from the rows bound in the list, which is
        // why it can be above 5.
        assertTrue(Integer.parseInt(text(R.id.tvCountCandidate)) > 5);
        // Hoàng Lan Anh has an evaluation request waiting: her screen opens with its header
        row(list, R.id.tvName, "Hoàng Lan Anh").performClick();
        Intent open = next();
        assertEquals(AloneFragmentActivity.class.getName(), open.getComponent().getClassName());
        // The extras bundle is checked through its string form for the JSON fragment carrying
        // candidate 6103.
        assertTrue(open.getExtras().toString().contains("\"CandidateID\":6103"));
        Activity detail = AppFlow.open(open);
        // The detail screen counts as loaded once tvRate has any text.
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.tvRate)).getText().length() > 0);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void efficiencyRowsFollowThePeriodAndOpenTheirRecruitment() {
        RecyclerView rows = main.findViewById(R.id.rcvRecruitmentEfficiency);
        // Opens the period chooser; pick then taps the option whose label matches the string
        // resource.
        main.findViewById(R.id.lnFilterRecruitmentEfficiencySelect).performClick();
        pick(main.getString(R.string.filter_this_week));
        TestServer.await(() -> texts(rows, R.id.tvUser).contains("Kế toán tổng hợp"));
        // This week's rows include the accounting post but not the closed internship.
        assertFalse(texts(rows, R.id.tvUser).contains("Thực tập sinh marketing"));
        // last month: the closed internship had its candidates then
        main.findViewById(R.id.lnFilterRecruitmentEfficiencySelect).performClick();
        pick(main.getString(R.string.filter_last_month));
        TestServer.await(() -> texts(rows, R.id.tvUser).contains("Thực tập sinh marketing"));
        assertEquals(main.getString(R.string.filter_last_month), text(R.id.tvFilterRecruitmentEfficiencyValue));
        AppFlow.png(main.getWindow(), "overview-efficiency-last-month");
        row(rows, R.id.tvUser, "Thực tập sinh marketing").performClick();
        Intent open = next();
        assertEquals("DETAIL_RECRUITMENT", directional(open));
        // The recruitment row passes its ID as an int extra; 0 is the default, so a missing extra
        // fails this check.
        assertEquals(6004, open.getIntExtra("ID_DETAIL_RECRUITMENT", 0));
        // the post shows each of its rounds, titled, with its candidates
        RecyclerView rounds = AppFlow.open(open).findViewById(R.id.recyclerView);
        // The adapter is checked for null first, because the wait can start before the detail
        // screen has set one.
        TestServer.await(() -> rounds.getAdapter() != null && rounds.getAdapter().getItemCount() == 5);
        // Each round title carries its candidate count in parentheses, in round order.
        assertEquals(List.of("Ứng tuyển (0)", "Thi tuyển (0)", "Phỏng vấn (1)", "Offer (0)", "Đã tuyển (1)"), texts(rounds, R.id.tvTitle));
    }

    @Test
    public void conversionStageOpensItsCandidates() {
        ViewPager pager = main.findViewById(R.id.vpRatio);
        // Pages are reached by child index of the pager, and the first page must show five
        // conversion stages.
        RecyclerView stages = pager.getChildAt(0).findViewById(R.id.rvConversionRate);
        assertEquals(5, texts(stages, R.id.tvTitle).size());
        // the quantity tab shows the counts
        pager.setCurrentItem(1, false);
        RecyclerView quantities = pager.getChildAt(1).findViewById(R.id.rvConversionRate);
        // setCurrentItem(1, false) switches without animation, so the quantity page's rows can be
        // read at once.
        View interview = row(quantities, R.id.tvTitle, "Phỏng vấn");
        // The interview stage's count is taken from the row itself and later compared with the
        // size of the list it opens.
        int count = Integer.parseInt(((TextView) interview.findViewById(R.id.tvRatio)).getText().toString());
        interview.performClick();
        Intent open = next();
        assertEquals("NEW_CANDIDATE", directional(open));
        assertTrue(open.getBooleanExtra("IS_RATIO", false));
        // A tap on the interview stage asks the candidate list for filter 3.
        assertEquals(3, open.getIntExtra("CURRENT_FILTER_CANDIDATE", 0));
        Activity list = AppFlow.open(open);
        RecyclerView rows = list.findViewById(R.id.rvData);
        // count > 0 keeps an empty stage from passing by comparing zero rows with zero.
        TestServer.await(() -> rows.getAdapter().getItemCount() == count && count > 0);
    }

    @Test
    public void channelPieSelectsSlicesAndTheLegendOpensTheChannel() throws Exception {
        PieChart pie = main.findViewById(R.id.pcCandidateResource);
        RecyclerView legend = main.findViewById(R.id.rvCandidateResourceLeft);
        // more than five channels: five slices and "other"
        assertEquals(6, pie.getData().getDataSet().getEntryCount());
        assertEquals(6, legend.getAdapter().getItemCount());
        int sum = 0;
        // Each slice value is rounded before adding, so the six shares must round to a total of
        // 100.
        for (int i = 0; i < 6; i++) sum += Math.round(pie.getData().getDataSet().getEntries().get(i).getValue());
        assertEquals(100, sum);
        // a tap on the first slice (just right of 12 o'clock) shows its quantity in the centre, and opens nothing
        int first = ((vn.com.cyretro.amisrecuitment.entity.overview.reportchanel.ChannelEntity) pie.getData().getDataSet().getEntries().get(0).getData()).getQuantity();
        // The point is 4 px right of centre and 40% of the smaller side above it, inside the pie
        // near the top. For a 900 by 600 chart that is x 454, y 60.
        float x = pie.getWidth() / 2f + 4, y = pie.getHeight() / 2f - Math.min(pie.getWidth(), pie.getHeight()) * 0.4f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a single tap.
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // PieChart's centre text is read through its private centerText field by reflection.
        java.lang.reflect.Field centre = PieChart.class.getDeclaredField("centerText");
        centre.setAccessible(true);
        // Only the leading part of the centre text is compared. With first = 12 the first three
        // characters must be "12\n".
        assertEquals(first + "\n", centre.get(pie).toString().substring(0, String.valueOf(first).length() + 1));
        // next() returns null here, so tapping a slice started no screen.
        assertEquals(null, next());
        AppFlow.png(main.getWindow(), "overview-channels");
        // the legend opens that channel's candidates of the same period
        texts(legend, R.id.tvCandidateResourceName);
        legend.getChildAt(0).performClick();
        Intent open = next();
        assertEquals("NEW_CANDIDATE", directional(open));
        assertTrue(open.getBooleanExtra("IS_SOURCE", false));
        // The legend passes the period's start date along, so the list shows that channel's
        // candidates for the same period.
        assertNotEquals(null, open.getStringExtra("START_DATE_CANDIDATE"));
        Activity list = AppFlow.open(open);
        RecyclerView rows = list.findViewById(R.id.rvData);
        // The channel list must reach exactly the quantity shown for the first slice.
        TestServer.await(() -> rows.getAdapter().getItemCount() == first);
    }

    @Test
    public void hiredListMatchesTheHeadlineAndTheScheduleJumpsToTheCalendar() {
        // The headline hired count is read before the tap and later compared with the number of
        // rows in the list it opens.
        int hired = Integer.parseInt(text(R.id.tvRecruited));
        main.findViewById(R.id.lnHired).performClick();
        Intent open = next();
        assertEquals("NEW_CANDIDATE", directional(open));
        assertTrue(open.getBooleanExtra("IS_RECRUITED", false));
        Activity list = AppFlow.open(open);
        RecyclerView rows = list.findViewById(R.id.rvData);
        TestServer.await(() -> rows.getAdapter().getItemCount() == hired && hired > 0);
        // The hired list opens without its filter bar.
        assertEquals(View.GONE, list.findViewById(R.id.lnFilter).getVisibility());
        assertTrue(texts(rows, R.id.tvName).contains("Bùi Thị Mai"));
        AppFlow.png(list.getWindow(), "overview-hired");

        main.findViewById(R.id.rlInterviewSchedule).performClick();
        // The looper is idled so the tab switch is done before the main pager's page is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void rowsAndAvatarOpenTheirScreens() {
        main.findViewById(R.id.lnRecruiting).performClick();
        Intent recruiting = next();
        assertEquals("DETAIL_RECRUITMENT_MAIN", directional(recruiting));
        // The default of true makes this pass only when the extra is present and false.
        assertFalse(recruiting.getBooleanExtra("IS_NEED_RECRUIT", true));
        main.findViewById(R.id.lnNeedToRecruit).performClick();
        // Here the default is false, so the extra must be present and true.
        assertTrue(next().getBooleanExtra("IS_NEED_RECRUIT", false));
        main.findViewById(R.id.rlRequestEvaluation).performClick();
        assertEquals("REQUEST_EVALUATION", directional(next()));
        main.findViewById(R.id.rlEmail).performClick();
        assertEquals("EMAIL", directional(next()));
        main.findViewById(R.id.rlDropDown).performClick();
        assertEquals("NEW_CANDIDATE", directional(next()));
        // the toolbar avatar opens the user page
        main.findViewById(R.id.avCircle).performClick();
        assertEquals("INFO_USER", directional(next()));
    }
}
