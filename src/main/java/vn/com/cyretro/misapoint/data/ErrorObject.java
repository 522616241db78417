package vn.com.cyretro.misapoint.data;

/**
 * Error the points screen reports to its host.
 */
public class ErrorObject {
    public int code;
    public String message;

    public ErrorObject(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
