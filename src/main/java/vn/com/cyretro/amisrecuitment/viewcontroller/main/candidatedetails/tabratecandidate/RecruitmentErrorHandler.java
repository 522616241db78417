/*
 * Error consumer for getRecruitmentByBoard. It captures the board id and the call's model,
 * callback and disposable set, and on failure hands the error to ContextCommon.handleError along
 * with a re-login callback made from itself.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class RecruitmentErrorHandler implements Consumer<Throwable> {
    public final TabRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final int boardId;

    public RecruitmentErrorHandler(TabRateCandidateModel model, ICallbackResponse callback,
                                   CompositeDisposable disposable, int boardId) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.boardId = boardId;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        // A new re-login callback is built for each error, and each one points back at this
        // handler's saved arguments.
        ContextCommon.handleError(model.context, e, callback, new RecruitmentReLoginCallback(this));
    }
}
