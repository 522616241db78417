/*
 * Renders the marker that stands in for the collapsed middle of an email thread. It shows how many
 * emails the item's list holds. When tapped, it asks the IEmailListener to fully expand the group,
 * identified by the parent email and message IDs, at this row's position.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailChildSeparator;

public class EmailChildSeparatorViewHolder extends BaseViewHolder<BaseItem> {
    /**
     * Read at tap time. It stays null before the first bind, and then a tap does nothing.
     */
    private EmailChildSeparator item;
    private TextView tvNumberNotSeen;
    private IEmailListener listener;

    public EmailChildSeparatorViewHolder(View itemView, IEmailListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (listener != null && item != null) {
                        // getAdapterPosition is read when tapped, so it reflects later inserts or
                        // moves. It is RecyclerView.NO_POSITION (-1) while an adapter update is
                        // pending.
                        listener.fullyExpandGroup(getAdapterPosition(), item.parentEmailId, item.parentMessageId);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        });
    }

    @Override
    public void findViewByID(View itemView) {
        try {
            tvNumberNotSeen = itemView.findViewById(R.id.tvNumberNotSeen);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void binData(BaseItem data, int position) {
        try {
            item = (EmailChildSeparator) data;
            if (item != null) {
                // The count is the list size; for example, three collapsed emails show "3".
                // String.valueOf is needed because setText(int) would treat the number as a string
                // resource ID.
                tvNumberNotSeen.setText(String.valueOf(item.list.size()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
