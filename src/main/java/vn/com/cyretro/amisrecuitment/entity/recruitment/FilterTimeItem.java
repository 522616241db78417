/*
 * A filter option tied to a time filter enum, whose codeInt becomes the item's value.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import vn.com.cyretro.amisrecuitment.enums.ETimeFilter;

public class FilterTimeItem extends FilterItemBase {
    private ETimeFilter mETimeFilter;

    /**
     * A null enStatus throws a NullPointerException when codeInt is read. The icon id stays 0.
     */
    public FilterTimeItem(ETimeFilter enStatus, String name, boolean isSelected) {
        mETimeFilter = enStatus;
        setValue(enStatus.codeInt);
        setName(name);
        setSelected(isSelected);
    }

    public ETimeFilter getETimeFilter() {
        return mETimeFilter;
    }

    public void setETimeFilter(ETimeFilter mETimeFilter) {
        this.mETimeFilter = mETimeFilter;
    }
}
