package vn.com.cyretro.amisrecuitment.entity.overview.newcandidate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Ứng viên mới ở màn tổng quan
 */
public class NewCandidateEntity {
    @SerializedName("CandidateNews")
    private ArrayList<CandidateNewsItem> candidateNews = new ArrayList<>();
    /**
     * Tổng số ứng viên mới trên server
     */
    @SerializedName("Total")
    private int total;

    public ArrayList<CandidateNewsItem> getCandidateNews() {
        return candidateNews;
    }

    public int getTotal() {
        return total;
    }
}
