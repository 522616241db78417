package vn.com.cyretro.amisrecuitment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Mẫu email
 */
public class TemplateEmail {
    @SerializedName("EmailTemplateName")
    private String emailTemplateName;
    /**
     * Tiêu đề, có thể chứa trường trộn ##key##
     */
    @SerializedName("TitleEmail")
    private String titleEmail;
    /**
     * Nội dung HTML, có thể chứa trường trộn ##key##
     */
    @SerializedName("ContentEmail")
    private String contentEmail;
    /**
     * Đang được chọn trong danh sách, chỉ dùng ở máy
     */
    private transient boolean isChoose;

    public String getEmailTemplateName() {
        return emailTemplateName;
    }

    public String getTitleEmail() {
        return titleEmail;
    }

    public String getContentEmail() {
        return contentEmail;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
