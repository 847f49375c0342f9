package callback;

/**
 * General listener for dialogs, adapters and views. Every method has a default body, so an
 * implementer overrides only the events it handles. The default bodies live in CallbackUtils
 * (also reachable as Callback.DefaultImpls), so an override can still run them.
 */
public interface Callback<T> {

    default void onConfirm() {
    }

    default void onConfirm(T t) {
    }

    default void onCancel() {
    }

    /**
     * Adapters report the picked item here; by default it goes on to onItemClick(T).
     */
    default void onResult(T t) {
        CallbackUtils.onResult(this, t);
    }

    /**
     * By default a success is reported as onResult(T).
     */
    default void onSuccess(T t) {
        CallbackUtils.onSuccess(this, t);
    }

    default void onFailure(T t, String reason) {
    }

    default void onError(int code) {
    }

    default void onChecked(T t, boolean checked) {
    }

    default void onSelected(int position) {
    }

    default void onItemSelected(int position) {
    }

    default void onItemSelected(Object item, int position) {
    }

    default void onStateChanged(Object tag, boolean loading) {
    }

    default void onMessage(Object tag, String message) {
    }

    default void onStatusCode(int code) {
    }

    default void onStatus(int status) {
    }

    default void onCode(int code) {
    }

    default void onItemChanged(Object tag, int index) {
    }

    default void onItem(Object item) {
    }

    default void onItemText(Object item, String text) {
    }

    default void onItemClick(T item) {
    }

    default void onItemClick(T item, int position) {
    }

    /**
     * By default a click on a row is reported as onItemClick(T, int).
     */
    default void onClick(T item, int position) {
        onItemClick(item, position);
    }

    default void onItemChecked(Object item, boolean checked) {
    }

    default void onItemEdit(T item, String text) {
    }

    default void onItemEdited(Object item, String text) {
    }

    default void onItemTextChanged(Object item, String text) {
    }

    default void onItemLongClick(T item, int position) {
    }

    default void onItemDelete(int position) {
    }

    default void onPositionClick(int position) {
    }

    default void onPositionChanged(int position) {
    }

    default void onIndexChanged(int index) {
    }

    default void onCountChanged(int count) {
    }

    default void onComplete() {
    }

    /**
     * The default bodies under the name Kotlin gives them.
     */
    class DefaultImpls extends CallbackUtils {
    }
}
