package callback;

/**
 * The default bodies of Callback's methods, for overrides that still want them. Each takes the
 * callback first.
 */
public class CallbackUtils {

    public static <T> void onResult(Callback<T> callback, T t) {
        callback.onItemClick(t);
    }

    public static <T> void onSuccess(Callback<T> callback, T t) {
        callback.onResult(t);
    }

    public static <T> void onFailure(Callback<T> callback, T t, String reason) {
    }

    public static <T> void onChecked(Callback<T> callback, T t, boolean checked) {
    }

    public static void onConfirm(Callback<?> callback) {
    }

    public static void onCancel(Callback<?> callback) {
    }

    public static void onError(Callback<?> callback, int code) {
    }

    public static void onSelected(Callback<?> callback, int position) {
    }

    public static void onItemSelected(Callback<?> callback, int position) {
    }

    public static void onItemSelected(Callback<?> callback, Object item, int position) {
    }

    public static void onStateChanged(Callback<?> callback, Object tag, boolean loading) {
    }

    public static void onMessage(Callback<?> callback, Object tag, String message) {
    }

    public static void onStatusCode(Callback<?> callback, int code) {
    }

    public static void onStatus(Callback<?> callback, int status) {
    }

    public static void onCode(Callback<?> callback, int code) {
    }

    public static void onItemChanged(Callback<?> callback, Object tag, int index) {
    }

    public static void onItem(Callback<?> callback, Object item) {
    }

    public static void onItemText(Callback<?> callback, Object item, String text) {
    }

    public static <T> void onItemClick(Callback<T> callback, T item) {
    }

    public static void onItemClick(Callback<?> callback, Object item, int position) {
    }

    public static void onItemChecked(Callback<?> callback, Object item, boolean checked) {
    }

    public static <T> void onItemEdit(Callback<T> callback, T item, String text) {
    }

    public static void onItemEdited(Callback<?> callback, Object item, String text) {
    }

    public static void onItemTextChanged(Callback<?> callback, Object item, String text) {
    }

    public static <T> void onItemLongClick(Callback<T> callback, T item, int position) {
    }

    public static void onItemDelete(Callback<?> callback, int position) {
    }

    public static void onPositionClick(Callback<?> callback, int position) {
    }

    public static void onPositionChanged(Callback<?> callback, int position) {
    }

    public static void onIndexChanged(Callback<?> callback, int index) {
    }

    public static void onCountChanged(Callback<?> callback, int count) {
    }

    public static void onComplete(Callback<?> callback) {
    }
}
