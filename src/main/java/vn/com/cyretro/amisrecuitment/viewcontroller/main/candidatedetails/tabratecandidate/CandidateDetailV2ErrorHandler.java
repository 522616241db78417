/*
 * Error consumer for getCandidateDetailV2, holding the three ids of the failed request along with
 * the model, callback and disposable set. On error it delegates to ContextCommon.handleError and
 * supplies a re-login callback built from these fields.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class CandidateDetailV2ErrorHandler implements Consumer<Throwable> {
    public final TabRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    /**
     * firstId, secondId and thirdId carry the recruitment id, pipeline state id and evaluation id,
     * matching getCandidateDetailV2's parameter order.
     */
    public final int firstId;
    public final int secondId;
    public final int thirdId;

    public CandidateDetailV2ErrorHandler(TabRateCandidateModel model, ICallbackResponse callback,
                                         CompositeDisposable disposable, int firstId, int secondId, int thirdId) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.firstId = firstId;
        this.secondId = secondId;
        this.thirdId = thirdId;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ContextCommon.handleError(model.context, e, callback, new CandidateDetailV2ReLoginCallback(this));
    }
}
