/*
 * Requests a comment screen can make: load all comments of a candidate by id, and delete, create
 * or edit one comment; CommentPresenter reports each outcome back through ICommentView.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment;

import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EditComment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.NewComment;

public interface ICommentPresenter {
    void getAllComment(int candidateId);

    void deleteComment(Comment comment);

    void writeComment(NewComment newComment);

    void editComment(EditComment editComment);
}
