package vn.com.cyretro.amisrecuitment.entity.overview;

import com.google.gson.annotations.SerializedName;

/**
 * Số liệu tổng quan
 */
public class OverViewItem {
    /**
     * Số lịch phỏng vấn
     */
    @SerializedName("TotalSchedule")
    private int totalSchedule;
    /**
     * Số yêu cầu đánh giá
     */
    @SerializedName("TotalEvaluation")
    private int totalEvaluation;
    /**
     * Số tin đang tuyển
     */
    @SerializedName("TotalRecruitment")
    private int totalRecruitment;
    /**
     * Số lượng cần tuyển (server trả số thực)
     */
    @SerializedName("TotalQuantity")
    private double totalQuantity;
    /**
     * Số ứng viên đã tuyển
     */
    @SerializedName("TotalCandidate")
    private int totalCandidate;

    public int getTotalSchedule() {
        return totalSchedule;
    }

    public int getTotalEvaluation() {
        return totalEvaluation;
    }

    public int getTotalRecruitment() {
        return totalRecruitment;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public int getTotalCandidate() {
        return totalCandidate;
    }
}
