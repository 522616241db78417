/*
 * Holds a user name and password pair, built either empty or from both values. Accessors copy the
 * strings as given without trimming or checks, so unset fields stay null.
 */
package vn.com.cyretro.amisrecuitment.entity;

/**
 * lưu thông tin đăng nhập
 */
public class ObjectLogin {
    /**
     * Tên đăng nhập
     */
    private String UserName;
    /**
     * mật khẩu
     */
    private String Password;

    public ObjectLogin() {

    }

    public ObjectLogin(String user, String password) {
        this.UserName = user;
        this.Password = password;
    }

    public String getPassword() {
        return Password;
    }

    public String getUserName() {
        return UserName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
