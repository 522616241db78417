/*
 * Pairs a template name with a selection flag; the flag starts false, and both can be changed
 * later through setters.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.io.Serializable;

public class ObjectTemplate implements Serializable {
    private String templateName;
    private boolean isChoose;

    /**
     * Takes only the name, so every new instance starts unchosen.
     */
    public ObjectTemplate(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
