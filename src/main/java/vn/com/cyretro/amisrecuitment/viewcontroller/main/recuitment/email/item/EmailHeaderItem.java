/*
 * List item with view-type code 1 that pairs an EmailResponse with the numeric id and string
 * message id of its parent email. The single constructor stores all three unchanged in public
 * fields.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;

public class EmailHeaderItem extends BaseItem {
    public EmailResponse emailResponse;
    public int parentEmailId;
    public String parentMessageId;

    public EmailHeaderItem(EmailResponse emailResponse, int parentEmailId, String parentMessageId) {
        this.emailResponse = emailResponse;
        this.parentEmailId = parentEmailId;
        this.parentMessageId = parentMessageId;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
