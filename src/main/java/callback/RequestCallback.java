package callback;

import com.zenlanex.netrequest.http.exception.RTBRequestException;

/**
 * 请求回调，实现方只重写需要的方法
 */
public interface RequestCallback {

    default void onStart() {
    }

    /**
     * @param source 请求对象
     * @param data   处理后的响应数据
     */
    default void onSuccess(Object source, Object data) {
    }

    /**
     * Failures go on to onError, so a callback that overrides only onError still gets them.
     */
    default void onFailure(RTBRequestException e) {
        onError(e);
    }

    default void onError(RTBRequestException e) {
    }

    default void onComplete() {
    }

    default void onFinish() {
    }
}
