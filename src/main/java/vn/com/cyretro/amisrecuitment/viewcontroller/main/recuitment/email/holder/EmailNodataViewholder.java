/*
 * Shows the empty-state row of the email list, whose prompt asks the IEmailListener to start
 * composing a new email. binData does nothing, so the row carries no per-item content.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;

public class EmailNodataViewholder extends BaseViewHolder<BaseItem> {
    private TextView tvTypingEmail;
    private IEmailListener listener;

    public EmailNodataViewholder(View itemView, IEmailListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void findViewByID(View view) {
        try {
            // The handler reads the listener field at click time, so it sees the value the
            // constructor stores after super(itemView) even if this method runs first. A missing
            // tvTypingEmail ends in handleException.
            view.findViewById(R.id.tvTypingEmail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //gọi đến hàm soạn mới email
                    if (listener != null) {
                        listener.typingEmail();
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void binData(BaseItem baseItem, int position) {

    }
}
