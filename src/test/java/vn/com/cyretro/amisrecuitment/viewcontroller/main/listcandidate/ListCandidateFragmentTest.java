/*
 * Robolectric tests of the new-candidate list screen. The first test starts the app through
 * AppFlow, opens the list from the Overview's drop-down and then checks paging, search, the status
 * filter popup and opening a row. It waits on TestServer replies at each step, so the steps depend
 * on the state the step before them left. The second test binds NewCandidateListAdapter directly,
 * with no server, for a candidate that has only a name.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate.adapter.NewCandidateListAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All new candidates, opened from the Overview's "view all": paging, search, status filter with counts, open one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ListCandidateFragmentTest {

    /**
     * Reads the number between the last '(' and the last ')' of a label, so "Label (45)" gives 45;
     * a label without both brackets makes substring throw, and non-digits inside them make
     * parseInt throw.
     */
    private static int count(String label) {
        return Integer.parseInt(label.substring(label.lastIndexOf('(') + 1, label.lastIndexOf(')')));
    }

    @Test
    public void allNewCandidatesPageSearchFilterAndOpen() {
        MainActivity main = AppFlow.startMain();
        // Under Robolectric the click only records the intent for the list screen, and
        // AppFlow.open builds the screen from it.
        main.findViewById(R.id.rlDropDown).performClick();
        Activity screen = AppFlow.open(shadowOf(main).getNextStartedActivity());
        RecyclerView rows = screen.findViewById(R.id.rvData);
        TextView filter = screen.findViewById(R.id.tvFilter);
        // first page of 20, the label carrying the whole count
        TestServer.await(() -> rows.getAdapter().getItemCount() == 20);
        // This is read after the first page arrives, so it is the server's full count and not the
        // 20 rows shown.
        int total = count(filter.getText().toString());
        assertTrue(filter.getText().toString().startsWith(screen.getString(R.string.recruitment_all_type)));
        // More than 20 is required so that a second page exists for the scroll step below.
        assertTrue(total > 20);
        AppFlow.png(screen.getWindow(), "new-candidates");
        // near the end of the list the next page comes
        rows.scrollToPosition(19);
        TestServer.await(() -> rows.getAdapter().getItemCount() == total);

        // search by name
        ((EditText) screen.findViewById(R.id.edtSearch)).setText("hoàng lan");
        // The search reaches the server, and the label's count follows the search result, so a
        // single match shows 1.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("1", String.valueOf(count(filter.getText().toString())));
        ((EditText) screen.findViewById(R.id.edtSearch)).setText("");
        // Clearing the search brings back a first page of 20 rather than every row loaded before
        // the search.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 20);

        // the status filter shows a count per status; choosing one lists that many
        AppFlow.pass(1500); // the counts follow the list
        screen.findViewById(R.id.lnFilterCandidate).performClick();
        String eliminated = screen.getString(R.string.reject_candidate_state);
        // The choices come from the popup Robolectric last recorded, and texts lays its rows out
        // so they exist before they are searched.
        RecyclerView choices = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvPopupList);
        AppFlow.texts(choices, R.id.tvContent);
        // Remembers the count shown beside the eliminated status so it can be compared with the
        // list after that status is picked.
        int eliminatedCount = count(AppFlow.textStarting(choices, eliminated).getText().toString());
        assertTrue(eliminatedCount > 0);
        AppFlow.pick(eliminated);
        // Picking a status reloads the list, and its length must equal the count the popup showed
        // for that status.
        TestServer.await(() -> rows.getAdapter().getItemCount() == eliminatedCount);
        assertTrue(filter.getText().toString().startsWith(eliminated));

        // open one
        View first = AppFlow.row(rows, R.id.tvName, AppFlow.texts(rows, R.id.tvName).get(0));
        first.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AloneFragmentActivity.class.getName(), open.getComponent().getClassName());
        // Searches the extras' text for a JSON-style CandidateID pair, so the check holds
        // whichever extra carries the candidate; the first eliminated row is expected to be ID 61.
        assertTrue(open.getExtras().toString().contains("\"CandidateID\":61"));
    }

    @Test
    public void searchShowsACandidateWithoutJobPosition() {
        // Only the name is set, so the job position is left unset and binding must show an empty
        // text instead of failing.
        Candidate candidate = new Candidate();
        candidate.setCandidateName("Hoàng Lan Anh");
        ArrayList<Candidate> candidates = new ArrayList<>();
        candidates.add(candidate);
        NewCandidateListAdapter adapter = new NewCandidateListAdapter(candidates, null);
        // Setting a search value before binding makes the row bind while a search is active.
        adapter.setSearchValue("lan");
        // The parent carries the app theme so the row layout's theme attributes resolve when it is
        // inflated.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        NewCandidateListAdapter.Holder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // The full name is shown unchanged while the search value "lan" is set.
        assertEquals("Hoàng Lan Anh", ((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString());
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tvJobPositionName)).getText().toString());
    }
}
