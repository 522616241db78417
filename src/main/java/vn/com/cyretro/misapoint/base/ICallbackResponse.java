package vn.com.cyretro.misapoint.base;

/**
 * Stages of one request of the points module; only onSuccess is required.
 */
public interface ICallbackResponse<D> {
    default void onStart() {
    }

    void onSuccess(D data);

    default void onFail(int code) {
    }

    default void onError(Throwable e) {
    }

    default void onErrorNetwork() {
    }

    default void onHandleSubCode(int subCode) {
    }

    default void onFinish() {
    }
}
