/*
 * Relogin callback that repeats the evaluation-list request by calling the model again with the
 * disposable set and response callback stored on the given ReloginErrorConsumer.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class ReloginRetryCallback implements ICallbackReLogin {
    public final ReloginErrorConsumer consumer;

    public ReloginRetryCallback(ReloginErrorConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onCallbackReLogin() {
        consumer.model.getRequestEvaluations(consumer.disposable, consumer.response);
    }
}
