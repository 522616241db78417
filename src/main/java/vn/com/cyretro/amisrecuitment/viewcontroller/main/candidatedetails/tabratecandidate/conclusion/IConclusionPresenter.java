/*
 * Entry point the fragment calls to send a filled-in conclusion entity.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion;

import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

public interface IConclusionPresenter {
	void addConclusion(DataEvaluationEntity dataEvaluationEntity);
}
