/*
 * Shows the edit history of one candidate comment in a dialog with a scrolling, paged list. The
 * comment id travels in the fragment arguments. initView wires a RecyclerView backed by a
 * MultiTypeAdapter over the shared items list, starting with a string placeholder, and then asks
 * CommentHistoryPresenter for data. The presenter answers through ICommentHistoryView: data
 * callbacks replace the items on the RecyclerView's message queue, and load-more callbacks arm,
 * re-arm or clear the one-shot action LoadMoreScrollListener runs near the end. Two edge views
 * show whether more rows lie above or below the visible area.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amisrecuitment.customview.multitype.Items;
import vn.com.cyretro.amisrecuitment.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history.binder.EditCommentHistoryItemViewBinder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history.binder.EditCommentHistoryLoadingViewBinder;

public class EditCommentHistoryDialog extends BaseDialogFragment implements ICommentHistoryView {

    private View vHasMoreTopData;
    private View vHasMoreBottomData;
    private RecyclerView rvContent;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The presenter and its disposable container are created with the fragment instance, before
     * any view exists; onDestroyView disposes the container.
     */
    private final ICommentHistoryPresenter presenter = new CommentHistoryPresenter(this, compositeDisposable);

    /**
     * The adapter reads this list directly. After setup it is changed only inside runnables posted
     * to rvContent, each followed by a diff dispatch or a full notify.
     */
    private final Items items = new Items();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);

    /**
     * With a threshold of 5, loading starts once the last fully visible row is within five rows of
     * the end. Each edge callback hides its indicator when that edge is reached and shows it
     * otherwise.
     */
    private final LoadMoreScrollListener customScrollListener = new LoadMoreScrollListener(5, new OnScrollEdgeListener()
    {

        @Override
        public void onTopStateChanged(boolean isTop) {
            if (isTop) {
                vHasMoreTopData.setVisibility(View.GONE);
            } else {
                vHasMoreTopData.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBottomStateChanged(boolean isBottom) {
            if (isBottom) {
                vHasMoreBottomData.setVisibility(View.GONE);
            } else {
                vHasMoreBottomData.setVisibility(View.VISIBLE);
            }
        }
    });


    /**
     * Runs the pending load-more action once when scrolling down within
     * {@code threshold} items of the end, and reports whether the list edges are reached.
     */
    public static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        @Nullable
        public Runnable loadMoreAction = null;
        public final OnScrollEdgeListener listener;
        public final int threshold;

        public static Runnable setLoadMoreAction(LoadMoreScrollListener e, Runnable value) {
            e.loadMoreAction = value;
            return value;
        }

        public LoadMoreScrollListener(int threshold, OnScrollEdgeListener listener) {
            this.threshold = threshold;
            this.listener = listener;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            // Load-more reacts only to downward scrolls. Example with threshold 5 and 20 items:
            // the action fires once the last completely visible position reaches 14, since 19 <=
            // 14 + 5. It is cleared after running, so it fires at most once until the dialog arms
            // it again.
            if (dy > 0) {
                if (totalItemCount > 0 && (totalItemCount - 1) <= lastVisibleItem + threshold) {
                    if (loadMoreAction != null) {
                        loadMoreAction.run();
                    }
                    loadMoreAction = null;
                }
            }
            // Edge states are reported on every scroll event in either direction, but only when
            // the list holds at least two items; with a single placeholder row the indicators are
            // left as they are.
            if (totalItemCount > 1) {
                listener.onBottomStateChanged((totalItemCount - 1) <= lastVisibleItem);
                listener.onTopStateChanged(firstVisibleItem == 0);
            }
        }
    }

    public interface OnScrollEdgeListener {
        void onTopStateChanged(boolean isTop);
        void onBottomStateChanged(boolean isBottom);
    }

    /**
     * Calculates the difference between two lists
     */
    public static class ItemsDiffCallback extends DiffUtil.Callback {
        public final List<?> oldList;
        public final List<?> newList;

        public ItemsDiffCallback(List<?> oldList, List<?> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items are matched by equals alone, and the contents check repeats the same test. A
            // row whose data changed is therefore reported as a removal plus an insertion rather
            // than as an update.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }

    public static class LineDividerDecoration extends RecyclerView.ItemDecoration {
        public final Drawable divider;

        public LineDividerDecoration(Context context) {
            // The drawable is loaded once from the line_divider resource, and its intrinsic height
            // sets the line thickness.
            divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each line sits just below a child's bottom margin and spans the list's padded
                // width. Example: child bottom 300, bottom margin 8 and intrinsic height 2 give a
                // line from 308 to 310. A line is drawn under every attached child, including the
                // last.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    public static EditCommentHistoryDialog newInstance(int candidateCommentId) {
        Bundle args = new Bundle();
        // initView reads the id back under this same key.
        args.putInt("CandidateCommentID", candidateCommentId);
        EditCommentHistoryDialog fragment = new EditCommentHistoryDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getDialogWidth() {
        return MISACommon.getScreenWidth(requireActivity()) - getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_edit_comment_history;
    }

    @Override
    public void initView(View v) {
        ((BasePresenter) presenter).setContext(getContext());
        ImageView ivClose = v.findViewById(R.id.ivClose);
        rvContent = v.findViewById(R.id.rvContent);
        vHasMoreTopData = v.findViewById(R.id.vHasMoreTopData);
        TextView btnClose = v.findViewById(R.id.btnClose);
        vHasMoreBottomData = v.findViewById(R.id.vHasMoreBottomData);
        ivClose.setOnClickListener(view -> dismissAllowingStateLoss());
        btnClose.setOnClickListener(view -> dismissAllowingStateLoss());
        // Binders are chosen by item class, so this String row is drawn by the loading binder and
        // Comment rows by the item binder. The placeholder stays until the first onGetDataSuccess
        // clears and refills the items.
        items.add("loading");
        adapter.register(String.class, new EditCommentHistoryLoadingViewBinder());
        adapter.register(Comment.class, new EditCommentHistoryItemViewBinder());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.addItemDecoration(new LineDividerDecoration(requireContext()));
        rvContent.setAdapter(adapter);
        rvContent.addOnScrollListener(customScrollListener);
        Bundle bundle = getArguments();
        // Data is requested only when arguments exist, and the id is handed to the presenter
        // before getData is called.
        if (bundle != null) {
            presenter.setCandidateCommentId(bundle.getInt("CandidateCommentID"));
            presenter.getData();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public String getTAG() {
        return null;
    }

    private CustomProgressDialog mDialog;
    @Override
    public void showDiloagLoading() {
        try {
            // The progress dialog is created once and reused; calling this again while it shows
            // does nothing, and any exception goes to MISACommon.handleException.
            if (mDialog == null) {
                mDialog = MISACommon.showProgressDialog(getActivity());
                mDialog.setCancelable(true);
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void hideDialogLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // The container handed to the presenter is disposed before the view is torn down.
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGetDataSuccess(List<Object> list, boolean isFullData) {
        // Full data goes through DiffUtil with move detection, computed here against the current
        // items. Swapping the items and dispatching the diff then happen together in one posted
        // runnable, so the adapter sees both at once. Partial data instead replaces the items and
        // redraws the whole list.
        if (isFullData) {
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemsDiffCallback(this.items, list), true);
            rvContent.post(() -> {
                items.clear();
                items.addAll(list);
                result.dispatchUpdatesTo(adapter);
            });
        } else {
            rvContent.post(() -> {
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onLoadMoreError() {
        // The retry is armed inside a post on rvContent, so it runs after any list update already
        // posted there. The next downward scroll near the end then calls retryGetMoreData instead
        // of getMoreData.
        showToastError(getString(R.string.ApplicationError));
        rvContent.post(() -> {
            LoadMoreScrollListener.setLoadMoreAction(customScrollListener, presenter::retryGetMoreData);
        });
    }

    /**
     * Re-arms getMoreData as the one-shot action, posted so it runs behind any pending list
     * update.
     */
    public void onLoadMoreComplete() {
        rvContent.post(() -> {
            LoadMoreScrollListener.setLoadMoreAction(customScrollListener, presenter::getMoreData);
        });
    }

    @Override
    public void stopLoadMore() {
        // Clears the action directly rather than through a post, so it takes effect at once. A
        // scroll near the end then loads nothing until an arm call runs.
        LoadMoreScrollListener.setLoadMoreAction(customScrollListener, null);
    }
}
