package com.zenlanex.netrequest.catchs;

/**
 * PrefsStore under the name some callers use.
 */
public class PreferenceStore extends PrefsStore {
}
