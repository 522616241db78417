/*
 * Empty class that declares no fields, constructors or methods.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruiment;

public class ChooseRecruitmentPresenter {}
