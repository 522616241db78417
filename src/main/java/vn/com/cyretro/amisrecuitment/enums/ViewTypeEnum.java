/*
 * Two view types, LOADING and CONTENT, with codes 0 and 1 returned by getCode.
 */
package vn.com.cyretro.amisrecuitment.enums;

/**
 * EnumViewType
 *
 */
public enum ViewTypeEnum {
    LOADING(0),
    CONTENT(1);

    final int code;

    ViewTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
