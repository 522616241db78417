/*
 * Contract for requesting one page of recruitment forms by page number and size.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform;

public interface IChooseRecruitmentFormPresenter {
	void getListRecruitmentForm(int page, int pageSize);
}
