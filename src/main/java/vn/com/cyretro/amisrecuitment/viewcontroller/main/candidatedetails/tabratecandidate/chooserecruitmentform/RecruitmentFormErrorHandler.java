/*
 * Handles a failed template request by passing the model's context, the error, the original
 * callback and a ReLoginRetryCallback to ContextCommon.handleError.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class RecruitmentFormErrorHandler implements Consumer<Throwable> {
    /**
     * The fields are public so that ReLoginRetryCallback can replay the original request with the
     * same arguments.
     */
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final int candidateID;
    public final int recruitmentID;
    public final ChooseRecruitmentFormModel model;

    public RecruitmentFormErrorHandler(ChooseRecruitmentFormModel model, ICallbackResponse callback, CompositeDisposable disposable, int candidateID, int recruitmentID) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.candidateID = candidateID;
        this.recruitmentID = recruitmentID;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Each retry goes back through getListRecruitmentForm, which builds a new handler, so a
        // failed retry can lead to another retry.
        ContextCommon.handleError(model.context, throwable, callback, new ReLoginRetryCallback(this));
    }
}
