/*
 * Event object holding one flag, set only in the constructor and read through isShow().
 */
package vn.com.cyretro.amisrecuitment.event;

public class ShowCoverFrameEvent {
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public ShowCoverFrameEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
