package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history;

import java.util.List;

import vn.com.cyretro.amisrecuitment.event.IBaseView;

/**
 * Callbacks of the comment edit-history list.
 */
public interface ICommentHistoryView extends IBaseView {
    /**
     * isFullData: the whole history is in list, so the view may diff instead of redrawing.
     */
    void onGetDataSuccess(List<Object> list, boolean isFullData);

    void onLoadMoreError();

    void stopLoadMore();
}
