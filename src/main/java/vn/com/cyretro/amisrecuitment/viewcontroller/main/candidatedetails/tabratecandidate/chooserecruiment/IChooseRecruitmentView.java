package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruiment;

/**
 * tao interface giao tiep giưa presenter va view
 */
public interface IChooseRecruitmentView {
}
