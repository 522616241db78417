package vn.com.cyretro.amisrecuitment.entity;

/**
 * The version, app code and OS are sent with these defaults unless a setter replaces them. The
 * version is a fixed string, not read from the build.
 */
public class CheckRequireUpdateParamEntity {

    /**
     * App Version
     */
    private String AppVersion = "70";
    /**
     * ứng dụng đang gọi API
     */
    private String AppCode = "Recruitment";

    /**
     * hệ điều hành của thiết bị đang gọi API
     */
    private String DeviceOS = "Android";

    public String getAppCode() {
        return AppCode;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getDeviceOS() {
        return DeviceOS;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setDeviceOS(String deviceOS) {
        DeviceOS = deviceOS;
    }
}
