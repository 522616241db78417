/*
 * List item with view-type code 3 that holds an EmailResponse plus the int numberGroup. Both are
 * taken unchanged from the constructor and exposed as public fields.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;

public class EmailTitleItem extends BaseItem {
    public EmailResponse emailResponse;
    public int numberGroup;

    public EmailTitleItem(EmailResponse emailResponse, int numberGroup) {
        this.emailResponse = emailResponse;
        this.numberGroup = numberGroup;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }
}
