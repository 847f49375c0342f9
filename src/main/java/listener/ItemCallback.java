package listener;

import callback.Callback;

/**
 * An item listener; the same as Callback under the name some callers use.
 */
public interface ItemCallback<T> extends Callback<T> {
}
