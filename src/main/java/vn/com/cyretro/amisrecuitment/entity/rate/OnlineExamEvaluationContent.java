package vn.com.cyretro.amisrecuitment.entity.rate;

import com.google.gson.annotations.SerializedName;

/**
 * Nội dung đánh giá của bài thi online (phần tử đầu của EvaluationContents khi Status = 8)
 */
public class OnlineExamEvaluationContent {
    @SerializedName("ExamName")
    private String examName;
    @SerializedName("ExamPoint")
    private double examPoint;
    /**
     * Dạng "yyyy-MM-dd..."
     */
    @SerializedName("FinishedTime")
    private String finishedTime;
    @SerializedName("Comment")
    private String comment;

    public String getExamName() {
        return examName;
    }

    public double getExamPoint() {
        return examPoint;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public String getComment() {
        return comment;
    }
}
