/*
 * Sends the candidate search request through ServiceRetrofit on an IO thread and delivers the
 * response on the Android main thread to an ICallbackResponse. A successful response with data
 * goes to iCallbackResponse. A failed response shows its error message and goes to iCallbackFail.
 * A stream error is passed to ContextCommon.handleError and then also reported through
 * iCallbackFail.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.SearchCandidateParam;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

/**
 * Chứa các phương thức xử lý danh sách ứng viên - Màn hình máy tìm kiếm
 */
public class CandidateListModel extends BaseModel {
	/**
	 * Lấy danh sách ứng viên
	 */
	public void getListCandidate(CompositeDisposable compositeDisposable, SearchCandidateParam candidateParam,
										  ICallbackResponse<BaseEntityResult<CandidateResponse>> candidate) {
		try {
			// Adding the subscription to the caller's CompositeDisposable lets the owner cancel
			// it, and observing on the main thread lets the callbacks update views.
			compositeDisposable.add(ServiceRetrofit.newInstance().getCandidate(candidateParam)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(item ->{
						// A successful response whose data is null calls neither callback.
						if (item.isSuccess()) {
							if (item.getData() != null && candidate != null)// xử lý dữ liệu
								candidate.iCallbackResponse(item);
						} else {
							showToastError(item.getErrorMessage());
							if (candidate != null)
								candidate.iCallbackFail();
						}
					},
					e -> {
						ContextCommon.handleError(context, e, candidate, new ICallbackReLogin() {
							@Override
							public void onCallbackReLogin() {
								// The re-login callback repeats this same request with the same
								// arguments and disposable.
								getListCandidate(compositeDisposable, candidateParam, candidate);
							}
						});
						//gọi hàm kích hoạt sự kiện lấy dữ liệu thất bại
						if (candidate != null)
							candidate.iCallbackFail();
					}
			));

		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
