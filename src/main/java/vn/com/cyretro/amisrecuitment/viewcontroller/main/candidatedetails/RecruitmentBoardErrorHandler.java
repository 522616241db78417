/*
 * Receives the error signal of the getRecruitmentBoard subscription and forwards the throwable,
 * the caller's callback and a RecruitmentBoardReLoginCallback built on this object to
 * ContextCommon.handleError. The id field is only handed back to getRecruitmentBoard on retry,
 * together with the stored model, disposable and callback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

// Handles getRecruitmentBoard errors; retries the request after re-login.
public class RecruitmentBoardErrorHandler implements Consumer<Throwable> {
    public final CandidateDetailModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final int id;

    public RecruitmentBoardErrorHandler(CandidateDetailModel model,
                                        ICallbackResponse callback,
                                        CompositeDisposable disposable,
                                        int id) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.id = id;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The re-login callback reads this handler's fields when it runs.
        ContextCommon.handleError(model.context, throwable, callback, new RecruitmentBoardReLoginCallback(this));
    }
}
