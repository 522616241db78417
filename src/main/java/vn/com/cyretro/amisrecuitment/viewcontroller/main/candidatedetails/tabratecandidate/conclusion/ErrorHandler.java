/*
 * Handles a failed conclusion request. It keeps the model, callback, disposable and entity of that
 * request, so that after re-login the same request can be sent again with identical arguments. The
 * fields are public and final because ReLoginRetryCallback reads them directly to rebuild the
 * call.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class ErrorHandler implements Consumer<Throwable> {
		public final ConclusionModel model;
		public final ICallbackResponse callback;
		public final CompositeDisposable disposable;
		public final DataEvaluationEntity entity;

		public ErrorHandler(ConclusionModel model, ICallbackResponse callback, CompositeDisposable disposable,  DataEvaluationEntity entity) {
			this.model = model;
			this.callback = callback;
			this.disposable = disposable;
			this.entity = entity;
		}

		@Override
		public void accept(Throwable throwable) throws Exception {
			ContextCommon.handleError(model.context, throwable, callback, new ReLoginRetryCallback(this));
		}
	}
