package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.RecruitmentTab;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.RecuitmentFragmentTest;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment.RecruimentListFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search from the Recruitment tab: candidates (10 a page) and posts together, then opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchRecruimentAndCandidateActivityTest {

    static View page(SearchRecruimentAndCandidateActivity search, Class<? extends Fragment> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName());
    }

    static String names(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) s.append(RecruitmentTab.text(list.getChildAt(i), R.id.tvName)).append(';');
        return s.toString();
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

        // a phone prefix: 10 candidates, then the other 3 on scrolling; no post matches
        box.setText("0912000");
        TestServer.await(() -> candidateRows.getAdapter().getItemCount() == 10);
        assertEquals("Nguyễn Văn An", RecruitmentTab.text(candidateRows.getChildAt(0), R.id.tvName));
        candidateRows.scrollBy(0, 100000);
        TestServer.await(() -> candidateRows.getAdapter().getItemCount() == 13);
        TestServer.await(() -> posts.findViewById(R.id.lnNodata).getVisibility() == View.VISIBLE);
        assertEquals(0, postRows.getAdapter().getItemCount());

        // a search that finds nothing on either tab
        box.setText("zzz");
        TestServer.await(() -> candidates.findViewById(R.id.lnNodata).getVisibility() == View.VISIBLE);
        assertEquals(0, candidateRows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, posts.findViewById(R.id.lnNodata).getVisibility());

        // a job title: its posts, newest first; the first one opens
        box.setText("PHÁP CHẾ");
        TestServer.await(() -> postRows.getAdapter().getItemCount() == 2);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Chuyên viên pháp chế 1", RecruitmentTab.text(postRows.getChildAt(0), R.id.tvDivisionName));
        postRows.getChildAt(0).performClick();
        Intent post = shadowOf(search).getNextStartedActivity();
        assertEquals(DirectionalActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("DETAIL_RECRUITMENT", post.getStringExtra("DIRECTIONAL_ACTIVITY"));
        assertEquals(1010, post.getIntExtra(DirectionalActivity.ID_DETAIL_RECRUITMENT, 0));

        // an e-mail: the candidate opens
        box.setText("dung.pham");
        TestServer.await(() -> candidateRows.getAdapter().getItemCount() == 1);
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Phạm Thu Dung;", names(candidateRows));
        candidateRows.getChildAt(0).performClick();
        Intent candidate = shadowOf(search).getNextStartedActivity();
        assertEquals(AloneFragmentActivity.class.getName(), candidate.getComponent().getClassName());
        assertEquals(CandidateDetailFragment.class.getName(), candidate.getStringExtra("FRAGMENT_NAME"));
        Candidate opened = new com.google.gson.Gson().fromJson(
                candidate.getBundleExtra("ARGS").getString(CandidateDetailFragment.EXTRA_CANDIDATE), Candidate.class);
        assertEquals(104, opened.getCandidateID());
        assertEquals(1001, opened.getRecruitmentID());
    }
}
