/*
 * Outcomes the presenter reports: a loaded list, success of a delete or a write (also used for
 * edits), and one shared error callback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment;

import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;

public interface ICommentView {
    void loadCommentSuccess(List<Comment> list);

    void loadCommentError();

    void deleteCommentSuccess();

    void writeCommentSuccess();
}
