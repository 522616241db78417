/*
 * Shows a paged, filterable list of recruitment items and hands the fetching to a
 * RecruitmentPresenter, which reports back through getRecruitmentSuccess or getRecruitmentFailure.
 * fragmentGettingStarted registers with EventBus, sets up the list, search box, toolbar and
 * placeholder filter items, then requests page 1. onDestroy unregisters. Before each
 * getRecruitment call the page number is set on the presenter: page 1 for a refresh, or a page
 * worked out from the item count for load-more. mFilterItemBases and mCurrentRecruitmentStatus are
 * shared by the filter popup, the total-count label and the presenter. Detail-reload events, a tab
 * reselect at the top of the list and a new filter choice all reload from page 1.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.amisrecuitment.event.EventReselectTab;
import vn.com.cyretro.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup.RecruitmentFilterPopup;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.SearchRecruimentAndCandidateActivity;

public class RecuitmentFragment extends BaseFragment<RecruitmentPresenter> implements IRecruitmentView {

    @BindView(R.id.recyclerView)
    ExtRecyclerView<RecruitmentItem, RecruitmentItemViewHolder> recyclerView;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.vSearch)
    TextView vSearch;

    @BindView(R.id.lnFilter)
    LinearLayout lnFilter;

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;

    @BindView(R.id.sflShimmer)
    ShimmerFrameLayout sflShimmer;

    private RecruitmentAdapter mAdapter;
    private RecruitmentFilterPopup mFilterPopup;
    /**
     * Starting status given to the presenter in getPresenter and matched against filter item
     * values to choose the label text; filter replaces it with the chosen item's value.
     */
    private int mCurrentRecruitmentStatus = 10;
    /**
     * Filled first by initPopupItem, then replaced after every non-empty page with counts from the
     * response.
     */
    private List<FilterItemBase> mFilterItemBases =new ArrayList<>();
    public static RecuitmentFragment newInstance() {
        return new RecuitmentFragment();
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_recuitment;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public RecruitmentPresenter getPresenter() {
        // The presenter is built with the status as it stands at that moment, so the field's
        // initial value is what the first load filters by.
        return new RecruitmentPresenter(this,compositeDisposable,mCurrentRecruitmentStatus);
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try{
            // Both @Subscribe handlers depend on this registration; onDestroy undoes it.
            EventBus.getDefault().register(this);
            initViews();
            loadData(true);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    private void initPopupItem() {
        // Zero counts until the first load; the second filter item starts selected
        List<Integer> numberPost = new ArrayList<>();
        numberPost.add(0);
        numberPost.add(0);
        numberPost.add(0);
        numberPost.add(0);
        numberPost.add(0);
        numberPost.add(0);
        numberPost.add(0);
        // Seven zero counts are passed in. The get(1) below needs the presenter to return at least
        // two items, otherwise the exception is caught in initViews.
        mFilterItemBases = presenter.setUpFilterForRecruitment(activity,numberPost);
        mFilterItemBases.get(1).setSelected(true);
    }

    private void initRcv(){
        mAdapter = new RecruitmentAdapter(activity);
        mAdapter.setOnClickItemCallback((item, position) -> {
            viewRecruitmentDetail(item);
        });
        // An empty list installs the no-data view, pull-to-refresh calls onRefresh, and reaching
        // the end calls loadData(false) for the next page.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(mAdapter)
                .setEmptyListener(view -> {
                    setEmptyView();
                })
                .setRefreshListener(() -> {
                    onRefresh();
                })
                .setLoadMoreListener(() -> {
                    loadData(false);
                })
                .build();
    }

    private void initViews() {
        try {
            initRcv();
            initSeachView();
            setUpToolBar();
            // Runs after initRcv. presenter is already in use here, so it must exist before
            // fragmentGettingStarted.
            initPopupItem();

        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    private void loadData(boolean isRefresh) {
        try {
            // Passing isRefresh shows the shimmer only when refreshing an empty list. On load-more
            // it hides the shimmer if it is still showing.
            setShimmerLoading(isRefresh);
            if (isRefresh) {
                presenter.setUploadMore(1);
            }else {
                // Integer division: with numberPerPage 20 and 40 items loaded this asks for page
                // 40/20+1 = 3. 45 items also gives page 3.
                presenter.setUploadMore((recyclerView.getItemCount() / ExtRecyclerView.numberPerPage)  + 1);
            }
            presenter.getRecruitment(presenter.getFilterParam());
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reloads from page 1.
     */
    private void onRefresh(){
        try {
            presenter.setUploadMore(1);
            recyclerView.clear();
            presenter.getRecruitment(presenter.getFilterParam());
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void getRecruitmentSuccess(RecruitmentListResponse response) {
        try{
            // A null pageData skips the label update, but it is still passed to addItems below.
            if (response.getPageData() != null){
                // Counts are rebuilt only from a non-empty page, so an empty page keeps the
                // previous counts.
                if (response.getPageData().size() > 0){
                    List<Integer> numberPost = presenter.getNumberPost(response);
                    mFilterItemBases = presenter.setUpFilterForRecruitment(activity,numberPost);
                }
                // Until the popup has been opened once, the label comes from the item whose value
                // equals the current status. After that, the popup is refreshed with the new
                // counts and its selection supplies the label.
                if (mFilterPopup == null){
                    for (FilterItemBase item:mFilterItemBases
                    ) {
                        if (item.getValue() == mCurrentRecruitmentStatus){
                            tvTotalCount.setText(item.getName());
                            break;
                        }
                    }
                }else {
                    mFilterPopup.setData(mFilterItemBases,mCurrentRecruitmentStatus);
                    FilterItemBase itemBase = mFilterPopup.getItemSelected();
                    if (itemBase != null)
                        tvTotalCount.setText(itemBase.getName());
                }
            }
            // Items are appended, so a refresh relies on the list having been cleared before the
            // request.
            recyclerView.addItems(response.getPageData());
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void getRecruitmentFailure() {
        try{
            if (recyclerView != null){
                // The list is emptied, then addItems is given null.
                recyclerView.clear();
                recyclerView.addItems(null);
            }
            if (mFilterPopup != null){
                FilterItemBase itemBase = mFilterPopup.getItemSelected();
                if (itemBase != null){
                    tvTotalCount.setText(itemBase.getName());
                }
            }else {
                // With no popup yet, the label falls back to the second filter item, the one
                // initPopupItem preselects.
                tvTotalCount.setText(mFilterItemBases.get(1).getName());
            }
        }catch (Exception ex){
            // Unlike the other handlers, errors here are only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public void reloadData() {
        try {
            recyclerView.clear();
            loadData(true);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void setShimmerLoading(boolean isInit) {
        try {
            // With isInit true and 0 items the shimmer replaces the list. With isInit true and
            // items already shown, or isInit false, the shimmer is stopped and the list shown
            // again, but only if the shimmer was visible.
            if (isInit && recyclerView.getItemCount() <= 0){
                recyclerView.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            }else {
                if (sflShimmer.getVisibility()== View.VISIBLE) {
                    sflShimmer.stopShimmer();
                    sflShimmer.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    private void initSeachView(){
        vSearch.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchRecruimentAndCandidateActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Builds a fresh NoDataLayout each time the empty listener fires and hands it to the list to
     * show.
     */
    private void setEmptyView(){
        try {
            NoDataLayout noDataLayout;
            noDataLayout = new NoDataLayout(getContext());
            noDataLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            noDataLayout.setTypeNoData(NoDataLayout.ETypeNoData.RECUITMENT.name(),0);
            recyclerView.setCustomizeViewNoData(noDataLayout);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    private void setUpToolBar() {
        toolbar.setImageCircle(MISACommon.getAvatarUrl(),MISACommon.getTextUser());
        // Only the avatar circle does anything; the other toolbar actions are empty.
        toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {

            @Override
            public void actionClickLeft() {

            }

            @Override
            public void actionClickRight() {

            }

            @Override
            public void actionClickTextRight() {

            }

            @Override
            public void actionClickCircle() {
                viewUserInfo();
            }
        });
    }

    private void viewUserInfo() {
        try {
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.INFO_USER.name());
            startActivity(intent);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @OnClick(R.id.lnFilter)
    public void onClickFilter(){
        try {
            // Every tap builds a new popup in showPopup, which replaces mFilterPopup.
            MISACommon.disableView(lnFilter);
            showPopup(lnFilter);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    private void showPopup(LinearLayout lnStatus) {
        try {
            // The popup gets the current items and status so it can mark the active filter;
            // picking an item goes through filter.
            mFilterPopup = new RecruitmentFilterPopup(getActivity());
            mFilterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mFilterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mFilterPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            mFilterPopup.setData(mFilterItemBases,mCurrentRecruitmentStatus);
            mFilterPopup.setOnDismissListener(() -> {
            });
            mFilterPopup.setSelectFilterItem(filterItemBase -> {
                filter(filterItemBase);
            });
            mFilterPopup.showAsDropDown(lnStatus, 20, 10, 80);
            // Dims the screen behind the popup after it is shown.
            MISACommon.dimBehind(mFilterPopup);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Updates the label and the status in both the fragment and the presenter before onRefresh, so
     * page 1 is fetched with the new filter.
     */
    public void filter(FilterItemBase itemBase){
        try {
            presenter.setUploadMore(1);
            tvTotalCount.setText(itemBase.getName());
            mCurrentRecruitmentStatus = itemBase.getValue();
            presenter.setRecruitmentStatusFilter(itemBase.getValue());
            onRefresh();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Subscribe
    public void onReloadEvent(RecruitmentDetailReloadEvent event) {
        // Any non-null reload event refreshes from page 1, whatever its contents.
        if (event != null) {
            try {
                onRefresh();
            }catch (Exception ex){
                MISACommon.handleException(ex);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventReselect(EventReselectTab eventReselectTab) {
        try{
            // Only reacts when the reselected tab type equals tabToScroll.
            if (tabToScroll == eventReselectTab.getTypeTab()) {
                // Already at the top: refresh; otherwise scroll back to the top
                if (!recyclerView.rvRecyclerView.canScrollVertically(-1)) {
                    onRefresh();
                }else {
                    recyclerView.rvRecyclerView.smoothScrollToPosition(0);
                }
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hides the keyboard, then opens DirectionalActivity in detail mode with the item's id, title
     * and URL as extras.
     */
    public void viewRecruitmentDetail(RecruitmentItem item) {
        try{
            ContextCommon.hideKeyBoard(activity);
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_RECRUITMENT.name());
            intent.putExtra("ID_DETAIL_RECRUITMENT", item.getRecruitmentID());
            intent.putExtra("TITLE_DETAIL_RECRUITMENT", item.getTitle());
            intent.putExtra("URL_DETAIL_RECRUITMENT", item.getRecruitmentURL());
            startActivity(intent);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }
}
