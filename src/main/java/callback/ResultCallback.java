package callback;

/**
 * The same callback as StringCallback under the name some callers use.
 */
public interface ResultCallback<T> extends StringCallback<T> {
}
