package unnamed;

/**
 * Loads the edit history of one comment.
 */
public interface ICommentHistoryPresenter {
    void setCandidateCommentId(int candidateCommentId);

    void getData();

    void getMoreData();

    void retryGetMoreData();
}
