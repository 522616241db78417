/*
 * Shows the signed-in user's schedule entries as a paged list grouped by day, optionally starting
 * from a day picked in a calendar screen. The fragment asks the presenter for a page at a date
 * cursor, currentDate. Each result either replaces or appends to items, moves the cursor to the
 * last item's start time, and sets canLoadMore when a full page of PAGE_SIZE arrived. The scroll
 * listener uses that flag to fetch the next page. Pull-to-refresh, a RefreshEvent and the
 * calendar's show-all action reset the cursor and reload, while picking a date moves the cursor to
 * that date.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.amisrecuitment.entity.login.User;
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.amisrecuitment.event.RefreshEvent;
import vn.com.cyretro.amisrecuitment.service.MisaService;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.CalendarFragment;

/**
 * View fields are set by ButterKnife in fragmentGettingStarted and cleared in onDestroyView, so
 * they can only be used between those two calls. items is the one list behind the adapter, and the
 * code follows its changes with notifyDataSetChanged.
 */
public class RecruitmentListByDateFragment extends BaseFragment<IRecruitmentListByDatePresenter> implements IRecruitmentListByDateView {

    @BindView(R.id.imgAva)
    CircleImageView imgAva;
    @BindView(R.id.tvNoAvatar)
    TextView tvNoAvatar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.icCalendar)
    ImageView icCalendar;
    @BindView(R.id.swSwipeRefreshLayout)
    SwipeRefreshLayout swSwipeRefreshLayout;
    /**
     * Set in fragmentGettingStarted; onDestroyView unbinds it, and a second unbind throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.noDataLayout)
    NoDataLayout noDataLayout;

    /**
     * A response with at least this many entries counts as a full page, so more may follow; it is
     * only compared against the response size, never sent with the request.
     */
    private int PAGE_SIZE = 20;
    private boolean isLoadMore = true;
    private boolean isProcessingLoadNewData = false;
    /**
     * Only onGetScheduleListSuccess sets this to true. It is cleared before each request, so
     * repeated onScrolled calls cannot send a second request while one is pending.
     */
    private boolean canLoadMore = false;
    /**
     * Reads the user JSON cached under "CACHE_USER" and builds a 150x150 avatar URL from the
     * service base and the user ID; any exception, such as from a missing user, is handled and
     * gives an empty string, which setAvatar treats as having no avatar.
     */
    public static String getAvatarUrl() {
        try {
            User user = MISACommon.convertJsonToObject(MISACache.getInstance().getString("CACHE_USER"), User.class);
            String userId = user.getUserID();
            String strAvatarUrl = MisaService.Service + "/APIS/PlatformAPI/api/Avatar?avatarID=" + userId + "&width=150&height=150";
            return strAvatarUrl;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }

    MultiTypeAdapter adapter;
    /**
     * Empties the list and turns paging off before the request, so stale rows disappear and
     * scrolling cannot start a second request until this page arrives. Callers set currentDate
     * first: when it is null, onGetScheduleListSuccess replaces the list instead of filtering it.
     * The year count is refreshed as well.
     */
    private void getData() {
        try {
            items.clear();
            canLoadMore = false;
            adapter.notifyDataSetChanged();
            swSwipeRefreshLayout.setRefreshing(true);
            presenter.getSchedule(currentDate);
            presenter.getScheduleInYear(DateTime.now().getYear());
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }
    /**
     * Returns the cached user's full name for the initials shown in place of an avatar, or an
     * empty string on any exception.
     */
    public static String getTextUser() {
        try {
            User user = MISACommon.convertJsonToObject(MISACache.getInstance().getString("CACHE_USER"), User.class);
            String strTextUser = user.getFullName();
            return strTextUser;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }
    /**
     * Builds the adapter over items and starts the next-page request while scrolling; must run
     * before getData, which calls adapter.notifyDataSetChanged.
     */
    private void initRcv() {
        try {

            adapter = new MultiTypeAdapter(items);
            adapter.register(ScheduleInDayDataItem.class, new ScheduleInDayBinder(new ScheduleInDayBinder.ItemClickListener() {
                @Override
                public void onClickItem(ScheduleInDayDataItem scheduleItem, int position) {
                    // The detail screen is opened through DirectionalActivity, which receives the
                    // screen name plus the detail, schedule and recruitment IDs of the tapped
                    // entry.
                    Intent intent = new Intent(getContext(), DirectionalActivity.class);
                    intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_CALENDAR.name());
                    intent.putExtra("ID_DETAIL_CALENDAR", scheduleItem.getCandidateScheduleDetailID());
                    intent.putExtra("ID_CANDIDATE_SCHEDULE", scheduleItem.getCandidateScheduleID());
                    intent.putExtra("RECRUITMENT_ID", scheduleItem.getRecruitmentID());
                    startActivity(intent);
                }
            }));

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvData.setLayoutManager(layoutManager);
            rvData.setAdapter(adapter);
            rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        //Kiểm tra kết nối mạng
                        if (!ContextCommon.checkNetwork(getActivity())) {
                            return;
                        }
                        // Kiểm tra có xứ lý load more try tiep khong
                        if (layoutManager.getItemCount() <= (layoutManager.findLastVisibleItemPosition() + 10) && canLoadMore) {
                            isProcessingLoadNewData = true;
                            // Clearing the flag here stops the many onScrolled calls of one fling
                            // from sending more requests before the result comes back.
                            canLoadMore = false;
                            isLoadMore = false;
                            if (!swSwipeRefreshLayout.isRefreshing()) {
                                swSwipeRefreshLayout.setRefreshing(true);
                            }
                            // The cursor already points at the last loaded item's start time, and
                            // the reply is filtered to entries starting on or after that day
                            // before being appended.
                            presenter.getSchedule(currentDate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Uses an empty argument bundle; all state is set up later in fragmentGettingStarted.
     */
    public static RecruitmentListByDateFragment newInstance() {

        Bundle args = new Bundle();

        RecruitmentListByDateFragment fragment = new RecruitmentListByDateFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * With no avatar URL, shows the user's initials on a red circle. Otherwise it hides the
     * initials and loads the image through Glide with the cached session value as the x-sessionid
     * header. Both listener callbacks return false, so Glide still updates the view as it normally
     * would.
     */
    private void setAvatar() {
        try {
            if (MISACommon.isNullOrEmpty(getAvatarUrl())) {
                imgAva.setBackgroundResource(R.drawable.circle_red);
                tvNoAvatar.setVisibility(View.VISIBLE);
                tvNoAvatar.setText(ContextCommon.getShortName(getTextUser()));
            } else {
                tvNoAvatar.setVisibility(View.GONE);
                Random rnd = new Random();
                // Opaque colour with each channel drawn from 0 to 255; it is used only as the
                // background when the image fails to load.
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                GlideUrl glideUrl = new GlideUrl(MISACommon.getAvatarUrl(), new LazyHeaders.Builder().addHeader("x-sessionid", MISACache.getInstance().getStringDecrypt("COOKIE")).build());
                Glide
                        .with(this)
                        .load(glideUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imgAva.setBackgroundColor(color);
                                return false;
                            }
                        })
                        .into(imgAva);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Binding must come first because every later step touches bound views, and initRcv must run
     * before getData for the adapter to exist. Registration with EventBus is paired with
     * unregister in onDestroy.
     */
    @Override
    public void fragmentGettingStarted(View v) {
        // Đăng ký lắng nghe event
        EventBus.getDefault().register(this);
        // Created once, so every click on the calendar icon adds this same instance with iCallback
        // attached.
        CalendarFragment fragment = CalendarFragment.newInstance(iCallback);
        try {
            unbinder = ButterKnife.bind(this, v);
            setAvatar();
            initNodataLayout();
            initRcv();
            swSwipeRefreshLayout.setRefreshing(true);
            isDateSelected = false;
            getData();
            swSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at the picked day if one is active. selectedDate is needed
                    // because paging has moved currentDate to the last loaded item's time.
                    currentDate = isDateSelected ? selectedDate : null;
                    // getData runs as the callback passed to getAllPermission, not directly from
                    // the refresh.
                    ContextCommon.getAllPermission(false, ()-> reloadSchedule());
                }

                private void reloadSchedule() {
                    getData();
                }
            });
            icCalendar.setOnClickListener(view -> {
                // Hiển thị màn hình lịch
                addFragment(fragment, true, R.id.container);
            });
            imgAva.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), DirectionalActivity.class);
                intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.INFO_USER.name());
                startActivity(intent);
            });
            tvNoAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), DirectionalActivity.class);
                    intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.INFO_USER.name());
                    startActivity(intent);
                }
            });
            presenter.getScheduleInYear(DateTime.now().getYear());
        }catch (Exception e){
            MISACommon.handleException(e);
        }

    }

    /**
     * Set by onDateSelected and cleared at startup and in onEvent; decides whether pull-to-refresh
     * starts at selectedDate or from the beginning.
     */
    Boolean isDateSelected = false;

    /**
     * The date string last picked in the calendar, kept apart from the paging cursor.
     */
    String selectedDate = null;

    /**
     * onDateSelected clears the list, turns paging off, and stores the formatted date as both the
     * cursor and selectedDate before requesting from it; the year count is not refreshed here.
     * showAllEvent reuses onEvent to reset to all entries.
     */
    CalendarFragment.ICallback iCallback = new CalendarFragment.ICallback() {
        @Override
        public void onDateSelected(Date date) {
            isDateSelected = true;
            swSwipeRefreshLayout.setRefreshing(true);
            items.clear();
            canLoadMore = false;
            adapter.notifyDataSetChanged();
            currentDate = DateTimeUtils.convertDateToString(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
            selectedDate = currentDate;
            presenter.getSchedule(currentDate);
        }

        @Override
        public void showAllEvent() {
            onEvent(new RefreshEvent());
        }
    };

    @Override
    public int getFormID() {
        return R.layout.fragment_recruitment_list_by_date;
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
    public void reloadData() {

    }

    @Override
    public IRecruitmentListByDatePresenter getPresenter() {
        // The fragment's compositeDisposable is handed to the presenter, which passes it into each
        // model call.
        return new RecruitmentListByDatePresenter(this, this.compositeDisposable);
    }

    /**
     * Typed as Object for MultiTypeAdapter, but every read casts elements to
     * ScheduleInDayDataItem, so that is the only type that may be added.
     */
    ArrayList<Object> items = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Hủy đăng ký lắng nghe event
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Resets to the full list: clears the date selection and cursor, pops the calendar screen if
     * it is on top, then reloads. Receives bus events and the calendar's show-all action.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        isDateSelected = false;
        currentDate = null;
        if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getCurrentFragment() instanceof CalendarFragment) {
            ((BaseActivity) getActivity()).popFragemnt();
        }
        getData();
    }

    String currentDate = null;

    @Override
    public void onGetScheduleListSuccess(ArrayList<ScheduleInDayDataItem> scheduleInDayDataItems) {
        try {
            if (swSwipeRefreshLayout.isRefreshing()) {
                swSwipeRefreshLayout.setRefreshing(false);
            }
            isProcessingLoadNewData = false;
            if (scheduleInDayDataItems != null) {
                if (scheduleInDayDataItems.isEmpty()) {
                    // With a cursor, an empty page adds nothing; for a picked date the list was
                    // already cleared in onDateSelected.
                    if (currentDate == null) {
                        items.clear();
                    }
                } else {
                    if (currentDate == null) {
                        items.clear();
                        items.addAll(scheduleInDayDataItems);
                    } else {
                        // Chỉ thêm các item có ngày bắt đầu bằng hoặc sau ngày của currentDate

                        ArrayList<ScheduleInDayDataItem> scheduleList = (ArrayList<ScheduleInDayDataItem>) CollectionUtils.select(scheduleInDayDataItems, item -> {
                            // Nếu bằng currentTime
                            if (DateTimeUtils.convertDateTime(currentDate, "dd-MM-yyyy").equalsIgnoreCase(DateTimeUtils.convertDateTime(item.getStartTime(), "dd-MM-yyyy"))) {
                                return true;
                            }
                            // StartTime > currentDate
                            int itemStartTime = Integer.parseInt(DateTimeUtils.convertDateTime(item.getStartTime(), "yyyyMMdd"));
                            int currentTime = Integer.parseInt(DateTimeUtils.convertDateTime(currentDate, "yyyyMMdd"));
                            if (itemStartTime > currentTime) {
                                return true;
                            }
                            // StartTime < currentDate
                            return false;
                        });
                        items.addAll(scheduleList);
                    }
                    // Runs only after a non-empty page, so day headers are recomputed over the
                    // whole list each time.
                    validateShowDate();
                }
            }
            if (items != null && items.size() > 0) {
                ScheduleInDayDataItem scheduleInDayDataItem = (ScheduleInDayDataItem) items.get(items.size() - 1);
                // Moves the paging cursor to the last item's start time, so the next request
                // continues from there.
                currentDate = scheduleInDayDataItem.getStartTime();
            }
            // Kiểm tra còn data để load không
            if (scheduleInDayDataItems != null) {
                // Counts the raw response, not the filtered entries, so 20 returned with 5
                // filtered out still appends 15 and keeps paging on.
                canLoadMore = scheduleInDayDataItems.size() >= PAGE_SIZE ? true : false;
            } else {
                canLoadMore = false;
            }
            // The empty-state layout shows whenever items is empty after this result, including
            // after a failure with nothing loaded.
            noDataLayout.setVisibility((items.size() > 0) ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Marks only the first item of each distinct start day to show a date header. The first pass
     * clears every flag except item 0 and collects the days; the second pass sets the flag on the
     * earliest list position for each day. For days A, A, B, A the flags become true, false, true,
     * false, so the last A entry gets no header.
     */
    private void validateShowDate() {
        try {
            if (!items.isEmpty()) {
                HashSet<String> lstDistinctDates = new HashSet<>();
                ScheduleInDayDataItem scheduleInDayDataItem = (ScheduleInDayDataItem) items.get(0);
                scheduleInDayDataItem.setNeedShowDate(true);
                lstDistinctDates.add(DateTimeUtils.convertDateTime(scheduleInDayDataItem.getStartTime(), "dd/MM/yyyy"));
                // Lấy danh sách ngày để biết group ngày nào thì yêu cầu hiển thị
                for (int i = 1; i < items.size(); i++) {
                    scheduleInDayDataItem = (ScheduleInDayDataItem) items.get(i);
                    lstDistinctDates.add(DateTimeUtils.convertDateTime(scheduleInDayDataItem.getStartTime(), "dd/MM/yyyy"));
                    scheduleInDayDataItem.setNeedShowDate(false);
                }
                // Duyệt qua từng ngày trong danh sách để tìm item đầu tiên thì hiển thị
                for (String itemDate : lstDistinctDates) {
                    for (int i = 0; i < items.size(); i++) {
                        scheduleInDayDataItem = (ScheduleInDayDataItem) items.get(i);
                        if (DateTimeUtils.convertDateTime(scheduleInDayDataItem.getStartTime(), "dd/MM/yyyy").equalsIgnoreCase(itemDate)) {
                            scheduleInDayDataItem.setNeedShowDate(true);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sets the empty-state layout to its calendar style.
     */
    private void initNodataLayout() {
        noDataLayout.setTypeNoData(NoDataLayout.ETypeNoData.CALENDAR.name(), 0);

    }
}
