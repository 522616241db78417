/*
 * Base for screens that show a list in a RecyclerView with an optional pull-to-refresh layout.
 * onCreateView finds both views by id, and onActivityCreated attaches the subclass's adapter with
 * a vertical LinearLayoutManager and routes item taps to showFormDetail. The loaded signal starts
 * loading: loadData guards against overlapping loads with isLoadding and calls excuteLoadData. The
 * subclass reports results through afterLoadedDataSuccess, which fills the adapter and stops both
 * loading indicators. onResume reloads only when reload-by-notify is enabled.
 */
package vn.com.cyretro.amisrecuitment.base.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Class ListFragment
 */
public abstract class BaseListFragment<E, P> extends BaseFragment<P> {


    /**
     * True from loadData until afterLoadedDataSuccess runs or excuteLoadData throws; while it is
     * true, further loadData calls return at once.
     */
    public boolean isLoadding = false;
    /**
     * presenter and compositeDisposable hide BaseFragment's fields of the same names. Methods of
     * this class read these copies, while methods of BaseFragment read its own.
     */
    protected P presenter;
    protected BaseRecyclerViewAdapter<E> adapter;
    protected CompositeDisposable compositeDisposable;
    protected RecyclerView rcvData;
    protected SwipeRefreshLayout swipeRefresh;
    /**
     * Kept so onDestroyView can cancel a delayed load that has not run yet.
     */
    private Runnable loadDataRunnable;

    public List<E> getDatasource() {
        // Null until onCreate has fetched the adapter.
        return adapter.getData();
    }

    private void startLoadData() {
        // With a refresh layout, the first load waits 3000 ms after the loaded signal while the
        // spinner set in onCreateView is already showing. Without one, loading starts at once.
        if (swipeRefresh != null) {
            loadDataRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        loadData();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }

                }
            };
            swipeRefresh.postDelayed(loadDataRunnable, 3000);
        } else {
            loadData();
        }
    }


    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate already ran the same setup for BaseFragment's own fields, so getPresenter
        // and initCompositeDisposable are each called twice; the results here go to this class's
        // fields.
        super.onCreate(savedInstanceState);
        this.compositeDisposable = initCompositeDisposable();
        this.presenter = getPresenter();
        // Fetched here, before the view exists, and attached to rcvData in onActivityCreated.
        this.adapter = getAdapter();
        if (this.presenter != null) {
            ((BasePresenter) this.presenter).setContext(getContext());
            if (((BasePresenter) presenter).isUseEventPost()) {

                EventBus.getDefault().register(presenter);
            }
        }
        Log.e("CurrenScreen", this.getClass().getSimpleName());

    }

    @CallSuper
    @Override
    public void onDestroy() {
        if (this.presenter != null) {
            if (((BasePresenter) presenter).isUseEventPost()) {
                EventBus.getDefault().unregister(presenter);
            }
        }
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Both ids are optional; findViewById returns null when the layout lacks them, and later
        // code checks for that.
        rcvData = view.findViewById(R.id.rcvData);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        if (swipeRefresh != null) {
            // The spinner is on from creation until afterLoadedDataSuccess turns it off.
            swipeRefresh.setRefreshing(true);
            MISACommon.initColorSwipeRefreshLayout(swipeRefresh);

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the pending runnable keeps loadData from running after the view is gone.
        if (swipeRefresh != null && loadDataRunnable != null) {
            swipeRefresh.removeCallbacks(loadDataRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onFragmentLoaded() {
        super.onFragmentLoaded();
        startLoadData();
    }

    /**
     * Lấy presenter của trang hiện tại
     *
     * @return presenter
     */
    public abstract P getPresenter();

    /**
     * Init subcription của các api
     *
     * @return Composite subcription
     */
    public abstract CompositeDisposable initCompositeDisposable();

    /**
     * Lấy adapter của list
     *
     * @return Adapter
     */
    public abstract BaseRecyclerViewAdapter<E> getAdapter();


    /**
     * Xữ kiện sau khi load dữ liệu
     */
    public void afterLoadedDataSuccess(List<E> data) {
        try {
            // Replaces the adapter's data with the given list. isLoadding is reset only on this
            // path or when excuteLoadData throws, so if afterLoadedDataSuccess is never called,
            // every later loadData returns early.
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            hideDialogLoading();
            isLoadding = false;
            if (swipeRefresh != null)
                swipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Thực hiện việc find kiếm dữ liệu
     */
    public void filtervalueInAdapter(String stringQuery) {
        // When the adapter has no filter this returns null and the query is ignored.
        Filter filter = adapter.getFilter();
        if (filter != null) {
            filter.filter(stringQuery);
        }
    }

    /**
     * Api lấy dữ liệu
     */
    public abstract void excuteLoadData();

    /**
     * Load dữ liệu
     */
    public void loadData(boolean... showDialogLoading) {
        try {
            if (isLoadding) return;
            // The dialog shows only when the first argument is true. startLoadData passes none and
            // relies on the refresh spinner.
            if (showDialogLoading != null && showDialogLoading.length > 0 && showDialogLoading[0])
                showDiloagLoading();
            // Set before the call, so a synchronous call back into afterLoadedDataSuccess inside
            // excuteLoadData still leaves isLoadding false.
            isLoadding = true;
            excuteLoadData();
        } catch (Exception e) {
            isLoadding = false;
            MISACommon.handleException(e);
        }

    }

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Needs both the RecyclerView from onCreateView and the adapter from onCreate; if either
        // is missing, the list stays unbound. This runs before super.onActivityCreated, which may
        // schedule the first load.
        if (rcvData != null && adapter != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            rcvData.setLayoutManager(linearLayoutManager);
            rcvData.setAdapter(adapter);
            // Taps forwarded by the adapter open the detail form; errors from showFormDetail are
            // logged, not thrown.
            adapter.setViewDetailListener(new BaseRecyclerViewAdapter.IViewDetailListener<E>() {
                @Override
                public void onViewDetail(E item, int position) {
                    try {
                        showFormDetail(item, position);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }

                }
            });
            if (allowHideKeyboardWhenScrolled()) {
                configHideKeyboardWhenScrolled();
            }
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * config hidekeyboard
     */
    private void configHideKeyboardWhenScrolled() {
    }

    /**
     * show form detail
     */
    public abstract void showFormDetail(E item, int posittion);

    /**
     * Cho phép thực hiện hidekeyboard khi scroll recycler view
     */
    public boolean allowHideKeyboardWhenScrolled() {
        return false;
    }

    @Override
    public void scrollViewToTop() {
        try {
            // The base method expands the app bar; then the list scrolls to the first item.
            super.scrollViewToTop();
            if (rcvData != null) {
                rcvData.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void onAdd() {

    }

    ;

    @Override
    public void onResume() {
        super.onResume();
        // On each resume this runs executeReloadDataByNotify, but only after
        // setReloadByNotify(true).
        reloadDataByNotify();
    }

    public void onDelete() {

    }

    ;
}
