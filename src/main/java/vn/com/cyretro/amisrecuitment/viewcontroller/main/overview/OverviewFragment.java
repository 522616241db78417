/*
 * Drives the recruitment overview dashboard: it asks OverviewPresenter for header counts, the
 * newest candidates, recruitment efficiency, conversion rate and candidate channels, and the
 * presenter answers through the IOverviewView callbacks that fill each card or show its no-data
 * view. Three time filters, one per report card, are saved as one OverviewFilterCached object in
 * MISACache as JSON. Each filter is turned into a BaseParamDate range that loadData and showFilter
 * pass to the presenter. In initViews, presenter.getFilterItems must run before getCacheFilter and
 * initReportFilter, because the filter labels are matched against the presenter's lists. The
 * fragment registers with EventBus there and unregisters in onDestroyView; the events it receives
 * trigger full or partial reloads.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeHelper;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.viewpager.WrapContentViewPager;
import vn.com.cyretro.amisrecuitment.entity.overview.OverViewItem;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.newcandidate.NewCandidateEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.reportchanel.ChannelEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterTimeItem;
import vn.com.cyretro.amisrecuitment.entity.userinfo.permission.PermissionDetail;
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.amisrecuitment.event.CandidateLoadingEvent;
import vn.com.cyretro.amisrecuitment.event.EvaluateSuccessEvent;
import vn.com.cyretro.amisrecuitment.event.EventReselectTab;
import vn.com.cyretro.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.amisrecuitment.event.RefreshEvent;
import vn.com.cyretro.amisrecuitment.test.RatioCandidateEntity;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.candidateresource.CandidateResourceAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.candidateresource.OverviewFilterCached;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.candidateresource.OverviewFilterPopup;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate.ConversionRateFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate.ConversionRatePagerAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.efficiency.RecruitmentEfficiencyAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.newcandidate.NewCandidateAdapter;

/**
 * màn hình tổng quan
 */
public class OverviewFragment extends BaseFragment<OverviewPresenter> implements IOverviewView {
    /**
     * ButterKnife fills every BindView field from the inflated layout; they stay null before
     * binding, which is why loadData checks cvRecruitmentEfficiency for null before it touches the
     * report cards.
     */
    @BindView(R.id.pcCandidateResource)
    PieChart pcCandidateResource;
    @BindView(R.id.rvCandidateResourceLeft)
    RecyclerView rvCandidateResourceLeft;
    @BindView(R.id.rcvNewCandidate)
    RecyclerView rcvNewCandidate;
    @BindView(R.id.tvInterViewScheduleNumber)
    TextView tvInterViewScheduleNumber;
    @BindView(R.id.tvRequestEvaluationNumber)
    TextView tvRequestEvaluationNumber;
    @BindView(R.id.tvRecruitmentAmount)
    TextView tvRecruitmentAmount;
    @BindView(R.id.tvRecruitmentNeeded)
    TextView tvRecruitmentNeeded;
    @BindView(R.id.tvRecruited)
    TextView tvRecruited;
    @BindView(R.id.tvCountCandidate)
    TextView tvCountCandidate;
    @BindView(R.id.vpRatio)
    WrapContentViewPager vpRatio;
    @BindView(R.id.ivBackgroundHeader)
    ImageView ivBackgroundHeader;
    @BindView(R.id.rlInterviewSchedule)
    RelativeLayout rlInterviewSchedule;
    @BindView(R.id.rlRequestEvaluation)
    RelativeLayout rlRequestEvaluation;
    @BindView(R.id.rlEmail)
    RelativeLayout rlEmail;
    @BindView(R.id.ivNav1)
    AppCompatImageView ivNav1;
    @BindView(R.id.ivNav2)
    AppCompatImageView ivNav2;
    @BindView(R.id.ivNav3)
    AppCompatImageView ivNav3;
    @BindView(R.id.ivDropDown)
    AppCompatImageView ivDropDown;
    @BindView(R.id.rlDropDown)
    LinearLayout rlDropDown;
    @BindView(R.id.rcvRecruitmentEfficiency)
    RecyclerView rcvRecruitmentEfficiency;
    @BindView(R.id.tlTabRatio)
    TabLayout tlTabRatio;
    @BindView(R.id.nsvOverview)
    NestedScrollView nsvOverview;
    @BindView(R.id.swSwipeRefreshLayout)
    SwipeRefreshLayout swSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tvEmailNumber)
    TextView tvEmailNumber;
    @BindView(R.id.vNoData)
    LinearLayout vNoData;
    @BindView(vn.com.cyretro.misapoint.R.id.ivNoData)
    CustomImageView ivNoData;
    @BindView(R.id.lnRecruiting)
    LinearLayout lnRecruiting;
    @BindView(R.id.lnNeedToRecruit)
    LinearLayout lnNeedToRecruit;
    @BindView(R.id.lnHired)
    LinearLayout lnHired;
    @BindView(R.id.tvFilterRecruitmentEfficiencyValue)
    TextView tvFilterRecruitmentEfficiencyValue;
    @BindView(R.id.lnFilterRecruitmentEfficiencySelect)
    LinearLayout lnFilterRecruitmentEfficiencySelect;
    @BindView(R.id.lnFilterRecruitmentEfficiency)
    LinearLayout lnFilterRecruitmentEfficiency;
    @BindView(R.id.cvRecruitmentEfficiency)
    CardView cvRecruitmentEfficiency;
    @BindView(R.id.tvFilterRatioCandidateValue)
    TextView tvFilterRatioCandidateValue;
    @BindView(R.id.lnFilterRatioCandidateSelect)
    LinearLayout lnFilterRatioCandidateSelect;
    @BindView(R.id.lnFilterRatioCandidate)
    LinearLayout lnFilterRatioCandidate;
    @BindView(R.id.cvRatioCandidate)
    CardView cvRatioCandidate;
    @BindView(R.id.tvFilterCandidateResourceValue)
    TextView tvFilterCandidateResourceValue;
    @BindView(R.id.lnFilterCandidateResourceSelect)
    LinearLayout lnFilterCandidateResourceSelect;
    @BindView(R.id.lnFilterCandidateResource)
    LinearLayout lnFilterCandidateResource;
    @BindView(R.id.vNoDataEfficiency)
    LinearLayout vNoDataEfficiency;
    @BindView(R.id.ivNoDataEfficiency)
    CustomImageView ivNoDataEfficiency;
    @BindView(R.id.vNoDataConversion)
    LinearLayout vNoDataConversion;
    @BindView(R.id.ivNoDataConversion)
    CustomImageView ivNoDataConversion;
    @BindView(R.id.vNoDataChannel)
    LinearLayout vNoDataChannel;
    @BindView(R.id.ivNoDataChannel)
    CustomImageView ivNoDataChannel;
    @BindView(R.id.lnEfficiency)
    LinearLayout lnEfficiency;
    @BindView(R.id.lnChannel)
    LinearLayout lnChannel;
    @BindView(R.id.cvNewCandidate)
    CardView cvNewCandidate;
    @BindView(R.id.cvCandidateResource)
    CardView cvCandidateResource;
    @BindView(R.id.cvRecruitmentInfo)
    CardView cvRecruitmentInfo;
    @BindView(R.id.cvGeneralInfo)
    CardView cvGeneralInfo;

    /**
     * là adapter của bảng ứng viên mới nhất
     */
    private NewCandidateAdapter newCandidateAdapter;
    /**
     * là adapter của  bảng hiệu quả trong tuyển dụng
     */
    private RecruitmentEfficiencyAdapter recruitmentEfficiencyAdapter;
    /**
     * @see ConversionRateFragment
     * fragment tỉ lệ chuyển đổi
     */
    private ConversionRateFragment fragmentConversionRatePercent;
    /**
     * @see ConversionRateFragment
     * fragment tỉ lệ chuyển đổi
     */
    private ConversionRateFragment fragmentConversionRateQuantity;
    /**
     * @see OverviewFilterCached
     * là mô hình lưu filter
     */
    private OverviewFilterCached mCurrentFilterStatus;
    /**
     * là mô hình thời gian cho nguồn ứng viên
     */
    private BaseParamDate paramDateCandidateResource;
    /**
     * là mô hình thời gian cho hiệu quả tuyển dụng
     */
    private BaseParamDate paramDateEfficiency;
    /**
     * là mô hình thời gian cho tỉ lệ chuyển đổi
     */
    private BaseParamDate paramDateRatioCandidate;
    /**
     * @see RecruitmentEfficiencyAdapter.IClickItemCallBack
     * là sự kiện click item của vị trí
     */
    private RecruitmentEfficiencyAdapter.IClickItemCallBack callBack;
    boolean isReloadChart = false;
    /**
     * là bảng ứng viên trong biểu đồ
     */
    private CandidateResourceAdapter mCandidateResourceAdapterLeft;
    /**
     * là trạng thái điều hướng
     */
    private boolean isNavigate = false;
    /**
     * là hằng số của hiệu quả tuyển dụng
     */
    public final static int EFFICIENCY_TYPE = 0;
    /**
     * là hằng số của conversion tỉ lệ chuyển đổi
     */
    public final static int CONVERSION_TYPE = 1;
    /**
     * là hằng số của channel nguồn ứng viên
     */
    public final static int CHANNEL_TYPE = 2;

    /**
     * lấy dữ liệu được cache
     */
    private void getCacheFilter() {
        // Rebuilds the saved filter state and the three date ranges. If the cache holds nothing,
        // or an empty string, it starts from a fresh OverviewFilterCached. Any exception also
        // resets the filter, but the date fields keep whatever they held before, which is null on
        // a first load.
        try {
            // This is the same key that showFilter writes after each selection, so the choice made
            // in the popup survives into the next session.
            String jsonCached = MISACache.getInstance().getString("CACHE_FILTER_OVERVIEW", null);
            if (jsonCached != null && !jsonCached.isEmpty()) {
                mCurrentFilterStatus = MISACommon.convertJsonToObject(jsonCached, OverviewFilterCached.class);
            } else {
                mCurrentFilterStatus = new OverviewFilterCached();
            }
            // Each saved time filter becomes a from/to pair, formatted with the same pattern that
            // showFilter uses, so loadData requests exactly the range whose label the filter text
            // shows.
            DateTimeHelper.getTimeRangeFilter(mCurrentFilterStatus.recruitmentEfficiency, (fromDate, toDate) -> {
                paramDateEfficiency = new BaseParamDate(DateTimeUtils.convertServerTime(fromDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
                        DateTimeUtils.convertServerTime(toDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            });
            DateTimeHelper.getTimeRangeFilter(mCurrentFilterStatus.ratioCandidate, (fromDate, toDate) -> {
                paramDateRatioCandidate = new BaseParamDate(DateTimeUtils.convertServerTime(fromDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
                        DateTimeUtils.convertServerTime(toDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            });
            DateTimeHelper.getTimeRangeFilter(mCurrentFilterStatus.candidateResourceFilter, (fromDate, toDate) -> {
                paramDateCandidateResource = new BaseParamDate(DateTimeUtils.convertServerTime(fromDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
                        DateTimeUtils.convertServerTime(toDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            });

        } catch (Exception ex) {
            // Falls back to defaults so that later code reading mCurrentFilterStatus fields does
            // not meet a null filter object.
            mCurrentFilterStatus = new OverviewFilterCached();
            MISACommon.handleException(ex);
        }
    }

    /**
     * khởi tạo sự kiện
     */
    private void initAction() {
        // All three header blocks open DirectionalActivity and name the target screen through the
        // DIRECTIONAL_ACTIVITY extra. Recruiting and need-to-recruit open the same
        // DETAIL_RECRUITMENT_MAIN screen and differ only in IS_NEED_RECRUIT (false or true). Hired
        // opens the candidate list with IS_RECRUITED.
        lnRecruiting.setOnClickListener(v -> startActivity(new Intent(activity, DirectionalActivity.class)
                .putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_RECRUITMENT_MAIN.name())
                .putExtra("IS_NEED_RECRUIT", false)));
        lnNeedToRecruit.setOnClickListener(v -> startActivity(new Intent(activity, DirectionalActivity.class)
                .putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_RECRUITMENT_MAIN.name())
                .putExtra("IS_NEED_RECRUIT", true)));
        lnHired.setOnClickListener(v -> startActivity(new Intent(activity, DirectionalActivity.class)
                .putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.NEW_CANDIDATE.name())
                .putExtra("IS_RECRUITED", true)));
    }

    /**
     * khởi tạo biểu đồ tròn
     */
    private void initPieChart() {
        // The built-in legend and description are turned off; rvCandidateResourceLeft lists the
        // channels instead. The 70 percent hole leaves room for the centre text that setCenterDesc
        // builds, and a transparent circle radius of zero draws no halo ring around the hole.
        pcCandidateResource.setRotationEnabled(false);
        pcCandidateResource.getDescription().setEnabled(false);
        pcCandidateResource.setHoleRadius(70f);
        pcCandidateResource.getLegend().setEnabled(false);
        pcCandidateResource.setTransparentCircleRadius(0);
    }

    /**
     * khởi tạo recycler hiệu quả tuyển dụng
     */
    private void initRecyclerRecruitmentEfficiency() {
        // Any failure while building the adapter is only logged, which leaves
        // recruitmentEfficiencyAdapter null for onSuccessEfficiency.
        try {
            rcvRecruitmentEfficiency.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvRecruitmentEfficiency.setHasFixedSize(true);
            //khởi tạo adapter
            recruitmentEfficiencyAdapter = new RecruitmentEfficiencyAdapter(getContext());
            // Item clicks are forwarded to the callBack passed to newInstance. A fragment built
            // any other way, such as the system re-creating it through the no-argument
            // constructor, has no callBack, so the null check quietly drops the click.
            recruitmentEfficiencyAdapter.setCallBack(itemClick -> {
                if (callBack != null) {
                    callBack.onClickItem(itemClick);
                }
            });
            rcvRecruitmentEfficiency.setAdapter(recruitmentEfficiencyAdapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * khởi tạo recyclerview ứng viên mới
     */
    private void initRecyclerViewNewCandidate() {
        try {
            rcvNewCandidate.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvNewCandidate.setHasFixedSize(true);
            newCandidateAdapter = new NewCandidateAdapter(getContext());
            // Starts from an empty list so the adapter holds data before the first
            // onSuccessNewCandidate arrives.
            newCandidateAdapter.setData(new ArrayList<>());
            rcvNewCandidate.setAdapter(newCandidateAdapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * khởi tạo filter nguồn ứng viên
     */
    private void initReportCandidateResourceFilter() {
        // Finds the presenter item whose value equals the saved filter's codeInt and shows its
        // name. If nothing matches, the text keeps its layout default. This needs getFilterItems
        // and getCacheFilter to have run first.
        try {
            for (FilterTimeItem item : presenter.mFilterItemCandidateResource) {
                if (item.getValue() == mCurrentFilterStatus.candidateResourceFilter.codeInt) {
                    tvFilterCandidateResourceValue.setText(item.getName());
                    break;
                }
            }
            // CHANNEL_TYPE tells showFilter which item list, saved filter and date field to use.
            lnFilterCandidateResourceSelect.setOnClickListener(v -> showFilter(lnFilterCandidateResourceSelect, CHANNEL_TYPE));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * khởi tạo bộ lọc
     */
    private void initReportFilter() {
        // The three initialisers share one try. The efficiency and ratio versions have no handler
        // of their own, so a failure in the first skips the other two.
        try {
            initReportRecruitmentEfficiencyFilter();
            initReportRatioCandidateFilter();
            initReportCandidateResourceFilter();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * khởi tạo filter tỉ lệ chuyển đổi
     */
    private void initReportRatioCandidateFilter() {
        // Same matching as for candidate resource, against the ratio-candidate item list and the
        // saved ratioCandidate filter.
        for (FilterTimeItem item : presenter.mFilterItemRatioCandidate) {
            if (item.getValue() == mCurrentFilterStatus.ratioCandidate.codeInt) {
                tvFilterRatioCandidateValue.setText(item.getName());
                break;
            }
        }
        lnFilterRatioCandidateSelect.setOnClickListener(v -> showFilter(lnFilterRatioCandidateSelect, CONVERSION_TYPE));

    }

    /**
     * khởi tạo filter cho hiệu quả tuyển dụng
     */
    private void initReportRecruitmentEfficiencyFilter() {
        // Same matching again, against the efficiency item list and the saved
        // recruitmentEfficiency filter.
        for (FilterTimeItem item : presenter.mFilterItemRecruitmentEfficiency) {
            if (item.getValue() == mCurrentFilterStatus.recruitmentEfficiency.codeInt) {
                tvFilterRecruitmentEfficiencyValue.setText(item.getName());
                break;
            }
        }
        lnFilterRecruitmentEfficiencySelect.setOnClickListener(v -> showFilter(lnFilterRecruitmentEfficiencySelect, EFFICIENCY_TYPE));
    }

    /**
     * khởi tạo nguồn ứng viên
     */
    private void initRvCandidateResource() {
        //khởi tạo adapter
        mCandidateResourceAdapterLeft = new CandidateResourceAdapter(activity, (channelItem, pos) -> {
            // Tapping a channel row sets isNavigate and then highlights the slice at the same
            // index in data set 0. The highlight fires the chart's value-selected listener, which
            // sees the flag and opens the candidate screen. A tap made directly on a slice leaves
            // the flag false, so that tap only updates the centre text.
            isNavigate = true;
            pcCandidateResource.highlightValue(pos, 0);
        });
        //gán adapter cho danh sách
        rvCandidateResourceLeft.setLayoutManager(new GridLayoutManager(activity, 2));
        rvCandidateResourceLeft.setAdapter(mCandidateResourceAdapterLeft);
        rvCandidateResourceLeft.setHasFixedSize(true);
    }

    /**
     * khởi tạo tỉ lệ chuyển đổi
     */
    private void initViewPagerConversionRate() {
        // Builds two ConversionRateFragment pages, percent (true) and quantity (false). Both are
        // kept in fields so that onSuccessConversionRate can push new data into them directly.
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            fragments.add(fragmentConversionRatePercent = ConversionRateFragment.newInstance(true, new ArrayList<>()));
            fragments.add(fragmentConversionRateQuantity = ConversionRateFragment.newInstance(false, new ArrayList<>()));
            titles.add(getString(R.string.conversion_rate_percent));
            titles.add(getString(R.string.conversion_rate_quantity));
            ConversionRatePagerAdapter adapter = new ConversionRatePagerAdapter(getContext(), getChildFragmentManager(), fragments, titles);
            vpRatio.setAdapter(adapter);
            // An offscreen limit equal to the page count keeps both pages alive, so data pushed
            // into the page that is not shown is not lost.
            vpRatio.setOffscreenPageLimit(fragments.size());
            tlTabRatio.setupWithViewPager(vpRatio);
            // Puts the adapter's custom view on each tab; the second argument marks the tab that
            // starts selected so it is drawn in the highlighted style.
            for (int i = 0; i < fragments.size(); i++) {
                TabLayout.Tab tabPercent = Objects.requireNonNull(tlTabRatio.getTabAt(i));
                tabPercent.setCustomView(adapter.getTabView(i, i == tlTabRatio.getSelectedTabPosition()));
            }
            // Extends ViewPagerOnTabSelectedListener, so the super calls still switch pages while
            // this code recolours the tab label blue when selected and gray when not.
            // requireNonNull throws if a tab has no custom view.
            tlTabRatio.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpRatio) {
                @Override
                public void onTabSelected(@NonNull TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    //hight light item đang được chọn
                    ((TextView) Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tvTextName)).setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlue));
                }

                @Override
                public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                    //hight light item được tắt
                    super.onTabUnselected(tab);
                    ((TextView) Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tvTextName)).setTextColor(ContextCompat.getColor(requireContext(), R.color.textGray));

                }
            });
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * khởi tạo dữ liệu ban đầu
     */
    private void initViews() {
        // Setup order matters. EventBus registration is guarded because registering the same
        // subscriber twice throws. Filter items are then loaded before the cache is read and
        // before the labels are matched, and the chart and channel list must exist before any
        // channel data can arrive.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            setUpToolBar();
            //Lấy bộ lọc
            presenter.getFilterItems(activity);
            //Lấy thông tin bộ lọc đã lưu
            getCacheFilter();
            //khởi tạo bộ lọc
            initReportFilter();
            //khởi tạo biểu đồ chính
            initPieChart();
            //khởi tạo nguồn ứng viên
            initRvCandidateResource();
            //load lại dữ liệu
            swSwipeRefreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.colorPrimary));
            // Pull-to-refresh stops the spinner at once, re-fetches permissions, and then reloads
            // with the loading flag set, so the permission check in loadData sees fresh data.
            swSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swSwipeRefreshLayout.setRefreshing(false);
                    // this::reloadAfterPermission refers to the anonymous listener's own method
                    // below, not to a method of the fragment.
                    ContextCommon.getAllPermission(false, this::reloadAfterPermission);
                }

                private void reloadAfterPermission() {
                    loadData(true);
                }
            });
            initAction();
            //lấy toàn bộ data
            loadData(true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * chuyển màn tới ứng viên
     *
     * @param channel : kênh ứng viên
     */
    private void navigateScreenCandidate(ChannelEntity channel) {
        // Opens the candidate list filtered to the chosen channel and to the candidate-resource
        // date range, and passes the whole channel list as JSON. Resetting isNavigate means a
        // later tap directly on the chart will not navigate.
        startActivity(new Intent(activity, DirectionalActivity.class).putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.NEW_CANDIDATE.name())
                .putExtra("CURRENT_FILTER_CANDIDATE", channel.getRecruitmentChannelID())
                .putExtra("START_DATE_CANDIDATE", paramDateCandidateResource.getFromDate())
                .putExtra("END_DATE_CANDIDATE", paramDateCandidateResource.getToDate())
                .putExtra("LIST_CANDIDATE_SOURCE", new Gson().toJson(presenter.candidateResourceList))
                .putExtra("IS_SOURCE", true));
        isNavigate = false;
    }

    /**
     * Khởi tạo fragment mới
     *
     * @param callBack : sự kiện cho hiệu quả tuyển dụng
     * @return : OverViewFragment
     */
    public static OverviewFragment newInstance(RecruitmentEfficiencyAdapter.IClickItemCallBack callBack) {
        // callBack is set on the instance instead of in arguments, so it does not survive
        // re-creation by the system.
        OverviewFragment fragment = new OverviewFragment();
        fragment.callBack = callBack;
        return fragment;
    }

    /**
     * hàm khởi tạo view
     *
     * @param view : view
     */
    @Override
    public void fragmentGettingStarted(@Nullable View view) {
        // initViews prepares the filters, chart, channel list and listeners; the candidate and
        // efficiency recyclers and the conversion pager are built next; then every section is
        // requested.
        try {
            initViews();
            initRecyclerViewNewCandidate();
            initRecyclerRecruitmentEfficiency();
            initViewPagerConversionRate();
            loadData(true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * khởi tạo ban đầu cho biểu đồ
     *
     * @param count : số lượng ứng viên
     */
    private SpannableStringBuilder setCenterDesc(int count) {
        // Builds the two-line centre text: the count in bold dark blue at double size, a newline,
        // and then the candidate title at 1.2 times size. For count 12 the result is "12", a line
        // break, then the title. An exception returns whatever had been appended so far.
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        try {
            SpannableString spannableString = new SpannableString(count + "\n");
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.textBlueDark)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(2f), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString desc = new SpannableString(getString(R.string.candidate_title));
            desc.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.textBlueDark)), 0, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            desc.setSpan(new RelativeSizeSpan(1.2f), 0, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sBuilder.append(spannableString);
            sBuilder.append(desc);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return sBuilder;
    }

    /**
     * hàm khởi tạo dữ liệu cho biểu đồ
     */
    private void setPieChartData() {
        // Redraws the pie from presenter.candidateResourceList. Slice sizes come from each
        // channel's rate string, which must parse as a float, while the centre total sums
        // quantities. For example, channels with quantities 3 and 7 show 10 in the centre whatever
        // their rates are. Each entry carries its ChannelEntity as data so the listener can
        // recover it.
        pcCandidateResource.clear();
        int totalCandidate = 0;
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> yVals = new ArrayList<>();
        for (int i = 0; i < presenter.candidateResourceList.size(); i++) {
            ChannelEntity candidateResource = presenter.candidateResourceList.get(i);
            totalCandidate += candidateResource.getQuantity();
            // getColor on the channel returns a colour resource id, which is resolved here into
            // the actual colour.
            colors.add(getResources().getColor(candidateResource.getColor()));
            yVals.add(new PieEntry(Float.parseFloat(candidateResource.getRate()), candidateResource.getRate() + "", candidateResource));
        }
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setFormLineWidth(5.0f);
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineWidth(2f);
        dataSet.setValueLinePart1OffsetPercentage(80);
        PieData data = new PieData(dataSet);
        pcCandidateResource.setData(data);
        pcCandidateResource.setDrawEntryLabels(false);
        pcCandidateResource.setCenterText(setCenterDesc(totalCandidate));
        // The anonymous listener needs an effectively final copy of the running total.
        int finalTotalCandidate = totalCandidate;
        pcCandidateResource.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null) {
                    try {
                        // Recovers the ChannelEntity that setPieChartData attached to the entry.
                        ChannelEntity item = (ChannelEntity) ((PieEntry) e).getData();
                        if (isNavigate) {
                            navigateScreenCandidate(item);
                        }
                        // The selected slice's quantity replaces the total in the centre, and the
                        // channel is stored on the presenter as the current one.
                        pcCandidateResource.setCenterText(setCenterDesc(Integer.parseInt(item.getQuantity() + "")));
                        presenter.currentChannel = item;
                    } catch (NumberFormatException ex) {
                        MISACommon.handleException(ex);
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection restores the overall total computed when the data was
                // set.
                pcCandidateResource.setCenterText(setCenterDesc(finalTotalCandidate));
            }
        });
        // Tells the chart its data changed so it recomputes before the next draw.
        pcCandidateResource.notifyDataSetChanged();
    }

    /**
     * khởi tạo toolbar
     */
    private void setUpToolBar() {
        //khởi tạo hình ảnh tròn màu
        toolbar.setImageCircle(MISACommon.getAvatarUrl(), MISACommon.getTextUser());
        // Only the avatar circle reacts; the other toolbar actions do nothing.
        toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickCircle() {
                viewUserInfo();
            }

            @Override
            public void actionClickRight() {

            }

            @Override
            public void actionClickTextRight() {

            }

            @Override
            public void actionClickLeft() {
            }
        });
    }

    /**
     * hiển thị popup lọc data
     *
     * @param viewSelected : view đang được chọn
     * @param typeRange    : loại lọc data
     */
    private void showFilter(LinearLayout viewSelected, int typeRange) {
        // Shows the time filter popup for one report card. The typeRange value picks the item list
        // and the current selection. On a choice, the new range is computed, a loading dialog is
        // shown, and only that card's filter, label, date field and request are updated. The
        // filter state is then saved as JSON. An unknown typeRange shows the popup without any
        // data set.
        try {
            OverviewFilterPopup popupFilter = new OverviewFilterPopup(getActivity());
            popupFilter.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupFilter.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupFilter.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            switch (typeRange) {
                case EFFICIENCY_TYPE:
                    popupFilter.setData(presenter.mFilterItemRecruitmentEfficiency, mCurrentFilterStatus.recruitmentEfficiency);
                    break;
                case CONVERSION_TYPE:
                    popupFilter.setData(presenter.mFilterItemRatioCandidate, mCurrentFilterStatus.ratioCandidate);
                    break;
                case CHANNEL_TYPE:
                    popupFilter.setData(presenter.mFilterItemCandidateResource, mCurrentFilterStatus.candidateResourceFilter);
                    break;
            }
            popupFilter.setOnDismissListener(() -> {
            });
            popupFilter.setSelectFilterItem(filterItem -> {

                //Tính thời gian lọc
                DateTimeHelper.getTimeRangeFilter(filterItem.getETimeFilter(), (fromDate, toDate) -> {
                    // The loading dialog is shown just before the presenter request;
                    // hideDialogLoading is called elsewhere, after a PermissionEvent.
                    showDiloagLoading();
                    BaseParamDate param = new BaseParamDate(DateTimeUtils.convertServerTime(fromDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
                            DateTimeUtils.convertServerTime(toDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                    switch (typeRange) {
                        case EFFICIENCY_TYPE:
                            mCurrentFilterStatus.recruitmentEfficiency = filterItem.getETimeFilter();
                            tvFilterRecruitmentEfficiencyValue.setText(filterItem.getName());
                            paramDateEfficiency = param;
                            presenter.getEfficiency(param);
                            break;
                        case CONVERSION_TYPE:
                            mCurrentFilterStatus.ratioCandidate = filterItem.getETimeFilter();
                            tvFilterRatioCandidateValue.setText(filterItem.getName());
                            paramDateRatioCandidate = param;
                            presenter.getConversionRate(param);
                            break;
                        case CHANNEL_TYPE:
                            mCurrentFilterStatus.candidateResourceFilter = filterItem.getETimeFilter();
                            tvFilterCandidateResourceValue.setText(filterItem.getName());
                            paramDateCandidateResource = param;
                            presenter.getChannel(param);
                            break;
                    }
                });
                // This write follows the getTimeRangeFilter call, so what it stores is whatever
                // mCurrentFilterStatus holds once that call returns.
                MISACache.getInstance().putString("CACHE_FILTER_OVERVIEW", MISACommon.convertObjectToJson(mCurrentFilterStatus));

            });
            // The popup drops below the tapped filter 20 pixels right and 10 down, and the window
            // behind it is dimmed only after it is shown.
            popupFilter.showAsDropDown(viewSelected, 20, 10, Gravity.BOTTOM);
            MISACommon.dimBehind(popupFilter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * chuyển màn hình tới thông tin người dùng
     */
    private void viewUserInfo() {
        try {
            Intent intent = new Intent(activity, DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.INFO_USER.name());
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_overview;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Request failures only stop the spinner and re-enable pull-to-refresh; the card contents stay
     * as they were.
     */
    @Override
    public void getDataFailure() {
        try {
            swSwipeRefreshLayout.setRefreshing(false);
            swSwipeRefreshLayout.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Null data leaves the previous numbers in place. getTotalQuantity is cast to int, which
     * truncates, so 4.9 shows as 4.
     */
    @Override
    public void getOverviewSuccess(OverViewItem data) {
        try {
            swSwipeRefreshLayout.setEnabled(true);
            swSwipeRefreshLayout.setRefreshing(false);
            if (data == null) return;
            tvInterViewScheduleNumber.setText(String.valueOf(data.getTotalSchedule()));
            tvRequestEvaluationNumber.setText(String.valueOf(data.getTotalEvaluation()));
            tvRecruitmentAmount.setText(String.valueOf(data.getTotalRecruitment()));
            tvRecruitmentNeeded.setText(String.valueOf((int) data.getTotalQuantity()));
            tvRecruited.setText(String.valueOf(data.getTotalCandidate()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * After a permission update, reloads without the loading flag and then hides the dialog.
     */
    @Subscribe
    public void getPermissionSuccessEvent(PermissionEvent permissionEvent) {
        loadData(false);
        hideDialogLoading();
    }

    /**
     * hàm lấy toàn bộ dữ liệu cho màn hình tổng quan
     */
    public void loadData(boolean isLoading) {
        // The header counts and new candidates are always requested. The three report cards are
        // requested and shown only when the cached permission detail's report field includes
        // "View"; otherwise they are hidden. If the permission detail is missing or the views are
        // not bound, the report cards are neither requested nor changed.
        try {
            presenter.getOverview(isLoading);
            String permissionDetail = MISACache.getInstance().getString("PERMISSION_DETAIL");
            PermissionDetail p = MISACommon.convertJsonToObject(permissionDetail, PermissionDetail.class);
            presenter.getNewCandidate();
            if (p != null && cvRecruitmentEfficiency != null) {
                if (p.getReport() != null && p.getReport().contains("View")) {
                    // These three use the date ranges set by getCacheFilter or by the last popup
                    // choice, so a reload keeps the user's filters.
                    presenter.getEfficiency(paramDateEfficiency);
                    presenter.getConversionRate(paramDateRatioCandidate);
                    presenter.getChannel(paramDateCandidateResource);
                    cvRecruitmentEfficiency.setVisibility(View.VISIBLE);
                    cvCandidateResource.setVisibility(View.VISIBLE);
                    cvRatioCandidate.setVisibility(View.VISIBLE);
                    lnFilterRecruitmentEfficiency.setVisibility(View.VISIBLE);
                    lnFilterRatioCandidate.setVisibility(View.VISIBLE);
                    lnFilterCandidateResource.setVisibility(View.VISIBLE);
                } else {
                    lnFilterRecruitmentEfficiency.setVisibility(View.GONE);
                    lnFilterRatioCandidate.setVisibility(View.GONE);
                    lnFilterCandidateResource.setVisibility(View.GONE);
                    cvRecruitmentEfficiency.setVisibility(View.GONE);
                    cvCandidateResource.setVisibility(View.GONE);
                    cvRatioCandidate.setVisibility(View.GONE);
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void noDataChannel() {
        // Swaps the channel card content for its no-data view; onSuccessChannel swaps it back.
        try {
            vNoDataChannel.setVisibility(View.VISIBLE);
            lnChannel.setVisibility(View.GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void noDataConversionRate() {
        // Hides the conversion pager; onSuccessConversionRate restores it when the maximum is
        // above zero.
        try {
            vNoDataConversion.setVisibility(View.VISIBLE);
            vpRatio.setVisibility(View.GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick(R.id.rlEmail)
    public void onClickEmail() {
        try {
            // The row is handed to MISACommon.disableView before the email screen opens.
            MISACommon.disableView(rlEmail);
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.EMAIL.name());
            startActivity(intent);
        } catch (Exception e1) {
            MISACommon.handleException(e1);
        }
    }

    @OnClick(R.id.rlInterviewSchedule)
    public void onClickInterviewSchedule() {
        try {
            // Switches the host to tab index 2 and posts a RefreshEvent for subscribers there. The
            // cast requires the host activity to be MainActivity; any other host throws, and the
            // exception is only logged.
            MISACommon.disableView(rlInterviewSchedule);
            ((MainActivity) activity).setCurrentTabSelect(2);
            EventBus.getDefault().post(new RefreshEvent());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick(R.id.rlRequestEvaluation)
    public void onClickRequestEvaluation() {
        try {
            MISACommon.disableView(rlRequestEvaluation);
            Intent intent = new Intent(getContext(), DirectionalActivity.class);
            intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.REQUEST_EVALUATION.name());
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Only rlDropDown is bound, so the switch has a single case; it opens the full candidate list
     * with no filter extras.
     */
    @OnClick(R.id.rlDropDown)
    public void onClickView(View view) {
        try {
            switch (view.getId()) {
                case R.id.rlDropDown:
                    startActivity(new Intent(activity, DirectionalActivity.class)
                            .putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.NEW_CANDIDATE.name()));
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initViews. Once the views are gone, subscribers that
        // touch them must no longer receive events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * hàm check sự kiện hiện tại tab(load lại dữ liệu)
     *
     * @param eventReselectTab : trạng thái lựa tab
     */
    @Subscribe
    public void onEventReselect(EventReselectTab eventReselectTab) {
        try {
            // A reselect of this fragment's tab first scrolls back to the top if the scroll offset
            // exceeds the scroll view's own Y position. Only a reselect while already at the top
            // reloads the data. For example, with the view at Y 0 and scrollY 300, the first
            // reselect scrolls up and the second reloads.
            if (eventReselectTab.getTypeTab() == tabToScroll) {
                if (nsvOverview.getScrollY() > nsvOverview.getY()) {
                    nsvOverview.smoothScrollTo(0, 0);
                } else {
                    loadData(false);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm load lại dữ liệu
     *
     * @param recruitmentEvent : RecruitmentDetailReloadEvent
     */
    @Subscribe
    public void onReloadEvent(RecruitmentDetailReloadEvent recruitmentEvent) {
        // A null event is ignored; any other recruitment-detail change reloads everything without
        // the loading flag.
        if (recruitmentEvent != null) {
            try {
                loadData(false);
            } catch (Exception exception) {
                MISACommon.handleException(exception);
            }
        }
    }

    @Override
    public void onSuccessChannel() {
        // Shows the channel area, then feeds the same presenter list to both the pie and the row
        // adapter, which keeps row positions equal to slice indexes for highlightValue.
        vNoDataChannel.setVisibility(View.GONE);
        lnChannel.setVisibility(View.VISIBLE);
        setPieChartData();
        mCandidateResourceAdapterLeft.setNewData(presenter.candidateResourceList);
    }

    @Override
    public void onSuccessConversionRate(DataConversion data, BaseParamDate param) {
        try {
            ArrayList<RatioCandidateEntity> entityArrayList = new ArrayList<>();
            // The presenter fills a local list that is not used afterwards and returns the largest
            // value. A maximum of zero shows the no-data view instead of the pager.
            int maxValue = presenter.convertConversionRate(getContext(), entityArrayList, data);
            vNoDataConversion.setVisibility(maxValue > 0 ? View.GONE : View.VISIBLE);
            vpRatio.setVisibility(maxValue > 0 ? View.VISIBLE : View.GONE);
            // Both pages get the raw data and the range it covers; only the quantity page also
            // gets the maximum.
            if (fragmentConversionRatePercent != null) {
                fragmentConversionRatePercent.setNewData(data);
                fragmentConversionRatePercent.setDate((param));
            }
            if (fragmentConversionRateQuantity != null) {
                fragmentConversionRateQuantity.setNewData(data);
                fragmentConversionRateQuantity.setMax(maxValue);
                fragmentConversionRateQuantity.setDate((param));
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessEfficiency(List<EfficiencyEntity> objects) {
        try {

            // Null or empty data shows the no-data view and hides the list and its header.
            vNoDataEfficiency.setVisibility(objects != null && !objects.isEmpty() ? View.GONE : View.VISIBLE);
            lnEfficiency.setVisibility(objects != null && !objects.isEmpty() ? View.VISIBLE : View.GONE);
            rcvRecruitmentEfficiency.setVisibility(objects != null && !objects.isEmpty() ? View.VISIBLE : View.GONE);
            //lấy giá trị max cho hiệu quả tuyển dụng
            int maxValue = 0;
            if (objects != null) {
                for (EfficiencyEntity item : objects) {
                    maxValue = item.getHired() > maxValue ? item.getHired() : maxValue;
                    maxValue = item.getQuantity() > maxValue ? item.getQuantity() : maxValue;
                }
            }

            // The maximum is set before the data so rows are drawn against the current maximum.
            recruitmentEfficiencyAdapter.setMax(maxValue);
            recruitmentEfficiencyAdapter.setNewData(objects);


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessNewCandidate(NewCandidateEntity data) {
        try {
            // A null data object throws here, and the exception is only logged.
            rcvNewCandidate.setVisibility(data.getCandidateNews() != null && !data.getCandidateNews().isEmpty() ? View.VISIBLE : View.GONE);
            //nếu không có ứng viên
            if (data.getCandidateNews() == null || data.getCandidateNews().isEmpty()) {
                vNoData.setVisibility(View.VISIBLE);
                rlDropDown.setVisibility(View.GONE);
            } else {
                vNoData.setVisibility(View.GONE);
                // The drop-down link appears only with more than five entries: six shows it, five
                // hides it.
                if (data.getCandidateNews().size() > 5) {
                    rlDropDown.setVisibility(View.VISIBLE);
                } else {
                    rlDropDown.setVisibility(View.GONE);
                }
                //set data cho adapter
                newCandidateAdapter.setNewData(data.getCandidateNews());

            }
            // The count comes from the server total, not from the size of the list shown.
            tvCountCandidate.setText(String.valueOf(data.getTotal()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void reloadData() {
        try {
            loadData(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public OverviewPresenter getPresenter() {
        // Each call returns a new presenter bound to this view and to the compositeDisposable
        // field.
        return new OverviewPresenter(this, compositeDisposable);
    }

    /**
     * hàm load lại bảng ứng viên mới nhất
     *
     * @param candidateLoadingEvent : CandidateLoadingEvent
     */
    @Subscribe
    public void onReloadEvent(CandidateLoadingEvent candidateLoadingEvent) {
        // Only the newest-candidate list is refreshed for this event; the report cards are left
        // alone.
        if (candidateLoadingEvent != null) {
            try {
                presenter.getNewCandidate();
            } catch (Exception exception) {
                MISACommon.handleException(exception);
            }
        }
    }

    @Subscribe
    public void onEvaluateSuccessEvent(EvaluateSuccessEvent evaluateSuccessEvent) {
        // A null event is ignored; otherwise the whole screen reloads without the loading flag.
        if (evaluateSuccessEvent == null) return;
        loadData(false);
    }

    @Override
    public String getTrackName() {
        // Returns no tracking name.
        return null;
    }
}
