/*
 * Shows the candidates of one recruitment, which the presenter loads and which are then searched
 * and filtered by status locally in the adapter, while picking a batch sets recruitmentPeriodID
 * and loads again. initViews wires the toolbar, search box, swipe refresh and both popups,
 * registers with EventBus, then calls loadData. The presenter answers through
 * setRecruitmentDetailList, setRecruitmentPeriods and setShimmerLoading. setRecruitmentDetailList
 * hands the sorted rounds to the adapter and reapplies the current query and status through
 * filterDataDisplay, which also rebuilds mFilterItemBases and the status label. onDestroy
 * unregisters from EventBus, and a RecruitmentDetailReloadEvent triggers loadData.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.searchview.SearchView;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups.BatchPopup;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup.CandidateFilterPopup;

public class RecruitmentDetailFragment extends BaseFragment<RecruitmentDetailPresenter> implements IRecruitmentDetailView, IEventCallbackCustomize<RecruitmentRoundDetail> {
    @BindView(R.id.swSwipeRefreshLayout)
    SwipeRefreshLayout swSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecruitmentDetailAdapter mAdapter;
    @BindView(R.id.sflShimmer)
    ShimmerFrameLayout sflShimmer;
    @BindView(R.id.vSearch)
    SearchView vSearch;
    @BindView(R.id.lnFilterCandidate)
    LinearLayout lnFilterCandidate;
    private CandidateFilterPopup mFilterPopup;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.tvRound)
    TextView tvRound;
    /**
     * Batch entries shown in BatchPopup, rebuilt by setRecruitmentPeriods: index 0 is always the
     * all-batches entry with ID 0, and an entry with ID -1 is appended only when the server
     * returns at least one period.
     */
    private ArrayList<RecruitmentPeriodsDetail> items = new ArrayList<>();
    /**
     * Label that setRecruitmentPeriods writes to tvRound; initViews sets it to the all-batches
     * string before the first load.
     */
    private String selectRound = "";
    /**
     * Status value passed to the adapter's filter and matched against FilterItemBase.getValue() to
     * choose the label in tvTotalCount; starts at 1.
     */
    private int mCurrentRecruitmentStatus = 1;
    /**
     * 0 makes loadData request the whole recruitment; any other value, -1 included, goes to the
     * period-specific request.
     */
    private int recruitmentPeriodID = 0;

    /**
     * Status filter entries with their counts, rebuilt by filterDataDisplay and read by setTvCount
     * and the filter popup.
     */
    private List<FilterItemBase> mFilterItemBases = new ArrayList<>();


    @Override
    public int getFormID() {
        return R.layout.fragment_recruitment_detail;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    private String recruitmentURL;

    @Override
    public RecruitmentDetailPresenter getPresenter() {
        // The presenter receives this fragment's compositeDisposable, so its subscriptions share
        // that container.
        return new RecruitmentDetailPresenter(this, compositeDisposable);
    }

    @Override
    public void fragmentGettingStarted(View aView) {
        initViews();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * Values are stored straight into fields; an empty or null recruitmentURL makes the toolbar's
     * right action do nothing.
     */
    public static RecruitmentDetailFragment newInstance(int pRecruitmentID, String pToolbarName, String recruitmentURL) {
        RecruitmentDetailFragment mFragment = new RecruitmentDetailFragment();
        mFragment.recruitmentID = pRecruitmentID;
        mFragment.toolBarTitle = pToolbarName;
        mFragment.recruitmentURL = recruitmentURL;
        return mFragment;
    }

    public int recruitmentID;
    private String toolBarTitle;

    /**
     * khởi tạo view ban đầu
     */
    private void initViews() {
        try {
            // Paired with the unregister in onDestroy, so onReloadEvent can fire while the
            // fragment exists.
            EventBus.getDefault().register(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // A tapped candidate opens CandidateDetailFragment in its own activity, with the item
            // and the adapter's full root data.
            mAdapter = new RecruitmentDetailAdapter(getActivity(), item -> {
                AloneFragmentActivity.with(getContext()).parameters(CandidateDetailFragment.newBundle(item, mAdapter.listRootData)).start(CandidateDetailFragment.class);
            });
            vSearch.setBackgroundView(ContextCompat.getColor(getContext(), android.R.color.transparent));
            toolbar.setTitle(toolBarTitle);
            mAdapter.setClickCustomize(this);
            recyclerView.setAdapter(mAdapter);
            toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
                @Override
                public void actionClickLeft() {
                    popFragment();
                }

                @Override
                public void actionClickTextRight() {

                }

                @Override
                public void actionClickCircle() {
                    popFragment();
                }

                @Override
                public void actionClickRight() {
                    viewDetailRecruitmentOnWebsite();
                }
            });

            // Set before loadData so setRecruitmentPeriods has a label to show.
            selectRound = getString(R.string.all_batches);
            vSearch.setHint(getString(R.string.search_candidate));
            // Both submit and each text change filter locally through the adapter, with no new
            // request.
            vSearch.setOnSearchConsumer(v -> filterDataDisplay(vSearch.getQuery()))
                    .setOnTextChangeConsumer(filterText -> filterDataDisplay(filterText));
            swSwipeRefreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.colorPrimary));
            swSwipeRefreshLayout.setOnRefreshListener(() -> {
                // The spinner is hidden at once; loadData clears the adapter, so setShimmerLoading
                // sees an empty list and shows the shimmer instead.
                swSwipeRefreshLayout.setRefreshing(false);
                loadData();
            });


            lnFilterCandidate.setOnClickListener(v -> {
                MISACommon.disableView(v);
                showPopup(lnFilterCandidate);
            });
            tvRound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BatchPopup popup = new BatchPopup(getContext());
                    popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                    popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                    popup.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_none));
                    popup.setData(items);
                    // Marks as selected only the entry whose ID matches the pick, stores that ID,
                    // and sets the label: entries 0 and -1 and undated ones show just PeriodName,
                    // dated ones show "PeriodName (dd/MM/yyyy - dd/MM/yyyy)".
                    popup.setOnClickItemTabFilter((trainingRegister, position) -> {
                        for (RecruitmentPeriodsDetail filterRule : items
                        ) {
                            filterRule.isSelect = trainingRegister.RecruitmentPeriodID == filterRule.RecruitmentPeriodID;

                        }
                        recruitmentPeriodID=trainingRegister.RecruitmentPeriodID;
                        if (trainingRegister.RecruitmentPeriodID == 0) {
                            tvRound.setText(trainingRegister.PeriodName);
                        } else if (trainingRegister.RecruitmentPeriodID == -1) {
                            tvRound.setText(trainingRegister.PeriodName);
                        } else {
                            if (trainingRegister.StartDate != null && trainingRegister.EndDate != null) {
                                tvRound.setText(new StringBuilder(trainingRegister.PeriodName).append(" (").append(DateTimeUtils.convertDateTime(trainingRegister.StartDate, "dd/MM/yyyy")).append(" - ").append(DateTimeUtils.convertDateTime(trainingRegister.EndDate, "dd/MM/yyyy")).append(")"));
                            } else {
                                tvRound.setText(trainingRegister.PeriodName);
                            }
                        }
                        // Reloads from the server, because loadData picks the request from
                        // recruitmentPeriodID.
                        loadData();
                    });
                    // Drops the popup below tvRound, shifted left by the _80sdp dimension and 10
                    // px down.
                    popup.showAsDropDown(tvRound, -getResources().getDimensionPixelOffset(R.dimen._80sdp), 10, Gravity.CENTER);
                    MISACommon.dimBehind(popup);

                }
            });
            loadData();
        } catch (Resources.NotFoundException e) {
            MISACommon.handleException(e);
        }
    }

    private void viewDetailRecruitmentOnWebsite() {
        try {
            // Null or empty URL: nothing is opened.
            if (!MISACommon.isNullOrEmpty(recruitmentURL)) {
                ContextCommon.sendToActionView(activity, recruitmentURL);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * đặt titel tổng số lượng ứng viên
     */
    private void setTvCount() {
        // With no filter popup created yet, shows the name of the first item whose value equals
        // the current status, leaving the label unchanged if none match; otherwise pushes the data
        // into the popup and shows the name of its selected item, if any.
        if (mFilterPopup == null) {
            for (FilterItemBase itemFilter : mFilterItemBases) {
                if (itemFilter.getValue() == mCurrentRecruitmentStatus) {
                    tvTotalCount.setText(itemFilter.getName());
                    break;
                }
            }
        } else {
            mFilterPopup.setData(mFilterItemBases,mCurrentRecruitmentStatus);
            FilterItemBase itemSelected = mFilterPopup.getItemSelected();
            if (itemSelected != null) {
                tvTotalCount.setText(itemSelected.getName());
            }
        }
    }

    private void showPopup(LinearLayout lnTabType) {
        try {
            // A new popup is built on each tap and kept in mFilterPopup, so setTvCount uses it
            // from then on.
            mFilterPopup = new CandidateFilterPopup(getActivity());
            mFilterPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            mFilterPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mFilterPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            mFilterPopup.setData(mFilterItemBases, mCurrentRecruitmentStatus);
            mFilterPopup.setOnDismissListener(() -> {

            });
            mFilterPopup.setSelectFilterItem(itemFilter -> {
                filter(itemFilter);
            });
            mFilterPopup.showAsDropDown(lnTabType, 20, 10, Gravity.BOTTOM);
            MISACommon.dimBehind(mFilterPopup);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void filter(FilterItemBase itemFilter) {
        try {
            // The label is set at once; filterDataDisplay then rebuilds the counts and can rewrite
            // it through setTvCount.
            tvTotalCount.setText(itemFilter.getName());
            mCurrentRecruitmentStatus = itemFilter.getValue();
            filterDataDisplay(vSearch.getQuery());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getDataFailure() {
        try {
            // Skips the work once the bound views have been cleared to null.
            if (recyclerView != null) {
                mAdapter.clear();
                mAdapter.setNewData(null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void loadData() {
        try {
            // Emptying the list first lets setShimmerLoading show the shimmer during the request.
            mAdapter.clear();
            if (recruitmentPeriodID == 0) {
                presenter.getRecruitmentDetail(recruitmentID);
            } else {
                presenter.getRecruitmentDetailPeriod(recruitmentID, recruitmentPeriodID);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no reload event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            vSearch.clearFocus();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void reloadData() {
        try {
            loadData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void filterDataDisplay(String filterText) {
        try {
            // The query is lowercased before matching; a null query throws here and goes to
            // handleException.
            List<Integer> listCandiDateId = mAdapter.filter(filterText.toLowerCase(), mCurrentRecruitmentStatus);
            // With no query, counts come from the whole root list; with a query, from the IDs the
            // adapter's filter returned, so the status counts follow the search.
            if (vSearch.getQuery() == null || vSearch.getQuery().isEmpty()) {
                mFilterItemBases = presenter.setUpFilter(presenter.getCandidateCountByState(mAdapter.getRootList()));
            } else {
                mFilterItemBases = presenter.setUpFilter(listCandiDateId);
            }
            setTvCount();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void eventCallback(RecruitmentRoundDetail item) {
        // A tap on a round only hides the keyboard.
        ContextCommon.hideKeyBoard(activity);
    }

    @Override
    public void setRecruitmentDetailList(List<RecruitmentRoundDetail> pData) {
        try {
            // Sorts the caller's list in place by ascending sort order; Integer.compare avoids the
            // overflow a subtraction could cause.
            Collections.sort(pData, (o1, o2) -> Integer.compare(o1.getSortOrder(), o2.getSortOrder()));
            Gson gson = new Gson();
            String json = gson.toJson(pData);
            mAdapter.setListRootData(json);
            // Reapplies the current query and status so a reload keeps the user's filter.
            filterDataDisplay(vSearch.getQuery());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void setRecruitmentPeriods(ArrayList<RecruitmentPeriodsDetail> Data) {
        try {
            // Rebuilt from scratch each time: three returned periods give five entries, the
            // all-batches entry first, then the periods, then the -1 entry.
            items.clear();
            items.add(new RecruitmentPeriodsDetail(0, 0, getString(R.string.all_batches), true));
            if (Data != null) items.addAll(Data);
            // With no periods, the list holds only the all-batches entry and the batch selector is
            // hidden.
            if (Data == null || Data.isEmpty()) {
                tvRound.setVisibility(View.GONE);
                return;
            } else {
                items.add(new RecruitmentPeriodsDetail(-1, 0, getString(R.string.not_part_of_the_batch), false));
            }
            tvRound.setText(selectRound);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void setShimmerLoading(boolean isLoading) {
        try {
            // The shimmer shows only while loading with an empty list; any other call hides it if
            // it is visible and shows the list again.
            if (isLoading && mAdapter.getItemCount() <= 0) {
                recyclerView.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else {
                if (sflShimmer.getVisibility() == View.VISIBLE) {
                    sflShimmer.stopShimmer();
                    sflShimmer.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Subscribe
    public void onReloadEvent(RecruitmentDetailReloadEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        loadData();
    }
}
