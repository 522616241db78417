package vn.com.cyretro.amisrecuitment.entity;

import java.io.Serializable;

/**
 * Object popup
 */
public class ObjectPopup implements Serializable {

    /**
     * option của popup
     */
    private String option;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int textColor;

    /**
     * key tra map
     */
    private String key;

    /**
     * key của popup
     *
     * @return key of popup
     */
    public String getKey() {
        // Null when the popup was built without a key.
        return key;
    }

    /**
     * option của popup
     *
     * @return
     */
    public String getOption() {
        return option;
    }

    /**
     * màu của popup
     *
     * @return màu của option
     */
    public int getTextColor() {
        return textColor;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * @param option    -> nội dung option
     * @param textColor ->     màu sắc option
     * @param key       -> key để setonclick
     */
    public ObjectPopup(String option, int textColor, String key) {
        this.option = option;
        this.textColor = textColor;
        this.key = key;
    }

    /**
     * @param option    -> nội dung option
     * @param textColor ->     màu sắc option
     */
    public ObjectPopup(String option, int textColor) {
        // The key stays null with this constructor.
        this.option = option;
        this.textColor = textColor;
    }

    /**
     * @param option -> nội dung option
     */
    public ObjectPopup(String option) {
        // Only the option is set. textColor stays 0 and the key stays null.
        this.option = option;
    }
}
