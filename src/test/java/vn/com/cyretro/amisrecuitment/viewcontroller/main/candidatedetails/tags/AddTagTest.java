/*
 * Robolectric test for the tag picker opened from a candidate's screen. It signs in, opens
 * candidate 1002, taps the tag button, and runs the started AloneFragmentActivity from its intent.
 * Search, selection and chip removal are then driven, checking three things throughout: the
 * toolbar counter "selected/total", the size of the unselected list, and the chips in flTag.
 * Finally it checks that the open profile holds the change and that a fresh open of the candidate
 * shows it from the server.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters.ItemViewSelectedTag;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.CandidateProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.profile;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.open;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.withText;

/** Tagging a candidate from its screen (seed: six tags, candidate 1002 has "Đã liên hệ"). */
@RunWith(RobolectricTestRunner.class)
public class AddTagTest {

    @Before
    public void setUp() {
        // Each test signs in first, because opening a candidate loads from the server.
        TestServer.signIn("an.nguyen@example.com", "An@123456");
    }

    static void tap(View row) {
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    static int rows(FragmentActivity t) {
        // Counts the adapter's items, not the laid-out rows.
        return ((RecyclerView) t.findViewById(R.id.rvTagUnSelect)).getAdapter().getItemCount();
    }

    @Test
    public void searchSelectAndUnselectTagsAndTheProfileFollows() {
        FragmentActivity a = open(1002, "Đỗ Quang Huy", 101, 0);
        a.findViewById(R.id.fabGanThe).performClick();
        // The intent comes from the candidate screen; setup().visible() brings the picker to
        // resumed with its views attached.
        FragmentActivity t = Robolectric.buildActivity(AloneFragmentActivity.class, shadowOf(a).getNextStartedActivity()).setup().visible().get();
        TextView count = ((CustomToolbar) t.findViewById(R.id.tbToolbar)).tvRight;
        // One of six tags is selected; the next line expects 6 − 1 = 5 unselected rows.
        TestServer.await(() -> "1/6".contentEquals(count.getText()));
        assertEquals(5, rows(t));
        assertNotNull(withText(t.findViewById(R.id.flTag), "Đã liên hệ"));

        // search ignores marks on both sides: "Tiếng" finds "Tiếng Anh tốt"
        ((TextView) t.findViewById(R.id.edtSearch)).setText("Tiếng");
        // Filtering is polled until only one match is left.
        TestServer.await(() -> rows(t) == 1);
        tap(withText(t.findViewById(R.id.rvTagUnSelect), "Tiếng Anh tốt"));
        // A selected tag leaves the unselected list at once.
        assertEquals(0, rows(t));
        // while searching the count covers the matches; clearing the search counts all again
        ((TextView) t.findViewById(R.id.edtSearch)).setText("");
        // With the search cleared, 6 − 2 selected = 4 rows remain.
        TestServer.await(() -> rows(t) == 4);
        assertEquals("2/6", count.getText().toString());
        assertNotNull(withText(t.findViewById(R.id.flTag), "Tiếng Anh tốt"));
        // unselect the old tag by its chip's cross
        View chip = withText(t.findViewById(R.id.flTag), "Đã liên hệ");
        while (!(chip instanceof ItemViewSelectedTag)) chip = (View) chip.getParent();
        chip.findViewById(R.id.ivUnSelect).performClick();
        // Removing a chip lowers the counter synchronously, back to 1/6.
        assertEquals("1/6", count.getText().toString());
        assertNull(withText(t.findViewById(R.id.flTag), "Đã liên hệ"));

        // the open profile got the change, and the server keeps it
        CandidateProfileFragment profile = profile(a);
        // The profile fragment's detailEntity is checked directly, so the picker's result reached
        // the screen already open.
        assertEquals(1, profile.detailEntity.ListTags.size());
        assertEquals("Tiếng Anh tốt", profile.detailEntity.ListTags.get(0).TagName);
        FragmentActivity again = open(1002, "Đỗ Quang Huy", 101, 0);
        ViewGroup tags = again.findViewById(R.id.flTag);
        // Opening again reads from the server; the poll waits until exactly one chip is shown and
        // it is the new tag.
        TestServer.await(() -> tags.getChildCount() == 1 && withText(tags, "Tiếng Anh tốt") != null);
    }
}
