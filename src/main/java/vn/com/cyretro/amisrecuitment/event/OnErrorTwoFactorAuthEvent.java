/*
 * Event object holding an integer error code and a string sub-code, both set in the constructor
 * and replaceable through setters.
 */
package vn.com.cyretro.amisrecuitment.event;

public class OnErrorTwoFactorAuthEvent {
    private String subCode;
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public OnErrorTwoFactorAuthEvent(String subCode, int errorCode) {
        this.subCode = subCode;
        this.errorCode = errorCode;
    }
}
