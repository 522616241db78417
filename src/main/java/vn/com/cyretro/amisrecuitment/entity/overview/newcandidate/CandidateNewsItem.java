/*
 * Holds one new candidate for the overview screen, with candidate and job ids and names read by
 * Gson. The class has getters only, so values stay as received.
 */
package vn.com.cyretro.amisrecuitment.entity.overview.newcandidate;

import com.google.gson.annotations.SerializedName;

/**
 * Một ứng viên mới
 */
public class CandidateNewsItem {
    /**
     * The ids are primitive ints, so a missing key yields 0 rather than null.
     */
    @SerializedName("CandidateID")
    private int candidateID;
    @SerializedName("CandidateName")
    private String candidateName;
    @SerializedName("RecruitmentID")
    private int recruitmentID;
    /**
     * Tiêu đề tin tuyển dụng
     */
    @SerializedName("Title")
    private String title;

    public int getCandidateID() {
        return candidateID;
    }

    public String getCandidateName() {
        return candidateName;
    }

    public int getRecruitmentID() {
        return recruitmentID;
    }

    public String getTitle() {
        return title;
    }
}
