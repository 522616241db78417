/*
 * Dialog that shows a warning built from a notification payload, above a paged list of export log
 * entries. initView decodes the payload, hands it to the presenter and requests the first page.
 * The presenter answers through onGetDataSuccess with its full accumulated list, then either arms
 * the next load or stops it. The scroll listener holds one pending load runnable, which fires when
 * the user scrolls down near the end. A shared CompositeDisposable ties requests to the view's
 * lifetime.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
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
import vn.com.cyretro.amisrecuitment.entity.notificationv2.RawDataObject;

public class ExportCVWarningDialog extends BaseDialogFragment implements IExportCVWarningContact.View {
    /**
     * Shared with the presenter, which also passes it to the model, so disposing it in
     * onDestroyView cancels their subscriptions.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final IExportCVWarningContact.Presenter presenter = new ExportCVWarningPresenter(this, compositeDisposable);
    /**
     * Backing list of the adapter, seeded with a loading placeholder and later replaced wholesale
     * in onGetDataSuccess.
     */
    private final Items items = new Items();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    private RecyclerView rvContent;
    private View vHasMoreTopData;
    private View vHasMoreBottomData;
    private CustomProgressDialog mDialog;
    /**
     * With threshold 5, a load fires when the last fully visible row is within five positions of
     * the final item. Each callback's flag is true when that edge item is fully visible, so the
     * indicator at that edge is hidden there and shown otherwise.
     */
    private final LoadMoreScrollListener customScrollListener = new LoadMoreScrollListener(5, new HasMoreCallback() {
        @Override
        public void onHasMoreTopChanged(boolean hasMore) {
            if (hasMore) vHasMoreTopData.setVisibility(View.GONE);
            else vHasMoreTopData.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHasMoreBottomChanged(boolean hasMore) {
            if (hasMore) vHasMoreBottomData.setVisibility(View.GONE);
            else vHasMoreBottomData.setVisibility(View.VISIBLE);
        }
    });

    /**
     * Carries the payload as a JSON string under extraData, which initView parses back into a
     * RawDataObject.
     */
    public static ExportCVWarningDialog newInstance(RawDataObject extraData) {
        Bundle args = new Bundle();
        args.putString("extraData", MISACommon.convertObjectToJson(extraData));

        ExportCVWarningDialog fragment = new ExportCVWarningDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getDialogWidth() {
        return MISACommon.getScreenWidth(requireActivity()) - getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_export_cv_warning;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void initView(View view) {
        ((BasePresenter) presenter).setContext(getContext());

        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvColumn2 = view.findViewById(R.id.tvColumn2);
        rvContent = view.findViewById(R.id.rvContent);
        vHasMoreTopData = view.findViewById(R.id.vHasMoreTopData);
        TextView btnClose = view.findViewById(R.id.btnClose);
        vHasMoreBottomData = view.findViewById(R.id.vHasMoreBottomData);

        ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        btnClose.setOnClickListener(v -> dismissAllowingStateLoss());

        // Binders are keyed by class: the String placeholder renders as a loading row and
        // ExportCVLog objects as log rows, so one list can mix both.
        items.add("loading");
        adapter.register(String.class, new LoadingItemBinder());
        adapter.register(ExportCVLog.class, new ExportCVLogBinder());

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        rvContent.setLayoutManager(layoutManager);
        rvContent.addItemDecoration(new LineDividerDecoration(requireContext()));
        rvContent.setAdapter(adapter);
        rvContent.addOnScrollListener(customScrollListener);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            String data = arguments.getString("extraData", "{}");
            RawDataObject rawDataObject = MISACommon.convertJsonToObject(data, RawDataObject.class);
            // Type "1" selects the download wording for both the message and the second column
            // header. Any other type, including null, uses the export wording.
            final boolean isDownload = "1".equals(rawDataObject.getType());

            // The message resource receives "name (code)" and the total as format arguments and is
            // then parsed as HTML, so it may carry markup.
            tvContent.setText(Html.fromHtml(
                    getString(
                            isDownload ? R.string.download_warning_message : R.string.export_cv_warning_message,
                            String.format("%s (%s)", rawDataObject.getEmployeeName(), rawDataObject.getEmployeeCode()),
                            rawDataObject.getTotal()
                    ),
                    Html.FROM_HTML_MODE_COMPACT
            ));
            tvColumn2.setText(isDownload ? R.string.download_candidate_count : R.string.export_candidate_count);

            // Must run before getData so the first request carries the payload. Without arguments,
            // the request goes out with no extra data.
            presenter.setExtraData(rawDataObject);
        }

        presenter.getData();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroyView() {
        // Disposing before super cancels pending callbacks that would otherwise update views being
        // torn down.
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGetDataSuccess(List<Object> items, boolean isLoadMore) {
        if (isLoadMore) {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.items, items), true);
            rvContent.post(() -> {
                this.items.clear();
                this.items.addAll(items);
                diffResult.dispatchUpdatesTo(adapter);
            });
        } else {
            rvContent.post(() -> {
                this.items.clear();
                this.items.addAll(items);
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void stopLoadMore() {
        // With the pending runnable cleared, further scrolling triggers no request.
        LoadMoreScrollListener.setPendingLoadMore(customScrollListener, null);
    }

    @Override
    public void onLoadMoreError() {
        // Also reached when the first page fails; the armed retry refetches the same page index.
        showToastError(getString(R.string.ApplicationError));

        // Cho phép load lại lần nữa
        rvContent.post(() -> LoadMoreScrollListener.setPendingLoadMore(customScrollListener, presenter::retryGetMoreData));
    }

    /**
     * Posted after the list update that onGetDataSuccess posted, so the next load is armed only
     * once the new rows are in the adapter.
     */
    @Override
    public void onLoadMoreComplete() {
        // Cho phép load lần sau
        rvContent.post(() -> LoadMoreScrollListener.setPendingLoadMore(customScrollListener, presenter::getMoreData));
    }

    /**
     * Creates the progress dialog once and reuses it. A failure while showing it goes to the
     * common exception handler instead of propagating.
     */
    @Override
    public void showDiloagLoading() {
        try {
            if (mDialog == null) {
                mDialog = MISACommon.showProgressDialog(getActivity());
                mDialog.setCancelable(true);
            }
            if (!mDialog.isShowing())
                mDialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hideDialogLoading() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.cancel();
    }

    public interface HasMoreCallback {
        void onHasMoreTopChanged(boolean hasMore);

        void onHasMoreBottomChanged(boolean hasMore);
    }

    /**
     * Draws the divider over the list, below each visible child, across the padded width.
     */
    public static class LineDividerDecoration extends RecyclerView.ItemDecoration {
        public final Drawable divider;

        public LineDividerDecoration(Context context) {
            divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Example: a child ending at y=200 with a 4 px bottom margin and a 1 px drawable
                // gets a divider from 204 to 205.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * Holds at most one pending load runnable. It is consumed and cleared the first time a
     * downward scroll nears the end, so repeated scroll events cannot start the same page twice.
     */
    public static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        public final int threshold;
        public final HasMoreCallback callback;
        @Nullable
        public Runnable pendingLoadMore;

        public LoadMoreScrollListener(int threshold, HasMoreCallback callback) {
            this.threshold = threshold;
            this.callback = callback;
        }

        /**
         * Arms or clears the pending runnable and returns what it stored.
         */
        public static Runnable setPendingLoadMore(LoadMoreScrollListener listener, Runnable callback) {
            listener.pendingLoadMore = callback;
            return callback;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Assumes the LinearLayoutManager set in initView; any other manager would fail this
            // cast.
            final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null) {
                final int totalItems = manager.getItemCount();
                final int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                final int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();

                if (dy > 0) {
                    // Example: 20 rows plus the loading item make 21 items, so with threshold 5
                    // the load fires once the last fully visible position reaches 15 (20 <= 5 +
                    // 15).
                    if (totalItems > 0 && totalItems - 1 <= threshold + lastVisibleItem) {
                        // gọi runnable sẽ post để cho phép load thêm sau khi kết quả được hiển thị trên UI
                        if (pendingLoadMore != null) {
                            pendingLoadMore.run();
                        }
                        pendingLoadMore = null;
                    }
                }
                // Edge flags are sent only for lists of two or more items. The bottom flag is true
                // when the final item is fully visible, and the top flag when position 0 is.
                if (totalItems > 1) {
                    callback.onHasMoreBottomChanged(totalItems - 1 <= lastVisibleItem);
                    callback.onHasMoreTopChanged(firstVisibleItem == 0);
                }
            }
        }
    }

    /**
     * Identity and content checks both use equals, so ExportCVLog rows compare by time and count,
     * and loading strings match each other. An equal pair counts as unchanged.
     */
    public static class ListDiffCallback extends DiffUtil.Callback {
        public final List<?> oldItems;
        public final List<?> newItems;

        public ListDiffCallback(List<?> oldItems, List<?> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
        }

        @Nullable
        @org.jetbrains.annotations.Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // The default payload is null, so changed rows are rebound in full.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
