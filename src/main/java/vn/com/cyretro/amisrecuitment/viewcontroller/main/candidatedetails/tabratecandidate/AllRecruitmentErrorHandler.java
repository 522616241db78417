/*
 * Error consumer for the getAllRecruitment request. It keeps the model, callback, disposable set
 * and id that were passed to that call, and on failure hands the error to
 * ContextCommon.handleError together with a re-login callback built from itself.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class AllRecruitmentErrorHandler implements Consumer<Throwable> {
    public final TabRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    /**
     * The applyTo value given to getAllRecruitment, which is resent unchanged on retry.
     */
    public final int id;

    public AllRecruitmentErrorHandler(TabRateCandidateModel model, ICallbackResponse callback,
                                      CompositeDisposable disposable, int id) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.id = id;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ContextCommon.handleError(model.context, e, callback, new AllRecruitmentReLoginCallback(this));
    }
}
