/*
 * Shows a paged, searchable list of recruitments and opens a recruitment's detail screen when a
 * row is tapped. fragmentGettingStarted builds the adapter and the scroll listener. A caller sets
 * the search text with setSearchValue, then calls loadData, which passes the text to the adapter
 * and asks the presenter for the current page. Results arrive in getRecruitmentSuccess, which
 * replaces the list on page 1 and appends on later pages. The scroll listener asks for the next
 * page near the end of the list. pageIndex, isProcessingLoadMore and canLoadMore are shared by
 * these paths and are also exposed through setters.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;

public class RecruimentListFragment extends BaseFragment<RecruimentListPresenter> implements IRecruimentListView {

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.sflShimmer)
    ShimmerFrameLayout sflShimmer;

    @BindView(R.id.lnNodata)
    RelativeLayout lnNodata;

    @BindView(R.id.noDataLayout)
    NoDataLayout noDataLayout;

    private RecruimentAdapter mAdapter;

    /**
     * Handed to the adapter and changed in place, so the adapter sees each change once notified.
     */
    private ArrayList<RecruitmentItem> items = new ArrayList<RecruitmentItem>();
    /**
     * One-based number of the page last requested. loadData requests it unchanged, so a fresh
     * search needs it set back to 1 through setPageIndex first.
     */
    private int pageIndex = 1;
    String searchValue;

    /**
     * isProcessingLoadMore is true while a scroll-triggered request is pending. canLoadMore
     * records whether the last page was full enough to expect another.
     */
    private boolean isProcessingLoadMore = false;
    private boolean canLoadMore = false;

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    private void initNodataLayout() {
        try {
            noDataLayout.setTypeNoData(NoDataLayout.ETypeNoData.RECUITMENT.name(), 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initRcv() {
        try {
            // Both flags are false, so rows show no headcount block and candidate totals are
            // summed from each item's rounds.
            mAdapter = new RecruimentAdapter(false, false, items, new RecruimentAdapter.IItemClickCallback() {
                @Override
                public void onRecruimentClick(RecruitmentItem item) {
                    // Hides the keyboard, then starts DirectionalActivity with the target screen
                    // name and the item's id, title and URL as extras.
                    ContextCommon.hideKeyBoard(activity);
                    Intent intent = new Intent(getContext(), DirectionalActivity.class);
                    intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_RECRUITMENT.name());
                    intent.putExtra("ID_DETAIL_RECRUITMENT", item.getRecruitmentID());
                    intent.putExtra("TITLE_DETAIL_RECRUITMENT", item.getTitle());
                    intent.putExtra("URL_DETAIL_RECRUITMENT", item.getRecruitmentURL());
                    startActivity(intent);
                }
            });
            rvData.setAdapter(mAdapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            rvData.setLayoutManager(layoutManager);
            rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // No page is requested while the network check fails.
                    if (ContextCommon.checkNetwork(getActivity())) {
                        int totalItemCount = layoutManager.getItemCount();
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Fires when the last visible position is within five of the end. Example:
                        // with 20 items and last visible position 15, 20 <= 20, so if the last
                        // page was full, page 3 follows page 2. The flag then blocks repeat
                        // requests while that page loads.
                        if (!isProcessingLoadMore && (totalItemCount <= (lastVisibleItem + 5))) {
                            if (canLoadMore) {
                                // Incremented before the call, so getRecruitmentSuccess sees a
                                // page above 1 and appends instead of replacing.
                                pageIndex++;
                                presenter.getRecruitment(pageIndex, searchValue);
                                // getRecruitmentSuccess clears this flag again.
                                isProcessingLoadMore = true;
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            initRcv();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            initViews();
            initNodataLayout();
            // The empty-state layout starts visible until a first page with data arrives.
            lnNodata.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTrackName() {
        return null;
    }


    @Override
    public void getRecruitmentSuccess(RecruitmentListResponse result) {
        try {
            setShimmerLoading(false);
            isProcessingLoadMore = false;
            // getContext is null once the fragment is detached, so the text is only updated while
            // attached.
            if (getContext() != null) {
                noDataLayout.setTextNoData(getContext().getString(R.string.no_data_recuitment));
            }
            if (result.getPageData() != null && !result.getPageData().isEmpty()) {
                lnNodata.setVisibility(View.GONE);
                // Page 1 replaces the whole list; later pages append. Example: 10 rows plus a page
                // of 10 gives notifyItemRangeInserted(10, 10), because the count is read after
                // addAll.
                if (pageIndex == 1) {
                    items.clear();
                    items.addAll(result.getPageData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    items.addAll(result.getPageData());
                    mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - result.getPageData().size(), result.getPageData().size());
                }
                // A page of at least 10 items counts as full, so another page may exist; a shorter
                // page ends paging.
                canLoadMore = result.getPageData().size() >= 10;

            } else {
                canLoadMore = false;
                // An empty later page only stops paging and keeps the rows already shown. An empty
                // first page clears the list and shows the empty state.
                if (pageIndex == 1) {
                    lnNodata.setVisibility(View.VISIBLE);
                    items.clear();
                    mAdapter.notifyDataSetChanged();
                }

            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getRecruitmentFailure() {

    }

    /**
     * isLoading only decides whether the shimmer is shown. The request is skipped until initRcv
     * has created the adapter.
     */
    public void loadData(boolean isLoading) {
        try {
            if (sflShimmer != null)
                setShimmerLoading(isLoading);
            if (mAdapter != null) {
                mAdapter.setSearchValue(searchValue);
                presenter.getRecruitment(pageIndex, searchValue);
            }
            // Shows the search prompt as the empty-state text; getRecruitmentSuccess swaps in the
            // no-data text when a reply arrives.
            noDataLayout.setTextNoData(getString(R.string.recruitment_search_text));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void setShimmerLoading(boolean isLoading) {
        try {
            // The shimmer replaces the list only when the list is empty, so paging with rows
            // already shown keeps them visible. Hiding acts only while the shimmer is visible, so
            // repeated false calls change nothing.
            if (mAdapter != null && isLoading && mAdapter.getItemCount() <= 0) {
                rvData.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else {
                if (sflShimmer.getVisibility() == View.VISIBLE) {
                    sflShimmer.stopShimmer();
                    sflShimmer.setVisibility(View.INVISIBLE);
                    rvData.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public RecruimentListPresenter getPresenter() {
        // Builds a new presenter on each call, tied to this view and the fragment's disposable
        // container.
        return new RecruimentListPresenter(this, compositeDisposable);
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_recruitment_list;
    }

    /**
     * These accessors let paging state be read and reset from outside the fragment.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isProcessingLoadMore() {
        return isProcessingLoadMore;
    }

    public void setProcessingLoadMore(boolean processingLoadMore) {
        isProcessingLoadMore = processingLoadMore;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
