/*
 * List item with view-type code 5 that carries a group number, a list of EmailResponse entries,
 * and the numeric id and string message id of their parent email, all stored as given by the
 * constructor.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;

public class EmailChildSeparator extends BaseItem {
    public int group;
    public ArrayList<EmailResponse> list;
    public int parentEmailId;
    public String parentMessageId;

    public EmailChildSeparator(int group, ArrayList<EmailResponse> list, int parentEmailId, String parentMessageId) {
        this.group = group;
        // The constructor stores the caller's list reference directly, so later changes to that
        // list show through this field.
        this.list = list;
        this.parentEmailId = parentEmailId;
        this.parentMessageId = parentMessageId;
    }

    @Override
    public int getItemViewType() {
        return 5;
    }
}
