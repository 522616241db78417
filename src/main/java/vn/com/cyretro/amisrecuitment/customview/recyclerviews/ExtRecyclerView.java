package vn.com.cyretro.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackNormal;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.Model;

/**
 * Danh sách có kéo để làm mới, tải thêm khi cuộn tới cuối và vùng hiển thị khi không có dữ liệu.
 * Cấu hình theo kiểu builder: setLayoutManager(..).setAdapter(..).set...Listener(..).build().
 */
public class ExtRecyclerView<T extends Model, VH extends ExtRecyclerViewHolder> extends FrameLayout {
    /**
     * Số bản ghi mỗi trang
     */
    public static int numberPerPage = 20;

    @BindView(R.id.swSwipeRefreshLayout)
    SwipeRefreshLayout swSwipeRefreshLayout;
    @BindView(R.id.rvRecyclerView)
    public RecyclerView rvRecyclerView;
    @BindView(R.id.flMessage)
    RelativeLayout flMessage;

    private ExtRecyclerViewAdapter<T, VH> adapter;
    private RecyclerView.LayoutManager layoutManager;
    private IEventCallbackCustomize<ExtRecyclerView<T, VH>> emptyListener;
    private IEventCallbackNormal refreshListener;
    private IEventCallbackNormal loadMoreListener;
    /**
     * Đang chờ trang tiếp theo, tránh gọi tải thêm nhiều lần
     */
    private boolean isLoadingMore = false;
    /**
     * Trang vừa nhận đủ numberPerPage bản ghi thì có thể còn trang sau
     */
    private boolean hasMore = false;

    public ExtRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public ExtRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExtRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        try {
            LayoutInflater.from(context).inflate(R.layout.view_ext_recycler_view, this);
            ButterKnife.bind(this);
            swSwipeRefreshLayout.setEnabled(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public ExtRecyclerView<T, VH> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public ExtRecyclerView<T, VH> setAdapter(ExtRecyclerViewAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * Gọi khi danh sách rỗng sau khi nhận dữ liệu
     */
    public ExtRecyclerView<T, VH> setEmptyListener(IEventCallbackCustomize<ExtRecyclerView<T, VH>> emptyListener) {
        this.emptyListener = emptyListener;
        return this;
    }

    /**
     * Có listener thì bật kéo để làm mới
     */
    public ExtRecyclerView<T, VH> setRefreshListener(IEventCallbackNormal refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }

    public ExtRecyclerView<T, VH> setLoadMoreListener(IEventCallbackNormal loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        return this;
    }

    /**
     * Gắn layout manager, adapter và các listener đã cấu hình vào view
     */
    public ExtRecyclerView<T, VH> build() {
        try {
            rvRecyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(getContext()));
            rvRecyclerView.setAdapter(adapter);
            swSwipeRefreshLayout.setEnabled(refreshListener != null);
            swSwipeRefreshLayout.setOnRefreshListener(() -> {
                // Ẩn vòng xoay ngay, màn hình tự hiển thị trạng thái tải của nó
                swSwipeRefreshLayout.setRefreshing(false);
                if (refreshListener != null) {
                    refreshListener.eventCallback();
                }
            });
            rvRecyclerView.clearOnScrollListeners();
            rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    checkLoadMore(dy);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return this;
    }

    /**
     * Tải trang tiếp khi cuộn xuống tới item cuối và trang trước đủ numberPerPage bản ghi;
     * dòng loading (null) ở cuối trong lúc chờ
     */
    private void checkLoadMore(int dy) {
        if (dy <= 0 || loadMoreListener == null || isLoadingMore || adapter == null) return;
        if (!(rvRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        int count = adapter.getItemCount();
        int last = ((LinearLayoutManager) rvRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (count > 0 && hasMore && last >= count - 1) {
            isLoadingMore = true;
            // Không đổi dữ liệu trong lúc RecyclerView đang cuộn
            rvRecyclerView.post(() -> {
                adapter.showLoading();
                loadMoreListener.eventCallback();
            });
        }
    }

    public void setItems(ArrayList<T> items) {
        if (adapter == null) return;
        hasMore = items != null && items.size() >= numberPerPage;
        adapter.setItems(items);
        onDataReceived();
    }

    /**
     * Thêm một trang dữ liệu; null nghĩa là không có dữ liệu mới
     */
    public void addItems(ArrayList<T> items) {
        if (adapter == null) return;
        if (adapter.isLoading()) adapter.hideLoading();
        hasMore = items != null && items.size() >= numberPerPage;
        if (items != null) {
            adapter.addItems(items);
        }
        onDataReceived();
    }

    public void clear() {
        isLoadingMore = false;
        if (adapter != null) {
            adapter.clear();
        }
    }

    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void onDataReceived() {
        isLoadingMore = false;
        swSwipeRefreshLayout.setRefreshing(false);
        if (getItemCount() > 0) {
            flMessage.setVisibility(GONE);
            rvRecyclerView.setVisibility(VISIBLE);
        } else if (emptyListener != null) {
            emptyListener.eventCallback(this);
        }
    }

    /**
     * Hiển thị view "không có dữ liệu" thay cho danh sách
     */
    public void setCustomizeViewNoData(View view) {
        try {
            flMessage.removeAllViews();
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                flMessage.addView(view, params);
            }
            flMessage.setVisibility(VISIBLE);
            rvRecyclerView.setVisibility(GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
