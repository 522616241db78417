package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackNormal;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.amisrecuitment.entity.notifications.NotificationEntity;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.ListNotificationV2Param;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationV2Entity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.amisrecuitment.enums.ETabSelect;
import vn.com.cyretro.amisrecuitment.enums.enumnotificationv2.EnumAllNotification;
import vn.com.cyretro.amisrecuitment.event.EventReselectTab;
import vn.com.cyretro.amisrecuitment.event.PermissionEvent;
import vn.com.cyretro.amisrecuitment.event.ReloadNotificationEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.adapters.NotificationV2Adapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning.ExportCVWarningDialog;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.popup.markallread.MarkAllAsReadNotifyPopup;

public class NotificationFragment extends BaseFragment<NotificationPresenter> implements INotificationView {

    @BindView(R.id.tbToolbar)
    CustomToolbar tbToolbar;

    @BindView(R.id.rvNotification)
    ExtRecyclerView<NotificationV2Entity, NotificationV2Adapter.ViewHolder> rvNotification;
    private NotificationV2Adapter mAdapterV2;
    @BindView(R.id.sflShimmer)
    ShimmerFrameLayout sflShimmer;

    FilterParam filterParam = new FilterParam();
    private int currentFilter = EnumAllNotification.ALL_NOTIFY.getState();

    public static NotificationFragment newInstance() {
        NotificationFragment notificationFragment = new NotificationFragment();
        return notificationFragment;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_notification;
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
    public NotificationPresenter getPresenter() {
        return new NotificationPresenter(this, compositeDisposable);
    }

    @Override
    public void setShimmerLoading(boolean isLoading) {
        try {
            // Posting to the main looper lets the presenter call this from any thread. It also
            // defers the item-count check until code already queued on the main thread has run.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (sflShimmer != null) {
                        // The shimmer covers the list only while loading an empty list, so rows
                        // already shown stay visible during pull-to-refresh or load-more.
                        if (isLoading && rvNotification != null && rvNotification.getItemCount() <= 0) {
                            rvNotification.setVisibility(View.INVISIBLE);
                            sflShimmer.setVisibility(View.VISIBLE);
                            sflShimmer.startShimmer();
                        } else {
                            // Only undo the shimmer when it is showing, so a finished load never
                            // re-shows a list that was not hidden.
                            if (sflShimmer.getVisibility() == View.VISIBLE) {
                                sflShimmer.stopShimmer();
                                sflShimmer.setVisibility(View.INVISIBLE);
                                rvNotification.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void fragmentGettingStarted(View view) {
        // The recycler must be built with its adapter and listeners before the first load, so the
        // result lands in a configured list.
        initViews();
        rvNotification.clear();
        refreshData();
    }

    private void updateNotificationCount(int count) {
        try {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).getNewNotifyQuantitySuccess(count);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Có thể thiết lập thông báo đã xem thành công
     *
     * @param isSuccess
     * @param position
     */
    @Override
    public void setViewNotifySuccess(boolean isSuccess, int position) {
        try {

            // Rolls back the IsView = true that the item click set before the server call.
            // position must still index the same row for this to hit the right item.
            if (!isSuccess) {
                mAdapterV2.getItems().get(position).IsView = false;
                mAdapterV2.notifyItemChanged(position);
            }
            // nếu filler là tin thông báo chưa xem
            if (isSuccess && currentFilter == EnumAllNotification.UNREAD_NOTIFY.getState()
                    && mAdapterV2.getItems().get(position).IsView) {
                mAdapterV2.removeItemAtIndex(position);
                if (mAdapterV2.getItemCount() == 0) {
                    rvNotification.clear();
                    refreshData();
                }
            }
        } catch (Exception e) {
            //bỏ qua exception
            e.printStackTrace();
        }

    }

    @Override
    public void setViewMarkAllAsReadSuccess(Boolean isSuccess) {
        try {
            // A null isSuccess throws on unboxing and is handled in the catch block.
            if (isSuccess) {
                rvNotification.clear();
                refreshData();
            } else
                showToastError(getString(R.string.ApplicationError));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void getDataFailure() {
        try {
            if (rvNotification != null) {
                // A failed load drops the rows already shown instead of keeping stale data.
                rvNotification.clear();
                rvNotification.addItems(null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lí load thêm dữ liệu
     */

    private void loadMoreData() {
        try {
            // The next page is keyed by the CreatedDate of the item two from the end, sent with
            // the current filter and false (append). When that date is null, no request is made.
            if (mAdapterV2.getItems().get(mAdapterV2.getItemCount() - 2).CreatedDate != null) {
                ListNotificationV2Param listNotificationV2Param = new ListNotificationV2Param(mAdapterV2.getItems().get(mAdapterV2.getItemCount() - 2).CreatedDate, this.currentFilter);
                presenter.getNotificationsV2(listNotificationV2Param, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Refresh lại dữ liệu
     */
    private void refreshData() {
        try {
            // A refresh uses the current time as its starting cursor, the same kind of value
            // load-more passes from CreatedDate. The true flag makes getSuccessV2 replace the list
            // instead of appending.
            ListNotificationV2Param listNotificationV2Param = new ListNotificationV2Param(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"), currentFilter);
            presenter.getNotificationsV2(listNotificationV2Param, true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * The recruitment ID comes from ExtraData first and falls back to RawData. If neither has one,
     * no ID extra is put. A non-numeric ID makes parseInt throw, and the screen is not opened.
     */
    public static void navigateToRecruitmentDetail(Activity activity, NotificationV2Entity notificationModel) {
        try {
            Intent intentDirectional = new Intent(activity, DirectionalActivity.class);
            intentDirectional.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_RECRUITMENT.name());
            if (notificationModel.ExtraData == null) {
                if (notificationModel.RawData != null && !MISACommon.isNullOrEmpty(notificationModel.RawData.getRecruitmentID())) {
                    intentDirectional.putExtra("ID_DETAIL_RECRUITMENT", Integer.parseInt(notificationModel.RawData.getRecruitmentID()));
                }
            } else {
                if (MISACommon.isNullOrEmpty(notificationModel.ExtraData.RecruitmentID)) {
                    if (notificationModel.RawData != null && !MISACommon.isNullOrEmpty(notificationModel.RawData.getRecruitmentID())) {
                        intentDirectional.putExtra("ID_DETAIL_RECRUITMENT", Integer.parseInt(notificationModel.RawData.getRecruitmentID()));
                    }
                } else {
                    intentDirectional.putExtra("ID_DETAIL_RECRUITMENT", Integer.parseInt(notificationModel.ExtraData.RecruitmentID));
                }
                // Title and URL extras are only set when ExtraData exists. The URL defaults to an
                // empty string.
                if (!MISACommon.isNullOrEmpty(notificationModel.ExtraData.Title)) {
                    intentDirectional.putExtra("TITLE_DETAIL_RECRUITMENT", notificationModel.ExtraData.Title);
                } else if (notificationModel.RawData != null) {
                    intentDirectional.putExtra("TITLE_DETAIL_RECRUITMENT", notificationModel.RawData.getRecruitmentTitle());
                }
                if (!MISACommon.isNullOrEmpty(notificationModel.ExtraData.RecruitmentURL)) {
                    intentDirectional.putExtra("URL_DETAIL_RECRUITMENT", notificationModel.ExtraData.RecruitmentURL);
                } else {
                    intentDirectional.putExtra("URL_DETAIL_RECRUITMENT", "");
                }
            }

            activity.startActivity(intentDirectional);

            Log.d("NavigateNotification", notificationModel.typeNavigate.name());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Nothing opens without ExtraData. Any missing ID is sent as 0 instead of being left out.
     */
    public static void navigateToCalendarDetail(Activity activity, NotificationV2Entity notificationModel) {
        try {
            if (notificationModel.ExtraData != null) {

                int idCandidateScheduleDetail = !MISACommon.isNullOrEmpty(notificationModel.ExtraData.CandidateScheduleDetailID) ? Integer.parseInt(notificationModel.ExtraData.CandidateScheduleDetailID) : 0;
                int idRecruitment = !MISACommon.isNullOrEmpty(notificationModel.ExtraData.RecruitmentID) ? Integer.parseInt(notificationModel.ExtraData.RecruitmentID) : 0;
                int idCandidateSchedule = !MISACommon.isNullOrEmpty(notificationModel.ExtraData.CandidateScheduleID) ? Integer.parseInt(notificationModel.ExtraData.CandidateScheduleID) : 0;
                Intent intentDirectional = new Intent(activity, DirectionalActivity.class);
                intentDirectional.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_CALENDAR.name());
                intentDirectional.putExtra("ID_DETAIL_CALENDAR", idCandidateScheduleDetail);
                intentDirectional.putExtra("ID_CANDIDATE_SCHEDULE", idCandidateSchedule);
                intentDirectional.putExtra("RECRUITMENT_ID", idRecruitment);
                activity.startActivity(intentDirectional);
                Log.d("NavigateNotification", notificationModel.typeNavigate.name());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * set sự kiện cho các view
     */
    private void initViews() {
        try {
            setUpToolBar();
            initRecycleView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void setUpToolBar() {
        // A null avatar URL is passed as an empty string.
        tbToolbar.setImageCircle(MISACommon.getAvatarUrl() == null ? "" : MISACommon.getAvatarUrl(), MISACommon.getTextUser());
        // The left text view serves as the filter selector (see showPopupTypeView).
        tbToolbar.setImageCircleVisibility(View.GONE);
        tbToolbar.setTextViewLeftVisibility(View.VISIBLE);
        tbToolbar.setHeightIvRight();
        // xử lí sự kiện click
        tbToolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickLeft() {
            }

            @Override
            public void actionClickCircle() {
                viewUserInfo();
            }

            @Override
            public void actionClickRight() {
                showPopupMarkAllAsRead();
            }

            @Override
            public void actionClickTextRight() {
                //Không tồn tại
            }

        });
        tbToolbar.mTvLeftClickListener = new CustomToolbar.ITvLeftClickListener() {
            @Override
            public void onTvLeftClickListener() {
                showPopupTypeView();
            }
        };
    }

    /**
     * View thông tin user
     */
    private void viewUserInfo() {
        try {
            Intent intentDirectional = new Intent(getContext(), DirectionalActivity.class);
            intentDirectional.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.INFO_USER.name());
            startActivity(intentDirectional);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Hiện popup đọc lại tất cả các thông báo
     */
    private void showPopupMarkAllAsRead() {
        try {
            final ArrayList<ObjectPopup> popupAbstract = new ArrayList<>();
            ObjectPopup popup = new ObjectPopup(getString(R.string.mark_all_as_read_notification), R.color.textBlack);
            popupAbstract.add(popup);
            MarkAllAsReadNotifyPopup markAllAsReadNotifyPopup = new MarkAllAsReadNotifyPopup(getContext());
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes to its content.
            markAllAsReadNotifyPopup.setWidth(-2);
            markAllAsReadNotifyPopup.setHeight(-2);
            markAllAsReadNotifyPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            markAllAsReadNotifyPopup.setData(popupAbstract);
            markAllAsReadNotifyPopup.showAsDropDown(tbToolbar.ivRight, 0, 0, Gravity.BOTTOM);
            MISACommon.dimBehind(markAllAsReadNotifyPopup);
            markAllAsReadNotifyPopup.mListener = new MarkAllAsReadNotifyPopup.IClickMarkerAllAsReadNotification() {
                @Override
                public void onClickMarkerAddAsReadNotification(String typeShowData, int position) {
                    //mỗi lần load lại dữ liệu mới
                    presenter.markAllAsRead();
                }
            };
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Hiện popup lựa chọn cách xem của người dùng
     */
    private void showPopupTypeView() {
        try {
            final ArrayList<ObjectPopup> popupAbstract = new ArrayList<>();
            ObjectPopup popup = new ObjectPopup(getString(R.string.all), R.color.textBlack);
            popupAbstract.add(popup);

            popup = new ObjectPopup(getString(R.string.notification_no_read), R.color.textBlack);
            popupAbstract.add(popup);

            MarkAllAsReadNotifyPopup typeShowNotificationPopup = new MarkAllAsReadNotifyPopup(getContext());
            typeShowNotificationPopup.setWidth(-2);
            typeShowNotificationPopup.setHeight(-2);
            typeShowNotificationPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            typeShowNotificationPopup.setData(popupAbstract);
            typeShowNotificationPopup.showAsDropDown(tbToolbar.tvToolbarLeft, 0, 0, Gravity.BOTTOM);
            MISACommon.dimBehind(typeShowNotificationPopup);
            typeShowNotificationPopup.mListener = new MarkAllAsReadNotifyPopup.IClickMarkerAllAsReadNotification() {

                @Override
                public void onClickMarkerAddAsReadNotification(String typeShowData, int position) {
                    tbToolbar.setTextForTvTextViewLeft(typeShowData);
                    // Positions follow the order entries were added above: 0 = all, 1 = unread.
                    // Anything else falls back to all.
                    switch (position) {
                        case 0:
                            currentFilter = EnumAllNotification.ALL_NOTIFY.getState();
                            // The shimmer check is posted, so it runs after the clear below. It
                            // then sees an empty list and shows the shimmer.
                            setShimmerLoading(true);
                            rvNotification.clear();
                            refreshData();
                            break;
                        case 1:
                            currentFilter = EnumAllNotification.UNREAD_NOTIFY.getState();
                            setShimmerLoading(true);
                            rvNotification.clear();
                            refreshData();
                            break;
                        default:
                            currentFilter = EnumAllNotification.ALL_NOTIFY.getState();
                            setShimmerLoading(true);
                            rvNotification.clear();
                            refreshData();
                            break;
                    }

                }
            };
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lí các sự kiện trong Recyclerview
     */
    private void initRecycleView() {
        try {
            // The adapter starts with no items, and rows arrive through getSuccessV2.
            mAdapterV2 = new NotificationV2Adapter(getContext(), null, new NotificationV2Adapter.INotifyItemClickV2() {
                @Override
                public void onItemClickNotifyV2(NotificationV2Entity notification, int position) {
                    // Read state is applied optimistically. The row and the badge update at once,
                    // and the position is sent along so setViewNotifySuccess can roll back on
                    // failure. Already-read items skip the server call but still navigate.
                    if (!notification.IsView) {
                        notification.IsView = true;
                        mAdapterV2.notifyItemChanged(position);
                        presenter.changeNewV2(notification.Id, position);
                        // Giảm  dữ liệu thông báo
                        deCreaseNotificationCount();

                    }
                    navigateNotification(notification);
                }
            });
            rvNotification.setAdapter(mAdapterV2);
            rvNotification.setEmptyListener(new IEventCallbackCustomize<ExtRecyclerView<NotificationV2Entity, NotificationV2Adapter.ViewHolder>>() {
                        @Override
                        public void eventCallback(ExtRecyclerView<NotificationV2Entity, NotificationV2Adapter.ViewHolder> extRecyclerView) {
                            setEmptyView();
                        }
                    }
            );
            rvNotification.setRefreshListener(new IEventCallbackNormal() {
                @Override
                public void eventCallback() {
                    refreshData();
                    ContextCommon.getAllPermission(false);
                }
            });
            rvNotification.setLoadMoreListener(new IEventCallbackNormal() {
                @Override
                public void eventCallback() {
                    loadMoreData();
                }
            });
            rvNotification.build();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Giảm số lượng thông báo mới trên màn hình chính
     */
    private void deCreaseNotificationCount() {
        try {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).decreaseNotificationCount();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Hàm chuyển trang dựa theo thông báo
     * @param notificationModel
     */
    public void navigateNotification(NotificationV2Entity notificationModel) {
        // The four candidate types open the same candidate screen, and navigateToCandidateDetail
        // picks the section from typeNavigate.
        switch (notificationModel.typeNavigate) {
            case candidateProfile:
            case candidateEmail:
            case candidateEvaluate:
            case candidateComment:
                navigateToCandidateDetail(activity, notificationModel);
                break;
            case recruitmentDetail:
                NotificationFragment.navigateToRecruitmentDetail(activity, notificationModel);
                break;
            case calendarDetail:
                NotificationFragment.navigateToCalendarDetail(activity, notificationModel);
                break;
            case exportLog:
                ExportCVWarningDialog cvWarningDialog = ExportCVWarningDialog.newInstance(notificationModel.RawData);
                cvWarningDialog.show(getChildFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Navigate trang chi tiết ứng viên
     * @param activity
     * @param notification
     */
    public void navigateToCandidateDetail(Activity activity, NotificationV2Entity notification) {
        Log.e("TAG", "0");
        try {
            Candidate candidate = new Candidate();
            // The section index passed to CandidateDetailFragment.newBundle stays 0 for
            // candidateProfile and for any type not listed below.
            int navigateId = 0;
            //Nếu ExtraData rỗng thì lấy dữ liệu RawData
            if (notification.ExtraData == null) {
                if (notification.RawData != null && !MISACommon.isNullOrEmpty(notification.RawData.getCandidateID())) {
                    candidate.setCandidateID(Integer.parseInt(notification.RawData.getCandidateID()));
                }
            } else {
                if (MISACommon.isNullOrEmpty(notification.ExtraData.CandidateID)) {
                    if (notification.RawData != null && !MISACommon.isNullOrEmpty(notification.RawData.getCandidateID())) {
                        candidate.setCandidateID(Integer.parseInt(notification.RawData.getCandidateID()));
                    }
                } else {
                    // This check always passes here, since the empty case was handled in the
                    // branch above.
                    if (!MISACommon.isNullOrEmpty(notification.ExtraData.CandidateID)) {
                        candidate.setCandidateID(Integer.parseInt(notification.ExtraData.CandidateID));
                    }
                }
                // The recruitment ID is set only when ExtraData exists, and is 0 if it has none.
                candidate.setRecruitmentID(MISACommon.isNullOrEmpty(notification.ExtraData.RecruitmentID) ? 0 : Integer.parseInt((notification.ExtraData.RecruitmentID)));

            }

            // Chọn phần hiển thị trong trang chi tiết ứng viên
            switch (notification.typeNavigate) {
                case candidateEmail:
                    navigateId = 1;
                    break;
                case candidateEvaluate:
                    navigateId = 2;
                    break;
                case candidateComment:
                    navigateId = 3;
                    break;
                default:
                    break;
            }
            // The comparison ignores case. Only this action marks the candidate as a training
            // result.
            if (notification.Action.equalsIgnoreCase("Candidate_Elearning_Result")) {
                candidate.IsTraining = true;
            }
            AloneFragmentActivity.with(activity)
                    .parameters(CandidateDetailFragment.newBundle(candidate, null,
                            navigateId))
                    .start(CandidateDetailFragment.class);

            Log.d("NavigateNotification", notification.typeNavigate.name());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * dữ liệu rỗng
     */
    private void setEmptyView() {
        try {
            View nodataLayout = ContextCommon.getEmptyView(activity, NoDataLayout.ETypeNoData.NOTIFICATION.name(), "");
            rvNotification.setCustomizeViewNoData(nodataLayout);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * reload lại dữ liệu khi mà nhấn click vào trong bottom nav bar
     */
    @Subscribe
    public void onEventReselect(EventReselectTab eventReselectTab) {
        try {
            ETabSelect typeTab = eventReselectTab.getTypeTab();
            // Reselecting this tab reloads only when the first child already sits at the list's
            // top. Otherwise it just scrolls up first. With no rows, getChildAt(0) returns null
            // and the call ends in the catch block.
            if (tabToScroll == typeTab) {
                if (rvNotification.rvRecyclerView.getChildAt(0).getY() == rvNotification.getY()) {
                    rvNotification.clear();
                    refreshData();
                } else {
                    rvNotification.rvRecyclerView.smoothScrollToPosition(0);
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Các EventBus
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must stay paired with the unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(NotificationFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(NotificationFragment.this);
    }

    /**
     * Priority 0 is the EventBus default. A permission update clears and reloads the list, then
     * dismisses the loading dialog.
     */
    @Subscribe(priority = 0)
    public void getPermissionSuccessEvent(PermissionEvent event) {
        if (rvNotification != null) {
            rvNotification.clear();
            refreshData();
            this.hideDialogLoading();
        }
    }

    /**
     * reset lại dữ liệu
     */
    @Override
    public void reloadData() {
        try {
            rvNotification.clear();
            refreshData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Đẩy dữ liệu mới lên thẻ thông báo
     * @param event
     */
    @Subscribe
    public void reloadNotificationEvent(ReloadNotificationEvent event) {
        // The list is not cleared here, so current rows stay until the refreshed page replaces
        // them.
        if(event == null) return;
        refreshData();
    }

    @Override
    public void getSuccess(ArrayList<NotificationEntity> notificationEntities) {

    }

    @Override
    public void getSuccessV2(NotificationListV2Response response, Boolean isReFresh) {
        // A null isReFresh throws on unboxing. The badge count is taken from NumberDisplay on
        // every page, whether it refreshed or appended.
        if (isReFresh) {
            rvNotification.clear();
            rvNotification.setItems(response.Data);
        } else {
            rvNotification.addItems(response.Data);
        }
        updateNotificationCount(response.NumberDisplay);
    }

}
