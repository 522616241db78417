/*
 * Shows a comment thread in a RecyclerView in which each item picks its own row type.
 * getItemViewType reads the type from the item in mData. onCreateViewHolder turns that type into a
 * comment, child-comment or no-data holder. onBindViewHolder then passes the item and its position
 * to that holder's binData. The ICommentListener given at construction goes to every holder
 * created, so actions from any row reach the same listener.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.ICommentListener;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder.CommentChildViewholder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder.CommentNodataViewholder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder.CommentViewholder;

public class CommentAdapter extends BaseRecyclerViewAdapter<BaseItem> {
    /**
     * Kept for the adapter's lifetime and shared by every holder this adapter creates.
     */
    private ICommentListener listener;

    public CommentAdapter(Context context, ICommentListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Errors thrown while a holder binds go to MISACommon.handleException and do not leave
        // onBindViewHolder.
        try {
            if (holder != null) {
                holder.binData(getItem(position),position);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {

            // The viewType comes from getItemViewType, so a holder is built here only when the
            // item reports COMMENT, COMMENT_CHILD or NODATA from EmailListType.
            switch (viewType) {
                case EmailListType.COMMENT:
                    return new CommentViewholder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false),listener);
                case EmailListType.COMMENT_CHILD:
                    return new CommentChildViewholder(LayoutInflater.from(context).inflate(R.layout.item_comment_child, parent, false),listener);
                case EmailListType.NODATA:
                    return new CommentNodataViewholder(LayoutInflater.from(context).inflate(R.layout.item_comment_nodata, parent, false),listener);
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        // No filtering is offered for the comment list.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads straight from mData, so the position must lie within the current list.
        return mData.get(position).getItemViewType();
    }
}
