/*
 * Callback that reports which Candidate was clicked.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail.candidate;

import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;

public interface CandidateListener {
    void clickCandidate(Candidate candidate);
}
