package listener;

import callback.CallbackUtils;

/**
 * Callback's default bodies under the name some callers use.
 */
public class CallbackDefaults extends CallbackUtils {
}
