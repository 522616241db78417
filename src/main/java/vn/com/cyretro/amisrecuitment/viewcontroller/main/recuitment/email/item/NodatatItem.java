/*
 * List item with no fields whose only behaviour is reporting view-type code 4.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item;

import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;

public class NodatatItem extends BaseItem {

    @Override
    public int getItemViewType() {
        return 4;
    }
}
