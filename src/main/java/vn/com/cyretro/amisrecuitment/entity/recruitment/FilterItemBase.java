/*
 * Holds one selectable filter option: an int value, a display name, an icon id and a selection
 * flag, all changed through plain setters.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

public class FilterItemBase {
    private int mValue;
    private String mName;
    private int iconID;
    private boolean isSelected;

    /**
     * Setting isSelected to false repeats the Java default. The value and icon id stay 0, and the
     * name stays null.
     */
    public FilterItemBase() {
        this.isSelected = false;
    }

    public FilterItemBase(int value, String name, int iconID, boolean selected) {
        this.mValue = value;
        this.mName = name;
        this.iconID = iconID;
        this.isSelected = selected;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        this.mValue = value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
