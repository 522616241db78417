/*
 * List item with view-type code 2 that wraps one EmailResponse in a public field, set once by the
 * constructor and open to direct reads and writes.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;

public class EmailContentItem extends BaseItem {
    public EmailResponse emailResponse;

    public EmailContentItem(EmailResponse emailResponse) {
        this.emailResponse = emailResponse;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
