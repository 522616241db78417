/*
 * List item that wraps a Comment together with the isCommentChild flag and reports view-type code
 * 7. No other item class here uses that code.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;

public class CommentChildItem extends BaseItem {
    public Comment comment;
    public boolean isCommentChild;

    /**
     * This constructor leaves isCommentChild at its Java default of false.
     */
    public CommentChildItem(Comment comment) {
        this.comment = comment;
    }
    public CommentChildItem(Comment comment, boolean isCommentChild) {
        this.comment = comment;
        this.isCommentChild = isCommentChild;
    }

    @Override
    public int getItemViewType() {
        return 7;
    }
}
