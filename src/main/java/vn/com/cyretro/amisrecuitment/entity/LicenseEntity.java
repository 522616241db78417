package vn.com.cyretro.amisrecuitment.entity;

/**
 * Popup content for the licence state. Type selects which case applies.
 */
public class LicenseEntity {

    // Còn thời hạn dùng thử
    public static final int STILL_HAVE_A_TRIAL_PERIOD = 1;
    // Thời hạn dùng thử cho  User là Admin
    public static final int TRIAL_DURATION_FOR_USER_IS_ADMIN = 2;
    // Thời hạn dùng thử cho user không phải là Admin
    public static final int TRIAL_DURATION_FOR_NON_ADMIN_USER = 3;
    // Hết hạn sử dụng chính thức
    public static final int OFFICIAL_SUBSCRIPTION_SHELF_LIFE_4 = 4;
    // Hết hạn sử dụng chính thức
    public static final int OFFICIAL_SUBSCRIPTION_SHELF_LIFE_5 = 5;
    // Hết hạn sử dụng chính thức
    public static final int OFFICIAL_SUBSCRIPTION_SHELF_LIFE_6 = 6;
    // Hết hạn sử dụng chính thức
    public static final int OFFICIAL_SUBSCRIPTION_SHELF_LIFE_7 = 7;
    // Hết hạn sử dụng chính thức
    public static final int OFFICIAL_SUBSCRIPTION_SHELF_LIFE_8 = 8;
    // Không còn quyền truy cập ứng dụng
    public static final int NO_RIGHT_TO_ACCESS_THE_APP = 9;

    /**
     * Loại hiển thị: 1: Còn thời hạn dùng thử, 2: Thời hạn dùng thử cho User là Admin
     * 3: Thời hạn dùng thử cho user không phải là Admin
     * 4 - 8: Hết hạn sử dụng chính thức
     * 9: Không còn quyền truy cập ứng dụng
     */
    int Type;
    /**
     * Title popup hiển thị
     */
    String Title;

    /**
     * Body của popup hiển thị
     */
    String Body;

    /**
     * Text của button
     */
    String TextButton;
    /**
     * url của button
     */
    String LinkButton;

    /**
     * Loại hiển thị của popup
     * @return
     */
    public int getType() {
        // Values match the constants above. 1 to 3 are trial states, 4 to 8 all mean the official
        // subscription has expired, and 9 means no access. Compare against the constants, not
        // literals.
        return Type;
    }

    public String getBody() {
        return Body;
    }

    /**
     * Raw URL string for the button. It is not checked here.
     */
    public String getLinkButton() {
        return LinkButton;
    }

    public String getTextButton() {
        return TextButton;
    }

    public String getTitle() {
        return Title;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setBody(String body) {
        Body = body;
    }

    public void setLinkButton(String linkButton) {
        LinkButton = linkButton;
    }

    public void setTextButton(String textButton) {
        TextButton = textButton;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
