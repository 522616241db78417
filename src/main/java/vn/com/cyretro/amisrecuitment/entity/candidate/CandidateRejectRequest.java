package vn.com.cyretro.amisrecuitment.entity.candidate;

/**
 * update từ chối ứng viên
 */
public class CandidateRejectRequest {
    public int ReasonRemovedID;
    /**
     * Holds one int, not a list; the JSON key keeps this exact name.
     */
    public int CandidateIDs;
    public String ReasonRemoved;
    public int RecruitmentID;
}
