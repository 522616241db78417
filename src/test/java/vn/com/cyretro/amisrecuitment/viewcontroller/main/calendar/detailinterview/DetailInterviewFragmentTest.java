/*
 * Tests the interview detail that a Calendar tab row opens through DirectionalActivity: what it
 * shows for online and in-room interviews, its council and evaluate button, and the intents behind
 * share, join, candidate and evaluate. tapRow taps a row in the list from openCalendarTab and
 * catches the started intent with next, and open builds a DirectionalActivity from that intent
 * with the shared start helper, then waits for the loaded schedule. Some checks read private
 * fields by reflection. closeAll runs after each test.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.adapter.CouncilAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragmentTest.closeAll;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragmentTest.openCalendarTab;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragmentTest.row;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate.RecruitmentListByDateFragmentTest.start;

/** An interview's detail and its actions (seed: InterviewSchedules 603 online, 604 in a room, 601 evaluated by An). */
@RunWith(RobolectricTestRunner.class)
public class DetailInterviewFragmentTest {

    @After
    public void end() {
        closeAll();
    }

    /** Taps row i of the Calendar tab's list and returns the intent it starts. */
    private static Intent tapRow(RecruitmentListByDateFragment list, int i) {
        // Waits for the first page of 20 rows, so the row asked for exists before it is tapped.
        RecyclerView rows = list.getView().findViewById(R.id.rvData);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 20);
        row(rows, i).findViewById(R.id.lnDetailCalendar).performClick();
        // Collects the intent from the list's activity, which records activities it starts without
        // launching them.
        return next(list.getActivity(), DirectionalActivity.class.getName());
    }

    /** The next intent started for that component or action (the main screen also asks for permissions). */
    private static Intent next(Activity activity, String what) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Matches on either the action or the component's class name, popping and dropping
            // every other intent on the way; null once the queue is empty.
            if (what.equals(i.getAction()) || (i.getComponent() != null && what.equals(i.getComponent().getClassName()))) return i;
        }
        return null;
    }

    /** The detail the intent opens, once its schedule and council have arrived. */
    private static DetailInterviewFragment open(Intent intent) {
        // The activity is built from the caught intent; the detail fragment is then looked up by
        // its simple class name.
        DirectionalActivity activity = start(DirectionalActivity.class, intent);
        DetailInterviewFragment detail = (DetailInterviewFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DetailInterviewFragment.class.getSimpleName());
        RecyclerView council = detail.getView().findViewById(R.id.rcvCouncil);
        // Returns only when the name is filled in and the council list has at least one member.
        TestServer.await(() -> text(detail, R.id.tvName).length() > 0 && council.getAdapter().getItemCount() > 0);
        return detail;
    }

    private static String text(DetailInterviewFragment detail, int id) {
        return ((TextView) detail.getView().findViewById(id)).getText().toString();
    }

    private static int visibility(DetailInterviewFragment detail, int id) {
        return detail.getView().findViewById(id).getVisibility();
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static Intent click(DetailInterviewFragment detail, int id, String what) {
        detail.getView().findViewById(id).performClick();
        // Idling lets the click's posted work run before the started intent is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        return next(detail.getActivity(), what);
    }

    @Test
    public void opensAnInterviewWithItsTimePlaceOrLinkAndCouncil() {
        RecruitmentListByDateFragment list = openCalendarTab();
        Intent online = tapRow(list, 0);
        // Both rows are tapped before either detail opens, so both intents come from the list's
        // activity queue.
        Intent inRoom = tapRow(list, 1);
        assertEquals(EDirectionalActivity.DETAIL_CALENDAR.name(), online.getStringExtra("DIRECTIONAL_ACTIVITY"));
        // The row passes the detail id 6031, schedule 603 and recruitment 301 as extras.
        assertEquals(6031, online.getIntExtra(DirectionalActivity.ID_DETAIL_CALENDAR, 0));
        assertEquals(603, online.getIntExtra(DirectionalActivity.ID_CANDIDATE_SCHEDULE, 0));
        assertEquals(301, online.getIntExtra(DirectionalActivity.RECRUITMENT_ID, 0));

        DetailInterviewFragment detail = open(online);
        assertEquals("Đỗ Văn Nam", text(detail, R.id.tvName));
        assertEquals("Lập trình viên Android", text(detail, R.id.tvTitlePosition));
        assertEquals("07:30 - 08:00", text(detail, R.id.tvTime));
        // online: the call and share buttons, no address
        assertEquals(View.VISIBLE, visibility(detail, R.id.rlVideoCall));
        assertEquals(View.GONE, visibility(detail, R.id.rlAddress));
        CouncilAdapter council = (CouncilAdapter) ((RecyclerView) detail.getView().findViewById(R.id.rcvCouncil)).getAdapter();
        assertEquals(2, council.getItemCount());
        assertEquals("Nguyễn Văn An", council.getItem(0).getFullName());
        assertEquals("Trần Thị Bình", council.getItem(1).getFullName());
        // An sits on the council and has not evaluated yet: the evaluate button is on
        assertEquals(View.VISIBLE, visibility(detail, R.id.cvEvaluation));
        assertTrue(detail.getView().findViewById(R.id.tvRateCandidate).isEnabled());
        assertEquals("Mẫu đánh giá phỏng vấn", text(detail, R.id.tvTemplateName));

        detail = open(inRoom);
        assertEquals("Trịnh Mỹ Linh", text(detail, R.id.tvName));
        assertEquals("Phòng họp Mai", text(detail, R.id.tvRoomName));
        assertEquals("Tầng 2, 8 Tôn Thất Thuyết, Cầu Giấy, Hà Nội", text(detail, R.id.tvAddress));
        // An in-room interview shows the room and address and hides the call buttons.
        assertEquals(View.VISIBLE, visibility(detail, R.id.rlAddress));
        assertEquals(View.GONE, visibility(detail, R.id.rlVideoCall));
    }

    @Test
    public void opensTheCandidateEvaluatesSharesAndJoinsTheCall() throws Exception {
        DetailInterviewFragment detail = open(tapRow(openCalendarTab(), 0));
        // The candidate loads separately from the schedule; the reflective exception becomes an
        // AssertionError because the lambda cannot throw a checked one.
        TestServer.await(() -> {
            try {
                return field(detail, "candidate") != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        String link = "https://meet.example.com/abc-defg-hij";

        // Share goes through a chooser that wraps an ACTION_SEND carrying the meeting link as
        // text.
        Intent share = click(detail, R.id.rlShare, Intent.ACTION_CHOOSER);
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

        Intent call = click(detail, R.id.rlLinkCall, Intent.ACTION_VIEW);
        assertEquals(link, call.getDataString());

        // The candidate card opens CandidateDetailFragment, whose ARGS bundle holds candidate 1106
        // in recruitment 301.
        Intent candidate = click(detail, R.id.cvCandidate, AloneFragmentActivity.class.getName());
        assertEquals(CandidateDetailFragment.class.getName(), candidate.getStringExtra("FRAGMENT_NAME"));
        String json = candidate.getBundleExtra("ARGS").getString(CandidateDetailFragment.EXTRA_CANDIDATE);
        assertTrue(json, json.contains("\"CandidateID\":1106") && json.contains("\"RecruitmentID\":301"));

        // Evaluating replaces the current fragment with DetailRateCandidateFragment rather than
        // starting an activity.
        detail.getView().findViewById(R.id.tvRateCandidate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Object top = ((BaseActivity) detail.getActivity()).getCurrentFragment();
        assertTrue(String.valueOf(top), top instanceof DetailRateCandidateFragment);
        DataEvaluationEntity evaluation = (DataEvaluationEntity) field(top, "entity");
        assertEquals(1106, evaluation.getCandidateID());
        assertEquals(301, evaluation.getRecruitmentID());
        // No evaluation exists yet, so the evaluation id is 0.
        assertEquals(0, evaluation.getEvaluationCandidateID());
        assertEquals("Mẫu đánh giá phỏng vấn", evaluation.getEvaluationTemplateName());
    }

    private static Intent detailIntent(int detailId, int scheduleId) {
        // Signs in again because this intent is built without going through the list.
        TestServer.signIn("an.nguyen@example.com", "An@123456");
        // The intent has no component; start takes it from the class it is given.
        return new Intent().putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_CALENDAR.name())
                .putExtra(DirectionalActivity.ID_DETAIL_CALENDAR, detailId).putExtra(DirectionalActivity.ID_CANDIDATE_SCHEDULE, scheduleId);
    }

    @Test
    public void anEvaluatedInterviewKeepsTheButtonOffAndAMissingOneCloses() {
        // An evaluated the candidate at 6011: the card shows, its button off
        DetailInterviewFragment detail = open(detailIntent(6011, 601));
        assertEquals(View.VISIBLE, visibility(detail, R.id.cvEvaluation));
        assertFalse(detail.getView().findViewById(R.id.tvRateCandidate).isEnabled());

        // no such schedule: the error is shown and the screen closes
        Activity missing = start(DirectionalActivity.class, detailIntent(9999, 0));
        // Schedule 9999 does not exist, so the screen finishes, and the wait ends once it does.
        TestServer.await(missing::isFinishing);
    }
}
