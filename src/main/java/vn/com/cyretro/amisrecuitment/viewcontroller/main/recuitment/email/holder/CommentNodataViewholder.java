/*
 * Shows the placeholder row for an empty comment list. Tapping its add-comment text asks the
 * ICommentListener to start a new comment. The row keeps no per-item state, so binding does
 * nothing.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.ICommentListener;

public class CommentNodataViewholder extends BaseViewHolder<BaseItem> {

    private ICommentListener listener;
    private TextView tvAddComment;

    public CommentNodataViewholder(View itemView, ICommentListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void findViewByID(View itemView) {
        try {
            tvAddComment = itemView.findViewById(R.id.tvAddComment);
            // The listener field is read at tap time, and a null listener turns the tap into a
            // no-op.
            tvAddComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.addNewComment();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nothing is bound, so the row looks the same at every position.
     */
    @Override
    public void binData(BaseItem data, int position) {

    }
}
