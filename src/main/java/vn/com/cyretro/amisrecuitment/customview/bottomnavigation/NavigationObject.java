/*
 * Mutable data for one bottom navigation tab: a label, drawable resource ids for the unselected
 * and selected states, a badge count and a selection flag. NavigationAdapter reads these when
 * binding, and its setSelectedTab rewrites the flag.
 */
package vn.com.cyretro.amisrecuitment.customview.bottomnavigation;

public class NavigationObject {

    private String text;
    /**
     * Icon shown while the tab is not selected.
     */
    private int imageUnSelect;
    /**
     * Icon shown while the tab is selected.
     */
    private int imageSelect;
    /**
     * Badge number; 0 hides the badge.
     */
    private int count;
    /**
     * Read by bindItem to pick the icon and label colour.
     */
    private boolean isSelect;

    public NavigationObject(String text, int imageUnSelect, int imageSelect, int count, boolean isSelect) {
        this.text = text;
        this.imageUnSelect = imageUnSelect;
        this.imageSelect = imageSelect;
        this.count = count;
        this.isSelect = isSelect;
    }

    public int getCount() {
        return count;
    }

    public int getImageSelect() {
        return imageSelect;
    }

    public int getImageUnSelect() {
        return imageUnSelect;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImageSelect(int imageSelect) {
        this.imageSelect = imageSelect;
    }

    public void setImageUnSelect(int imageUnSelect) {
        this.imageUnSelect = imageUnSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setText(String text) {
        this.text = text;
    }
}
