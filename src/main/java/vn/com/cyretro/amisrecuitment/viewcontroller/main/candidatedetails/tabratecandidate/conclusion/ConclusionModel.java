/*
 * Sends a candidate evaluation conclusion to the server through Retrofit and RxJava and reports
 * back through an ICallbackResponse. The request runs on the io scheduler, and its result arrives
 * on the Android main thread. A reply marked successful calls iCallbackResponse and an
 * unsuccessful one calls iCallbackFail. A thrown error goes to ErrorHandler, which can call this
 * method again through ReLoginRetryCallback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class ConclusionModel extends BaseModel {
	public void addConclusion(CompositeDisposable compositeDisposable, DataEvaluationEntity dataEvaluationEntity, ICallbackResponse<Object> callback) {
		try {
			// The request is made only when the network check passes and AmisApplication.isRelogin
			// is true; otherwise no request is made and the callback is not called.
			if (ContextCommon.checkNetworkWithToast(context)){
				if(AmisApplication.isRelogin) {
					// The subscription joins the caller's CompositeDisposable, so disposing it
					// cancels a pending request. Both callback calls are skipped when callback is
					// null.
					compositeDisposable.add(ServiceRetrofit.newInstance().addConclusion(dataEvaluationEntity)
							.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
							.subscribe(new Consumer<BaseEntityResult<Object>>() {
								@Override
								public void accept(BaseEntityResult<Object> booleanBaseEntityResult) throws Exception {
									if (booleanBaseEntityResult.isSuccess()) {
										if (callback != null) {
											callback.iCallbackResponse(booleanBaseEntityResult);
										}
									} else {
										if (callback != null) {
											callback.iCallbackFail();
										}
									}
								}
							}, new ErrorHandler(ConclusionModel.this, callback,compositeDisposable, dataEvaluationEntity)));
				}
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
