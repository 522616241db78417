/*
 * List item that wraps a single Comment and reports view-type code 6, a code distinct from those
 * of the other item classes in this package.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;

public class CommentItem extends BaseItem {
    public Comment comment;

    public CommentItem(Comment comment) {
        this.comment = comment;
    }

    @Override
    public int getItemViewType() {
        return 6;
    }
}
