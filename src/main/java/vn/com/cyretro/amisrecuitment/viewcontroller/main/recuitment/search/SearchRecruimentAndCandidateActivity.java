/*
 * Search screen with two tabs, candidates and job postings, that sends every query to both list
 * fragments. activityGettingStarted binds the views, builds the tabs and wires up the search box,
 * so it must run before any query arrives. filterDataDisplay resets each fragment's paging and
 * reloads it, using the two fragment fields that initTabAndViewpager sets.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.ViewPagerBaseAdapter;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.searchview.SearchViewV2;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.candidate.CandidateListFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment.RecruimentListFragment;

public class SearchRecruimentAndCandidateActivity extends BaseActivity<SearchRecruimentAndCandidatePresenter>
        implements ISearchRecruimentAndCandidateView {

    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.searchView)
    SearchViewV2 searchView;

    ViewPagerBaseAdapter adapter;

    CandidateListFragment candidateListFragment;
    RecruimentListFragment recruimentListFragment;

    @Override
    public void activityGettingStarted() {
        try {
            // Binding must come before initTabAndViewpager and the searchView setup, because both
            // use the bound fields.
            ButterKnife.bind(this);
            initTabAndViewpager();
            searchView.setHint(getString(R.string.search_candidate_and_recruiment));
            // On submit, the text is read back from the search box; on each text change, the new
            // text is used directly, so every keystroke reloads both lists.
            searchView.setOnSearchConsumer(query -> filterDataDisplay(searchView.getQuery()))
                    .setOnTextChangeConsumer(query -> filterDataDisplay(query));
            // All three handlers are empty, so switching tabs does not itself reload anything.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void filterDataDisplay(String query) {
        try {
            //Loc Ung vien
            candidateListFragment.setSearchValue(query);
            // Both fragments get the same reset before loadData(true) is called: page 1, load-more
            // allowed and no load-more in progress.
            candidateListFragment.setPageIndex(1);
            candidateListFragment.setCanLoadMore(true);
            candidateListFragment.setProcessingLoadMore(false);
            candidateListFragment.loadData(true);

            //Loc Tin tuyen dung
            recruimentListFragment.setSearchValue(query);
            recruimentListFragment.setPageIndex(1);
            recruimentListFragment.setCanLoadMore(true);
            recruimentListFragment.setProcessingLoadMore(false);
            recruimentListFragment.loadData(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initTabAndViewpager() {
        ArrayList<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
        ArrayList<String> stringList = new ArrayList<String>();
        // The fragment manager can still hold these fragments after the activity is recreated;
        // reusing them keeps the fields pointing at the instances the pager shows instead of
        // creating second copies.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CandidateListFragment) {
                candidateListFragment = (CandidateListFragment) fragment;
            } else if (fragment instanceof RecruimentListFragment) {
                recruimentListFragment = (RecruimentListFragment) fragment;
            }
        }
        // A new fragment is created only when none was found, and the assignment inside the
        // ternary stores it in the field that filterDataDisplay uses.
        fragmentList.add(candidateListFragment != null ? candidateListFragment
                : (candidateListFragment = new CandidateListFragment()));
        fragmentList.add(recruimentListFragment != null ? recruimentListFragment
                : (recruimentListFragment = new RecruimentListFragment()));
        // Titles are added in the same order as the fragments: candidates first, postings second.
        stringList.add(getString(R.string.candidate_title));
        stringList.add(getString(R.string.recruitment_title));
        adapter = new ViewPagerBaseAdapter(getSupportFragmentManager(), fragmentList, stringList);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so the tab that is not showing still receives every
        // query.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public SearchRecruimentAndCandidatePresenter getPresenter() {
        return new SearchRecruimentAndCandidatePresenter(this, compositeDisposable);
    }

    @Override
    public int getFormID() {
        return R.layout.activity_search_recruiment_and_candidate;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @OnClick(R.id.icBack)
    public void onFinish() {
        finish();
    }
}
