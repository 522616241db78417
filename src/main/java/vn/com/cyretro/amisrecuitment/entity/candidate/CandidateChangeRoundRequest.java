/*
 * Request body for moving a candidate to another recruitment round. RecruitmentPeriodID may be
 * null.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

/**
 * Request chuyển vòng
 */
public class CandidateChangeRoundRequest {
    public int CandidateIDs;
    public int RecruitmentID;
    public int RecruitmentRoundID;
    public Integer RecruitmentPeriodID;
}
