/*
 * Checks the search screen reached from the Recruitment tab. Its ViewPager holds a candidate page
 * and a post page that both follow one search box. Expected counts come from what TestServer
 * serves, through served, rather than from fixed numbers, and are compared with adapter sizes. The
 * first test also opens a post and a candidate from the results and checks the intents they start.
 * The second test recreates the activity before searching, to check that the search still reaches
 * the post list afterwards.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.RecruitmentTab;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.RecuitmentFragmentTest;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment.RecruimentListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the Recruitment tab: candidates (10 a page) and posts together, then opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchRecruimentAndCandidateActivityTest {

    static View page(SearchRecruimentAndCandidateActivity search, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type. If none is attached,
        // it throws with the class's simple name.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName());
    }

    /** The names of the list's rows, all laid out. */
    static String names(RecyclerView list) {
        // Every name is followed by a semicolon, so contains("A;B;") checks that B comes right
        // after A and that B ends where a separator does.
        return String.join(";", AppFlow.texts(list, R.id.tvName)) + ";";
    }

    /** How many served items of the list hold the text (case aside) in one of the fields. */
    static int served(String list, String text, String... fields) throws ReflectiveOperationException {
        // An item counts once even when several of its fields match, because of the break. Missing
        // and JSON-null fields are skipped. Only the field value is lowered, so text must already
        // be lower case: the call with "mail.vn" and "Email" counts items whose Email contains
        // mail.vn in any case.
        int n = 0;
        for (JsonElement e : RecruitmentTab.served(list)) {
            for (String f : fields) {
                JsonElement v = e.getAsJsonObject().get(f);
                if (v != null && !v.isJsonNull() && v.getAsString().toLowerCase().contains(text)) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    @Test
    public void searchesCandidatesAndPostsAndOpensResults() throws Exception {
        MainActivity main = RecruitmentTab.open();
        View tab = RecuitmentFragmentTest.tab(main);
        tab.findViewById(R.id.vSearch).performClick();
        SearchRecruimentAndCandidateActivity search = RecruitmentTab.follow(main, SearchRecruimentAndCandidateActivity.class);
        ViewPager pager = search.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(search.getString(R.string.candidate_title), pager.getAdapter().getPageTitle(0));
        View candidates = page(search, CandidateListFragment.class), posts = page(search, RecruimentListFragment.class);
        RecyclerView candidateRows = candidates.findViewById(R.id.rvCandidate), postRows = posts.findViewById(R.id.rvData);
        EditText box = search.findViewById(R.id.edtSearch);

        // our candidates have mail.vn addresses (13; other areas' may too): 10, then the rest on scrolling; no post matches
        int mailVn = served("Candidates", "mail.vn", "Email");
        // These bounds mean the matches need a second page of 10 but fit within two pages.
        assertTrue(mailVn > 10 && mailVn <= 20);
        // The query is in upper case while the expected count was found in lower case, so this
        // also checks that the search ignores case.
        box.setText("MAIL.vn");
        TestServer.await(() -> candidateRows.getAdapter().getItemCount() == 10);
        assertEquals("Nguyễn Văn An", RecruitmentTab.text(candidateRows.getChildAt(0), R.id.tvName));
        // Scrolling far past the end brings in the rest of the matches, and the await holds until
        // the adapter size equals the served count.
        candidateRows.scrollBy(0, 100000);
        TestServer.await(() -> candidateRows.getAdapter().getItemCount() == mailVn);
        TestServer.await(() -> posts.findViewById(R.id.lnNodata).getVisibility() == View.VISIBLE);
        assertEquals(0, postRows.getAdapter().getItemCount());

        // a search that finds nothing on either tab
        box.setText("zzz");
        TestServer.await(() -> candidates.findViewById(R.id.lnNodata).getVisibility() == View.VISIBLE);
        assertEquals(0, candidateRows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, posts.findViewById(R.id.lnNodata).getVisibility());

        // a job title: its posts on their tab (ours the newest), its candidates on theirs (ours together)
        int accountants = served("Recruitments", "kế toán", "Title", "JobPositionName");
        box.setText("kế toán");
        TestServer.await(() -> postRows.getAdapter().getItemCount() == accountants
                && names(candidateRows).contains("Đỗ Văn Minh;Ngô Thị Ngọc;Dương Văn Phúc;"));
        pager.setCurrentItem(1);
        // Idling after the page switch lets the post page's rows lay out before the top one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kế toán tổng hợp", RecruitmentTab.text(postRows.getChildAt(0), R.id.tvDivisionName));
        postRows.getChildAt(0).performClick();
        Intent post = shadowOf(search).getNextStartedActivity();
        assertEquals(DirectionalActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("DETAIL_RECRUITMENT", post.getStringExtra("DIRECTIONAL_ACTIVITY"));
        // The post opens in DirectionalActivity with the DETAIL_RECRUITMENT direction and id 1002,
        // the top result.
        assertEquals(1002, post.getIntExtra(DirectionalActivity.ID_DETAIL_RECRUITMENT, 0));

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(names(candidateRows).contains("Đỗ Văn Minh;Ngô Thị Ngọc;Dương Văn Phúc;"));
        AppFlow.row(candidateRows, R.id.tvName, "Ngô Thị Ngọc").performClick();
        Intent candidate = shadowOf(search).getNextStartedActivity();
        assertEquals(AloneFragmentActivity.class.getName(), candidate.getComponent().getClassName());
        assertEquals(CandidateDetailFragment.class.getName(), candidate.getStringExtra("FRAGMENT_NAME"));
        Candidate opened = new com.google.gson.Gson().fromJson(
                candidate.getBundleExtra("ARGS").getString(CandidateDetailFragment.EXTRA_CANDIDATE), Candidate.class);
        assertEquals(110, opened.getCandidateID());
    }

    @Test
    public void searchesOnceTheScreenIsRecreated() throws Exception {
        TestServer.signIn("an.nguyen@example.com", "An@123456");
        // setup followed by recreate rebuilds the activity and its fragments, so the page looked
        // up next belongs to the recreated screen.
        SearchRecruimentAndCandidateActivity search = Robolectric.buildActivity(SearchRecruimentAndCandidateActivity.class).setup().recreate().get();
        RecyclerView postRows = page(search, RecruimentListFragment.class).findViewById(R.id.rvData);
        int accountants = served("Recruitments", "kế toán", "Title", "JobPositionName");
        // The count must be above zero and below the number of all served posts, so a list that
        // was not filtered could not satisfy the await.
        assertTrue(accountants > 0 && accountants < RecruitmentTab.served("Recruitments").size());
        ((EditText) search.findViewById(R.id.edtSearch)).setText("kế toán");
        TestServer.await(() -> postRows.getAdapter().getItemCount() == accountants);
    }
}
