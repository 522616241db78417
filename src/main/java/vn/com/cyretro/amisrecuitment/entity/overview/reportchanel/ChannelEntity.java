package vn.com.cyretro.amisrecuitment.entity.overview.reportchanel;

import com.google.gson.annotations.SerializedName;

/**
 * Một kênh tuyển dụng trong biểu đồ nguồn ứng viên
 */
public class ChannelEntity {
    /**
     * -1: nhóm "Khác" ghép ở máy, 0: không có kênh
     */
    @SerializedName("RecruitmentChannelID")
    private int recruitmentChannelID;
    @SerializedName("ChannelName")
    private String channelName;
    @SerializedName("Quantity")
    private int quantity;
    /**
     * Tỉ lệ phần trăm dạng chuỗi số, ví dụ "33.4"
     */
    @SerializedName("Rate")
    private String rate;
    /**
     * Id resource màu, gán ở máy
     */
    private int color;

    public int getRecruitmentChannelID() {
        return recruitmentChannelID;
    }

    public void setRecruitmentChannelID(int recruitmentChannelID) {
        this.recruitmentChannelID = recruitmentChannelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
