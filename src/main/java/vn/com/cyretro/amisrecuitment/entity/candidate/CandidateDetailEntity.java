/*
 * Candidate detail payload: the candidate record, its application history and its tags. Each field
 * is null when absent.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;

public class CandidateDetailEntity {
    public Candidate Candidate;
    public ArrayList<CandidateApplyHistoryEntity> ListRecruitmentDetails;
    public ArrayList<CandidateTagEntity> ListTags;
}
