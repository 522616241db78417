/*
 * Shows an email list in a RecyclerView built from mixed rows: headers, email content, child
 * separators, titles and a no-data row. Each item in mData reports its own type, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder passes the item and
 * its position to that holder's binData. Every holder receives the same IEmailListener from the
 * constructor, so user actions in any row go to one listener.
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
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder.EmailChildSeparatorViewHolder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder.EmailContentViewholder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder.EmailHeaderViewholder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder.EmailNodataViewholder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder.EmailTitleViewholder;

public class ListEmailAdapter extends BaseRecyclerViewAdapter<BaseItem> {
    /**
     * Shared by all holders created here.
     */
    private IEmailListener listener;

    public ListEmailAdapter(Context context, IEmailListener listener) {
        super(context);
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Exceptions thrown while a holder binds are handled by MISACommon.handleException and do
        // not leave this method.
        try {
            if (holder != null) {
                holder.binData(getItem(position), position);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {

            // Maps each EmailListType value to a layout and holder; for example, a CHILD_SEPARATOR
            // item (5) gets item_email_all_child with EmailChildSeparatorViewHolder. COMMENT and
            // COMMENT_CHILD have no case here; CommentAdapter builds those.
            switch (viewType) {
                case EmailListType.HEADER:
                    return new EmailHeaderViewholder(LayoutInflater.from(context).inflate(R.layout.item_email_header, parent, false), listener);
                case EmailListType.CONTENT:
                    return new EmailContentViewholder(LayoutInflater.from(context).inflate(R.layout.item_email_content, parent, false), listener);
                case EmailListType.CHILD_SEPARATOR:
                    return new EmailChildSeparatorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_email_all_child, parent, false), listener);
                case EmailListType.TITLE:
                    return new EmailTitleViewholder(LayoutInflater.from(context).inflate(R.layout.item_email_title, parent, false), listener);
                case EmailListType.NODATA:
                    return new EmailNodataViewholder(LayoutInflater.from(context).inflate(R.layout.item_nodata, parent, false), listener);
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
        // This adapter offers no filter.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is whatever the item at this position reports, so the order of items in
        // mData sets the order of layouts on screen.
        return mData.get(position).getItemViewType();
    }
}
