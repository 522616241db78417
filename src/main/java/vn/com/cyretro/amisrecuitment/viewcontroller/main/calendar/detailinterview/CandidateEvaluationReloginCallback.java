/*
 * Retries the candidate-evaluation request after relogin by calling getCandidateEvaluation again
 * with the disposable container, candidate id and listener stored in its
 * CandidateEvaluationErrorHandler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class CandidateEvaluationReloginCallback implements ICallbackReLogin {
    
    private final CandidateEvaluationErrorHandler errorHandler;
    
    public CandidateEvaluationReloginCallback(CandidateEvaluationErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
    
    @Override
    public void onCallbackReLogin() {

        errorHandler.model.getCandidateEvaluation(errorHandler.disposable,errorHandler.id,errorHandler.response);
    }
}
