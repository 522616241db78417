/*
 * Listener for comment actions and a badge count; the reply and edit methods receive the Comment
 * concerned.
 */
package vn.com.cyretro.amisrecuitment.event;

import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;

public interface ICandidateListener {
    void newComment();

    void commentSuccess();

    void onReplyComment(Comment comment);

    void onEditComment(Comment comment);

    void loadBadge(int count);
}
