/*
 * Handles a failed candidate-detail request by passing the error and the listener to
 * ContextCommon.handleError, together with a new relogin callback. It keeps the model, listener,
 * disposable container and candidate id so that CandidateDetailReloginCallback can repeat the same
 * getCandidateDetail call.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

class CandidateDetailErrorHandler implements Consumer<Throwable> {
    
    /**
     * These fields are package-visible because the relogin callback reads them directly to rebuild
     * the original request.
     */
    final DetailInterviewModel model;
    final ICallbackResponse response;
    final CompositeDisposable disposable;
    final int id;
    
    public CandidateDetailErrorHandler(DetailInterviewModel model,
            final ICallbackResponse response, CompositeDisposable disposable, int id) {
        this.model = model;
        this.response = response;
        this.disposable = disposable;
        this.id = id;
    }
    
    @Override
    public void accept(Throwable error) throws Exception {
        ContextCommon.handleError(model.context, error, response, new CandidateDetailReloginCallback(this));
    }
}
