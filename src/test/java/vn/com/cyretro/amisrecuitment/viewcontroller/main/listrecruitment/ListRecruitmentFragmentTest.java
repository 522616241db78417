/*
 * Robolectric tests of the recruitment list reached from the Overview's recruiting figure, run
 * against TestServer. The first test reads that figure on Main, opens the list, checks that the
 * recruiting filter shows the same count, switches to the closed and then the all filters with a
 * title search, and opens a row. The second test builds the same screen with its own
 * ActivityController. This lets it destroy the screen while a search is still pending and check
 * that the delayed search does not break once the screen is gone.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listrecruitment;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recruitments in progress, opened from the Overview's "recruiting" number: status filter, search, open one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ListRecruitmentFragmentTest {

    @Test
    public void recruitingPostsFilterSearchAndOpen() {
        MainActivity main = AppFlow.startMain();
        // The figure is read before leaving Main so the list's size and filter label can be
        // compared with it.
        String recruiting = ((TextView) main.findViewById(R.id.tvRecruitmentAmount)).getText().toString();
        main.findViewById(R.id.lnRecruiting).performClick();
        Activity screen = AppFlow.open(shadowOf(main).getNextStartedActivity());
        RecyclerView rows = screen.findViewById(R.id.rvData);
        TextView filter = screen.findViewById(R.id.tvFilter);
        // recruiting first: as many as the Overview counted
        TestServer.await(() -> rows.getAdapter().getItemCount() == Integer.parseInt(recruiting));
        // The filter label has the form "status (count)", here with the Overview's figure.
        assertEquals(screen.getString(R.string.recruitment_current_type) + " (" + recruiting + ")", filter.getText().toString());
        List<String> titles = AppFlow.texts(rows, R.id.tvDivisionName);
        // One open title and one closed title from the seeded data show that the recruiting filter
        // separates them.
        assertTrue(titles.contains("Kế toán tổng hợp"));
        assertFalse(titles.contains("Thực tập sinh marketing"));
        AppFlow.png(screen.getWindow(), "recruiting");

        // closed ones
        AppFlow.pass(500);
        screen.findViewById(R.id.lnFilterCandidate).performClick();
        AppFlow.pick(screen.getString(R.string.recruitment_closed_type));
        // The wait is on content rather than size, since the number of closed recruitments is not
        // known here.
        TestServer.await(() -> AppFlow.texts(rows, R.id.tvDivisionName).contains("Thực tập sinh marketing"));
        // The title found by the search below must not be among the closed ones.
        assertFalse(AppFlow.texts(rows, R.id.tvDivisionName).contains("Nhân viên bảo vệ"));

        // all, searched by title
        AppFlow.pass(500);
        screen.findViewById(R.id.lnFilterCandidate).performClick();
        AppFlow.pick(screen.getString(R.string.recruitment_all_type));
        ((EditText) screen.findViewById(R.id.edtSearch)).setText("bảo vệ");
        // Comparing with a one-element list requires the search to leave exactly that row.
        TestServer.await(() -> AppFlow.texts(rows, R.id.tvDivisionName).equals(List.of("Nhân viên bảo vệ")));

        AppFlow.row(rows, R.id.tvDivisionName, "Nhân viên bảo vệ").performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // The row opens the recruitment detail through DIRECTIONAL_ACTIVITY, with the
        // recruitment's ID as an int extra.
        assertEquals("DETAIL_RECRUITMENT", open.getStringExtra("DIRECTIONAL_ACTIVITY"));
        assertEquals(6006, open.getIntExtra("ID_DETAIL_RECRUITMENT", 0));
    }

    @Test
    public void leavingRightAfterTypingASearchDoesNotCrash() throws Exception {
        MainActivity main = AppFlow.startMain();
        main.findViewById(R.id.lnRecruiting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The screen is built here rather than with AppFlow.open so the controller is kept and can
        // pause, stop and destroy it.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible();
        RecyclerView rows = screen.get().findViewById(R.id.rvData);
        // Waits for the first rows so that typing starts a search on a loaded list.
        TestServer.await(() -> rows.getAdapter().getItemCount() > 0);
        ((EditText) screen.get().findViewById(R.id.edtSearch)).setText("bảo vệ");
        // back within the search's one-second wait
        screen.pause().stop().destroy();
        // 1.5 s outlasts the one-second search wait, so the pending search comes due after
        // destroy; an exception thrown on the main looper would fail the test here.
        AppFlow.pass(1500);
        assertTrue(screen.get().isDestroyed());
    }
}
