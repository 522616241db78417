/*
 * Lets the presenter report whether sending the conclusion succeeded.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion;

public interface IConclusionFragmentView {
	void addConclusionSuccess(boolean isSuccess);
}
