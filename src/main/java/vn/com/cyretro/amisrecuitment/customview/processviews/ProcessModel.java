/*
 * Holds the four display flags for one step of ProcessView's progress strip; ProcessView.build
 * fills them and never passes null.
 */
package vn.com.cyretro.amisrecuitment.customview.processviews;

public class ProcessModel {
    public Boolean isEnable;
    public Boolean isCurrent;
    public Boolean isPass;
    public Boolean isShowLine;

    public ProcessModel(Boolean isEnable, Boolean isCurrent, Boolean isPass, Boolean isShowLine) {
        this.isEnable = isEnable;
        this.isCurrent = isCurrent;
        this.isPass = isPass;
        this.isShowLine = isShowLine;
    }
}
