/*
 * When onCallbackReLogin is invoked, sends the conclusion again by calling
 * ConclusionModel.addConclusion with the disposable, entity and callback stored in the
 * ErrorHandler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class ReLoginRetryCallback implements ICallbackReLogin{
		private final ErrorHandler errorHandler;

		public ReLoginRetryCallback(ErrorHandler errorHandler) {
			this.errorHandler = errorHandler;
		}

		@Override
		public void onCallbackReLogin() {
			errorHandler.model.addConclusion(errorHandler.disposable, errorHandler.entity, errorHandler.callback);
		}
	}
