/*
 * Holds a user profile from JSON, with Gson binding the annotated fields such as "FullName",
 * "Email" and the tenant keys. Password, LoginName, SessionID and isSelected have no annotation
 * and match keys by field name under Gson's default naming. The accessors store and return values
 * unchanged, and getMISACode and getmISACode read the same field.
 */
package vn.com.cyretro.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * Ứng dụng
     */
    @SerializedName("Applications")
    private String applications;
    /**
     * Ảnh đại diện
     */
    @SerializedName("AvatarURL")
    private String AvatarURL;
    /**
     * Thư điện tử
     */
    @SerializedName("Email")
    private String email;
    /**
     * Tên đầy đủ
     */
    @SerializedName("FullName")
    private String fullName;
    /**
     * Mã MISA
     */
    @SerializedName("MISACode")
    private String mISACode;
    /**
     * Di động
     */
    @SerializedName("Mobile")
    private String mobile;
    /**
     * Mật khẩu
     */
    private String Password;
    /**
     * Public and without accessors, so callers read and write it directly; Gson fills it only from
     * a key spelled "SessionID".
     */
    public String SessionID;
    /**
     * Tên thường dùng
     */
    @SerializedName("UserName")
    private String userName;
    private String LoginName;
    /**
     * Starts as Boolean false because Gson runs the no-argument constructor, which runs this
     * initializer. A JSON value for the key replaces it, and an explicit JSON null leaves it null.
     */
    private Boolean isSelected=false;
    /**
     * Mã số thuế
     */
    @SerializedName("Tax")
    String tax;
    /**
     * Mã của DN khách hàng
     */
    @SerializedName("TenantCode")
    private String tenantCode;
    /**
     * ID của DN khách hàng
     */
    @SerializedName("TenantID")
    private String tenantID;
    /**
     * Tên DN khách hàng
     */
    @SerializedName("TenantName")
    String tenantName;

    /**
     * This MISAIDToken is a String, not the MISAIDToken class of this package; inside User the
     * bare name refers to this field.
     */
    @SerializedName("MISAIDToken")
    public String MISAIDToken;
    @SerializedName("UserID")
    private String UserID;

    public User() {
    }

    public String getApplications() {
        return applications;
    }

    public String getAvatarURL() {
        return AvatarURL;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getMISACode() {
        return mISACode;
    }

    /**
     * Returns the string Gson read from the "MISAIDToken" key.
     */
    public String getMISAIDToken() {
        return MISAIDToken;
    }
    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return Password;
    }
    /**
     * Returns a boxed Boolean; unboxing it into a boolean throws NullPointerException if it was
     * set to null.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public String getTax() {
        return tax;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getTenantID() {
        return tenantID;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return userName;
    }

    public String getmISACode() {
        return mISACode;
    }

    public void setApplications(String applications) {
        this.applications = applications;
    }

    public void setAvatarURL(String avatarURL) {
        AvatarURL = avatarURL;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public void setMISACode(String mISACode) {
        this.mISACode = mISACode;
    }

    public void setMISAIDToken(String MISAIDToken) {
        this.MISAIDToken = MISAIDToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Writes the same field as setMISACode, so whichever of the two is called later decides the
     * value.
     */
    public void setmISACode(String mISACode) {
        this.mISACode = mISACode;
    }
}
