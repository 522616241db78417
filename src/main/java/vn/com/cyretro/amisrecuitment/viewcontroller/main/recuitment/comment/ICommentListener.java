/*
 * Callbacks for user actions on comments: adding one, or deleting, editing, replying to or viewing
 * the history of a given comment.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment;

import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;

public interface ICommentListener {
    void addNewComment();
    void onDeleteComment(Comment comment);
    void onEditComment(Comment comment);

    void onViewCommentHistory(Comment comment);

    void onReplyComment(Comment comment);
}
