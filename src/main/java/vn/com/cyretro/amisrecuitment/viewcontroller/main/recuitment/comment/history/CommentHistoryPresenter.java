/*
 * Connects the history screen to CommentHistoryModel. setCandidateCommentId has to be called
 * first: the id stays 0 until then, and getData sends whatever value it holds. getMoreData and
 * retryGetMoreData both repeat the full request.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

/**
 * The history API returns every version at once, so one request fills the list and paging stops.
 * A failed request leaves the loading row and lets the next scroll retry.
 */
public class CommentHistoryPresenter extends BasePresenter<ICommentHistoryView, CommentHistoryModel> implements ICommentHistoryPresenter {
    /**
     * 0 until setCandidateCommentId is called.
     */
    private int candidateCommentId;

    public CommentHistoryPresenter(ICommentHistoryView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public CommentHistoryModel getModel() {
        return new CommentHistoryModel();
    }

    @Override
    public void setCandidateCommentId(int candidateCommentId) {
        this.candidateCommentId = candidateCommentId;
    }

    @Override
    public void getData() {
        model.getListHistoryComment(compositeDisposable, candidateCommentId, new ICallbackResponse<List<Comment>>() {
            @Override
            public void iCallbackResponse(List<Comment> response) {
                // Copied into a List<Object> because the view takes its list in that type. A null
                // reply becomes an empty list, so the view still gets its success callback.
                List<Object> items = new ArrayList<>();
                if (response != null) {
                    items.addAll(response);
                }
                // true marks the list as the complete history, and stopLoadMore then ends paging.
                view.onGetDataSuccess(items, true);
                view.stopLoadMore();
            }

            @Override
            public void iCallbackFail() {
                view.onLoadMoreError();
            }
        });
    }

    @Override
    public void getMoreData() {
        // There is no page index, so every call fetches the whole history again.
        getData();
    }

    @Override
    public void retryGetMoreData() {
        getData();
    }
}
