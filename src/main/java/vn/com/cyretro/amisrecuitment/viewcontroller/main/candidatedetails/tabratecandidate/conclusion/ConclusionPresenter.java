/*
 * Passes the conclusion from the fragment to ConclusionModel and turns the model's two callback
 * paths into one boolean for the view: true for a successful reply, false for a failed one.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class ConclusionPresenter extends BasePresenter<IConclusionFragmentView, ConclusionModel> implements IConclusionPresenter {
	@Override
	public ConclusionModel getModel() {
		return new ConclusionModel();
	}

	public ConclusionPresenter(IConclusionFragmentView view, CompositeDisposable compositeDisposable) {
		super(view, compositeDisposable);
	}

	@Override
	public void addConclusion(DataEvaluationEntity dataEvaluationEntity) {
		// The reply body is ignored, and only which callback fires matters. The
		// compositeDisposable supplied by the fragment holds the request.
		model.addConclusion(compositeDisposable, dataEvaluationEntity, new ICallbackResponse<Object>() {
			@Override
			public void iCallbackFail() {
				view.addConclusionSuccess(false);
			}

			@Override
			public void iCallbackResponse(Object result) {
				view.addConclusionSuccess(true);
			}
		});
	}
}
