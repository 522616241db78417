/*
 * Empty interface; ChooseRecruitmentFragment uses it as its presenter type.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruiment;

public interface IChooseRecruitmentPresenter {
}
