package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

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
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

/**
 * Máy tìm kiếm - Tab ứng viên
 */
public class CandidateListFragment extends BaseFragment<CandidateListPresenter> implements ICandidateListView {
	CandidateListAdapter adapter; //Adapter danh sách ứng viên
	ArrayList<Candidate> listCandidate; //danh sách ứng viên

	@BindView(R.id.rvCandidate)
	RecyclerView rvData; //recyclerView danh sách ứng viên

	@BindView(R.id.sflShimmer)
	ShimmerFrameLayout sflShimmer; //shimmer loading khi tải dữ liệu

	@BindView(R.id.lnNodata)
	RelativeLayout lnNodata; //background khi không có dữ liệu
	@BindView(R.id.noDataLayout)
	NoDataLayout noDataLayout; //layout khi không có dữ liệu

	/**
	 * Pages start at 1. Page 1 replaces the list and later pages are appended.
	 */
	private int pageIndex = 1; //số trang của phân trang
	private boolean isProcessingLoadMore = false; //có đang xảy ra sự kiện load thêm hay không
	private boolean canLoadMore = false; //có thể load thêm nữa hay không

	String searchValue = ""; //giá trị cần tìm kiếm

	@Override
	public int getFormID() {
		return R.layout.fragment_candidate_list;
	}


	@Override
	public void fragmentGettingStarted(View view) {
		try {
			initViews();

			//Khởi tạo layout không có dữ liệu
			initNodataLayout();

			//Hiển thị khi không có dữ liệu
			lnNodata.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Khởi tạo layout không có dữ liệu
	 */
	private void initNodataLayout() {
		try {
			noDataLayout.setTypeNoData(NoDataLayout.ETypeNoData.SEARCH.name(), 0);//khởi tạo layout loại tìm kiếm
			noDataLayout.setTextNoData(getString(R.string.search_candidate_nodata)); //  nội dung
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	@Override
	public void getListCandidateSuccess(ArrayList<Candidate> data) {
		try {
			//ẩn shimmer loading
			setShimmerLoading(false);

			// Cleared so the scroll listener may ask for the next page.
			isProcessingLoadMore = false;
			// After the first result, the no-data text changes from the search prompt to the
			// no-result message.
			if (getContext() != null)//set nội dung layout là không có dữ liệu
				noDataLayout.setTextNoData(getContext().getString(R.string.no_data_search));
			// An empty later page keeps the rows already shown and only stops paging.
			if (data == null || data.isEmpty()) {
				canLoadMore = false;
				if (pageIndex == 1) {
					lnNodata.setVisibility(View.VISIBLE);
					listCandidate.clear();
					adapter.notifyDataSetChanged();
				}
				return;
			}
			lnNodata.setVisibility(View.GONE);
			if (pageIndex == 1) {
				listCandidate.clear();
				listCandidate.addAll(data);
				adapter.notifyDataSetChanged();
			} else {
				listCandidate.addAll(data);
				// New rows start at the count after addAll minus the added size. Example: 10
				// existing plus 10 new inserts 10 rows at position 10.
				adapter.notifyItemRangeInserted(adapter.getItemCount() - data.size(), data.size());
			}
			// A page shorter than 10 rows is treated as the last one.
			canLoadMore = data.size() >= 10;
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	@Override
	public void getListCanidateFail() {

	}

	@Override
	public void setShimmerLoading(boolean enable) {
		try {
			// The shimmer shows only while the list is empty, so existing rows stay visible during
			// paging.
			if (adapter != null && adapter.listCandidate != null && enable && adapter.getItemCount() <= 0) {
				// INVISIBLE keeps the list's layout space while the shimmer covers it.
				rvData.setVisibility(View.INVISIBLE);
				sflShimmer.setVisibility(View.VISIBLE);
				sflShimmer.startShimmer();
			} else if (sflShimmer != null && sflShimmer.getVisibility() == View.VISIBLE) {
				sflShimmer.stopShimmer();
				sflShimmer.setVisibility(View.INVISIBLE);
				rvData.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	//Khởi tạo
	private void initViews() {

		//Khởi tạo danh sách
		initRcv();
	}

	//Khởi tạo rv
	private void initRcv() {
		try {
			listCandidate = new ArrayList<>();
			adapter = new CandidateListAdapter(listCandidate, candidate -> {
				// The cache flag is set before the detail screen opens.
				MISACache.getInstance().putBoolean("CACHE_FILTER_RECRUITMENT", true);
				AloneFragmentActivity.with(getContext())
						.parameters(CandidateDetailFragment.newBundle(candidate, null))
						.start(CandidateDetailFragment.class);
			});
			rvData.setAdapter(adapter);

			//Set layout manage cho rv
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
			rvData.setLayoutManager(layoutManager);

			//thiết lập sự kiện cuộn để phân trang
			rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					// With no network, scrolling never requests a page.
					if (ContextCommon.checkNetwork(getActivity())) {
						int totalItemCount = layoutManager.getItemCount();
						// Loads when within 5 rows of the end. Example: 20 items with row 15 last
						// visible gives 20 <= 20, so it loads.
						int lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 5;
						if (isProcessingLoadMore)// nếu đang có quá trình load, thì không cần load
							return;

						//gọi kích hoạt sự kiện load
						if (totalItemCount <= lastVisibleItem && canLoadMore) {
							// The page number is raised before the request and the flag is set
							// right after it, so further scrolls wait.
							++pageIndex;
							presenter.getListCandidate(pageIndex, searchValue);
							isProcessingLoadMore = true;
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reloadData() {

	}

	@Override
	public String getTrackName() {
		return null;
	}

	/**
	 * khởi tạo presenter
	 *
	 * @return - đối tượng presenter cho view
	 */
	@Override
	public CandidateListPresenter getPresenter() {
		return new CandidateListPresenter(this, compositeDisposable);
	}

	/**
	 * khởi tạo Composite disposable
	 */
	@Override
	public CompositeDisposable initCompositeDisposable() {
		return new CompositeDisposable();
	}

	/**
	 * tải dữ liệu
	 *
	 * @param isRefresh - làm mới dữ liệu hay không
	 */
	public void loadData(boolean isRefresh) {
		try {
			setShimmerLoading(isRefresh);
			// Skipped while a page load is pending. pageIndex is not reset here.
			if (adapter != null && !isProcessingLoadMore) {
				// The search term goes to the adapter before the request so the new rows bind with
				// it.
				adapter.setSearchValue(searchValue);
				presenter.getListCandidate(pageIndex, searchValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	/**
	 * These setters let the owner reset the paging state for a new search.
	 */
	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setProcessingLoadMore(boolean processingLoadMore) {
		isProcessingLoadMore = processingLoadMore;
	}
}
