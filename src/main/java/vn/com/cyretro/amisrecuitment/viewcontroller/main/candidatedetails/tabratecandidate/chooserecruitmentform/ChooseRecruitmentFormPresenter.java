/*
 * Asks the model for one page of recruitment evaluation forms and hands the result to the view
 * through getListEvaluationSuccess. Whenever a callback arrives, the view gets a non-null list, so
 * the view cannot tell missing data or a failed request from an empty page.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentEvaluationResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class ChooseRecruitmentFormPresenter extends BasePresenter<IChooseRecruitmentFormView, ChooseRecruitmentFormModel> implements IChooseRecruitmentFormPresenter {
	@Override
	public ChooseRecruitmentFormModel getModel() {
		return new ChooseRecruitmentFormModel();
	}

	public ChooseRecruitmentFormPresenter(IChooseRecruitmentFormView view, CompositeDisposable compositeDisposable) {
		super(view, compositeDisposable);
	}

	@Override
	public void getListRecruitmentForm(int page, int pageSize) {
		try{
			// page and pageSize go to the model unchanged, and the presenter's compositeDisposable
			// holds the subscription. An exception while starting the request is only passed to
			// handleException, and the view is not told.
			model.getListRecruitmentForm(compositeDisposable, page, pageSize,new ICallbackResponse<BaseEntityResult<ArrayList<RecruitmentEvaluationResponse>>>() {
			@Override
			public void iCallbackResponse(BaseEntityResult<ArrayList<RecruitmentEvaluationResponse>> result) {
				if (result.getData() != null){
					view.getListEvaluationSuccess(result.getData());
				}
				else{
					view.getListEvaluationSuccess(new ArrayList<>());
				}
			}

			@Override
			public void iCallbackFail() {
				// A failed request reaches the view through the same success method, with an empty
				// list.
				view.getListEvaluationSuccess(new ArrayList<>());
			}
		});}
		catch (Exception e){
			MISACommon.handleException(e);
		}
	}
}
