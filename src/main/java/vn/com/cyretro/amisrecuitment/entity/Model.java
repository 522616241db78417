/*
 * Holds a view type fixed to ViewTypeEnum.CONTENT's code, with no setter.
 */
package vn.com.cyretro.amisrecuitment.entity;

import vn.com.cyretro.amisrecuitment.enums.ViewTypeEnum;

public class Model {
    private int viewType = ViewTypeEnum.CONTENT.getCode();

    public int getViewType() {
        return viewType;
    }
}
