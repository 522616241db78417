/*
 * Every method follows the same pattern: build the call with ServiceRetrofit.newInstance(), add
 * the subscription to the caller's CompositeDisposable so clearing it cancels the call, run the
 * request on the io scheduler and handle the result on the main thread. A successful result goes
 * to iCallbackResponse, and any other result goes to iCallbackFail. getAllReason and
 * rejectCandidate pass only result.getData(), while the other three pass the whole result object.
 * getDataMerge and getTemplateEmail fail quietly, but the other three first show the server's
 * error message as a toast.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.amisrecuitment.entity.RequestTemplateMail;
import vn.com.cyretro.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateRejectRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.GetReasonRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.ReasonRemoveEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailParams;
import vn.com.cyretro.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

/**
 * API của màn loại ứng viên: lý do loại, loại ứng viên, mẫu email và gửi email thông báo.
 * Lỗi kết nối chuyển cho ContextCommon.handleError, đăng nhập lại xong thì gọi lại đúng request đó.
 */
public class ReasonRemoveModel extends BaseModel {

    /**
     * Sends a new GetReasonRequest with its default fields; callback is used without a null check,
     * so it must be non-null.
     */
    public void getAllReason(CompositeDisposable disposable, ICallbackResponse<List<ReasonRemoveEntity>> callback) {
        try {
            // subscribeOn applies to the source wherever it appears in the chain, so the request
            // still runs on io even though it is written after observeOn.
            disposable.add(ServiceRetrofit.newInstance().getAllReason(new GetReasonRequest())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result != null && result.isSuccess()) {
                            callback.iCallbackResponse(result.getData());
                        } else {
                            if (result != null) {
                                // The server message is already shown as a toast here, so a caller
                                // handling iCallbackFail should not show a second error for the
                                // same failure.
                                showToastError(result.getErrorMessage());
                            }
                            callback.iCallbackFail();
                        }
                    }, throwable -> ContextCommon.handleError(context, throwable, callback,
                            () -> getAllReason(disposable, callback))));
        } catch (Exception e) {
            // Catches only failures while building or subscribing; the callback is not notified in
            // that case, so the caller gets neither response nor fail.
            MISACommon.handleException(e);
        }
    }

    public void getDataMerge(CompositeDisposable disposable, int recruitmentID, int candidateID, ICallbackResponse<BaseEntityResult<ResponseMergeMail>> callback) {
        try {
            disposable.add(ServiceRetrofit.newInstance().getDataMerge(recruitmentID, candidateID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result != null && result.isSuccess()) {
                            // Passes the whole BaseEntityResult, not just its data; on failure no
                            // toast is shown, so the caller decides what to display.
                            callback.iCallbackResponse(result);
                        } else {
                            callback.iCallbackFail();
                        }
                    }, throwable -> ContextCommon.handleError(context, throwable, callback,
                            () -> getDataMerge(disposable, recruitmentID, candidateID, callback))));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void getTemplateEmail(CompositeDisposable disposable, RequestTemplateMail param, ICallbackResponse<BaseResult<TemplateEmail>> callback) {
        try {
            disposable.add(ServiceRetrofit.newInstance().getTemplateEmail(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result != null && result.isSuccess()) {
                            // Passes the whole BaseResult; a failure goes to iCallbackFail with no
                            // toast.
                            callback.iCallbackResponse(result);
                        } else {
                            callback.iCallbackFail();
                        }
                    }, throwable -> ContextCommon.handleError(context, throwable, callback,
                            () -> getTemplateEmail(disposable, param, callback))));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void rejectCandidate(CompositeDisposable disposable, CandidateRejectRequest request, ICallbackResponse<Boolean> callback) {
        try {
            disposable.add(ServiceRetrofit.newInstance().rejectCandidate(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result != null && result.isSuccess()) {
                            // Delivers only the Boolean data of the result; a failed result shows
                            // its message and then calls iCallbackFail.
                            callback.iCallbackResponse(result.getData());
                        } else {
                            if (result != null) {
                                showToastError(result.getErrorMessage());
                            }
                            callback.iCallbackFail();
                        }
                    }, throwable -> ContextCommon.handleError(context, throwable, callback,
                            () -> rejectCandidate(disposable, request, callback))));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void sendEmail(CompositeDisposable disposable, Email email, EmailParams params, ICallbackResponse<BaseEntityResult<Boolean>> callback) {
        try {
            // The fields of params are passed as separate arguments in this fixed order; a null
            // params throws before the request exists and ends in the catch below, with no
            // callback.
            disposable.add(ServiceRetrofit.newInstance().sendEmail(email, params.candidateIDs, params.recruitmentID,
                    params.references, params.isReplyTo, params.noSignFooter, params.remindTime, params.emailID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        if (result != null && result.isSuccess()) {
                            callback.iCallbackResponse(result);
                        } else {
                            if (result != null) {
                                showToastError(result.getErrorMessage());
                            }
                            callback.iCallbackFail();
                        }
                    }, throwable -> ContextCommon.handleError(context, throwable, callback,
                            () -> sendEmail(disposable, email, params, callback))));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
