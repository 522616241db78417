/*
 * Screen that lists evaluation requests: it builds a list with pull-to-refresh and an empty-state
 * view, asks the presenter for data, and shows or hides a shimmer placeholder while loading.
 * Results arrive through the IRequestEvaluationView methods, which fill the list. Tapping an item
 * opens DetailRateCandidateFragment. When a rating succeeds there, this fragment posts
 * EvaluateSuccessEvent on the default EventBus and reloads the list.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.amisrecuitment.event.EvaluateSuccessEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationViewHolder;

public class RequestEvaluationFragment extends BaseFragment<RequestEvaluationPresenter> implements IRequestEvaluationView {

    @BindView(R.id.recyclerView)
    ExtRecyclerView<RequestEvaluationItem, RequestEvaluationViewHolder> recyclerView;

    @BindView(R.id.sflShimmer)
    ShimmerFrameLayout sflShimmer;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @Override
    public int getFormID() {
        return R.layout.fragment_request_evaluation;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public RequestEvaluationPresenter getPresenter() {
        // The presenter gets the fragment's compositeDisposable, so the request subscriptions the
        // model adds end up in that set.
        return new RequestEvaluationPresenter(this, compositeDisposable);
    }

    /**
     * Hàm khởi tạo
     */
    public static RequestEvaluationFragment newInstance() {
        return new RequestEvaluationFragment();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void fragmentGettingStarted(View mRoot) {
        try {
            // Views are set up before loading so the adapter, listeners and toolbar exist when
            // results come back.
            initViews();
            loadData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khởi tạo view
     */
    private void initViews(){
        try {
            RequestEvaluationAdapter adapter = new RequestEvaluationAdapter(activity);
            // Each tap opens the rating detail on top of this screen, and callbackSuccessRate is
            // handed over so a finished rating refreshes this list.
            adapter.setRatingListenter((evaluation, loadFromCache, isInterviewer)
                    -> {
                try {
                    addFragment(DetailRateCandidateFragment.newInstance(evaluation, loadFromCache, false, callbackSuccessRate), true, DetailRateCandidateFragment.class.getSimpleName());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });

            // The empty listener supplies the no-data view when the list has no items, and the
            // refresh listener clears the list and reloads it.
            recyclerView
                    .setLayoutManager(new LinearLayoutManager(getContext()))
                    .setAdapter(adapter)
                    .setEmptyListener(v -> setEmptyView())
                    .setRefreshListener(this::onRefresh)
                    .build();

            setUpToolBar();
        } catch ( Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Load dữ liệu hiển thị lên view
     */
    private void loadData() {
        try {
            presenter.getRequestEvaluations();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm refresh thực hiện hành động reload data
     */
    private void onRefresh() {
        try {
            // Clearing first makes the item count zero, so the presenter's setShimmerLoading(true)
            // shows the shimmer instead of leaving stale rows on screen.
            recyclerView.clear();
            loadData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Thiết lập view khi không có dữ liệu
     */
    private void setEmptyView(){
        try {
            // The no-data layout is picked by the REQUEST_EVALUATION type name.
            View view = ContextCommon.getEmptyView(activity, NoDataLayout.ETypeNoData.REQUEST_EVALUATION.name(), "");
            recyclerView.setCustomizeViewNoData(view);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    ////region Xử lý event
    /**
     * Lấy danh sách đánh giá của ứng viên thành công
     * @param items
     */
    @Override
    public void getRequestEvaluationSuccess(List<RequestEvaluationItem> items) {
        try {
            // The cast holds because the model builds every list it returns as an ArrayList.
            recyclerView.setItems((ArrayList<RequestEvaluationItem>)items);
        } catch ( Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Lấy dữ liệu ứng viên bị lỗi
     */
    @Override
    public void getDataFailure() {
    }

    /**
     * Sự kiện thiết lập toolbar
     */
    private void setUpToolBar(){
        // The left action and the circle action both close this screen by popping the fragment,
        // while the text-right and right actions do nothing.
        toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickLeft() {
                RequestEvaluationFragment.this.popFragment();
            }

            @Override
            public void actionClickTextRight() {

            }

            @Override
            public void actionClickCircle() {
                RequestEvaluationFragment.this.popFragment();
            }

            @Override
            public void actionClickRight() {

            }
        });
    }

    @Override
    public void reloadData() {
        try {
            // A reload from outside keeps the current rows, so the shimmer is not shown unless the
            // list is already empty.
            loadData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Created as a field initializer, so it exists before initViews passes it to the rating
     * screen. Other EventBus subscribers are told about the new rating before this list reloads.
     */
    private DetailRateCandidateFragment.CallbackSuccessRate callbackSuccessRate = () -> {
        try {
            EventBus.getDefault().post(new EvaluateSuccessEvent());
            loadData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };
    ////endregion

    /**
     * Hiển thị shimmer view
     *
     * @param visible true: hiển thị, false: ẩn
     */
    @Override
    public void setShimmerLoading(boolean visible) {
        try {
            // For example, visible true with zero items hides the list and starts the shimmer.
            // Visible true with five items, or visible false, falls to the second branch, which
            // stops the shimmer only if it is showing, so repeated hide calls change nothing.
            if (visible && recyclerView.getItemCount() <= 0) {
                recyclerView.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else if (sflShimmer.getVisibility() == View.VISIBLE) {
                sflShimmer.stopShimmer();
                sflShimmer.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
