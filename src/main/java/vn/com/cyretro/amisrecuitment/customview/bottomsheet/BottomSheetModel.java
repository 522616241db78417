/*
 * Holds one bottom sheet row: its text, image resource id, view type and selected flag.
 * AdapterBaseBottomSheet reads these when choosing a row style and binding it. The setters change
 * a row in place, and the adapter shows the change only once it redraws.
 */
package vn.com.cyretro.amisrecuitment.customview.bottomsheet;

public class BottomSheetModel {
    private int image;
    private String text;
    private int typeBottom;
    private boolean isSelect;

    public BottomSheetModel(String text, int image, boolean isSelect, int typeBottom) {
        this.text = text;
        this.image = image;
        this.isSelect = isSelect;
        this.typeBottom = typeBottom;
    }

    public BottomSheetModel(String text, int image, int typeBottom) {
        this.text = text;
        this.image = image;
        this.typeBottom = typeBottom;
    }

    /**
     * Leaves typeBottom at 0 (TYPE_IMAGE_TEXT) and isSelect false, so such a row renders
     * unselected with its image.
     */
    public BottomSheetModel(String text, int image) {
        this.text = text;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public int getTypeBottom() {
        return typeBottom;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeBottom(int typeBottom) {
        this.typeBottom = typeBottom;
    }
}
