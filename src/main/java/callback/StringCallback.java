package callback;

/**
 * Result of a job that ends with text: onSuccess with the result and where it came from, or a
 * failure message. Callers report the failure as onError or onFailed; both reach onFailed.
 */
public interface StringCallback<T> {

    void onSuccess(T t, String source);

    void onFailed(String message);

    default void onError(String message) {
        onFailed(message);
    }
}
