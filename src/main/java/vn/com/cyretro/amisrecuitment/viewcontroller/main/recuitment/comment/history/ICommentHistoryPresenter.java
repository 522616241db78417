package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history;

/**
 * Loads the edit history of one comment.
 */
public interface ICommentHistoryPresenter {
    void setCandidateCommentId(int candidateCommentId);

    void getData();

    void getMoreData();

    void retryGetMoreData();
}
