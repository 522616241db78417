/*
 * Generic callback: success receives a response, failure receives nothing, and onFinish does
 * nothing by default.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * ICallbackResponse
 *
 */
public interface ICallbackResponse<V> {
    void iCallbackResponse(V response);

    void iCallbackFail();

    default void onFinish() {

    }
}
