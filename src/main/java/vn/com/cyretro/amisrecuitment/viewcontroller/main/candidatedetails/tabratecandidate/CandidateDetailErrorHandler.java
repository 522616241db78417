/*
 * Error consumer for getCandidateDetail. It stores the arguments of the failed call and, on error,
 * passes the throwable and the original callback to ContextCommon.handleError along with a
 * re-login callback that can repeat the request.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class CandidateDetailErrorHandler implements Consumer<Throwable> {
    public final TabRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    /**
     * Recruitment id then pipeline state id, kept in getCandidateDetail's parameter order so the
     * retry passes them back unchanged.
     */
    public final int firstId;
    public final int secondId;

    public CandidateDetailErrorHandler(TabRateCandidateModel model, ICallbackResponse callback,
                                       CompositeDisposable disposable, int firstId, int secondId) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ContextCommon.handleError(model.context, e, callback, new CandidateDetailReLoginCallback(this));
    }
}
