/*
 * Backs OkHttp cookies with a ConcurrentHashMap mirrored into SharedPreferences. The constructor
 * reloads the saved entries, save adds or deletes a cookie under key(), and load filters by expiry
 * and url. Without a Context from NetRequestConfig, the store works in memory only.
 */
package com.zenlanex.netrequest.catchs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zenlanex.netrequest.NetRequestConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in memory and in a preferences file, each stored as a serialized
 * SerializableRequest. A cookie replaces an earlier one with the same name, domain and path.
 */
public class CookieStore {
    private static final String PREFS_NAME = "cookie_store";

    /**
     * Keyed by key(). ConcurrentHashMap takes no null values, so entries that fail to decode are
     * skipped before put.
     */
    private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();
    /**
     * Null when no Context was available; every write checks it.
     */
    private SharedPreferences prefs;

    public CookieStore() {
        Context context = NetRequestConfig.getContext();
        if (context == null) {
            return;
        }
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Entries that fail to decode are left out of memory but stay in the file. Expired
            // ones load too, and load filters them out later.
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    private static String key(Cookie cookie) {
        // Joins name, domain and path: a cookie named id for domain d with path /p gives "id@d/p".
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private static boolean isExpired(Cookie cookie) {
        // expiresAt is in epoch milliseconds, the same clock as currentTimeMillis.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    public void save(HttpUrl url, Cookie cookie) {
        String key = key(cookie);
        // A cookie that arrives already expired deletes the stored one with the same key and is
        // not stored itself.
        if (isExpired(cookie)) {
            cookies.remove(key);
            if (prefs != null) {
                prefs.edit().remove(key).apply();
            }
            return;
        }
        cookies.put(key, cookie);
        if (prefs != null) {
            // Memory is updated first, and apply then writes the file in the background.
            prefs.edit().putString(key, encode(cookie)).apply();
        }
    }

    /**
     * Cookies that match the url and have not expired.
     */
    public List<Cookie> load(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies.values()) {
            // Expired cookies stay stored but are left out here; Cookie.matches applies the
            // domain, path and secure rules.
            if (!isExpired(cookie) && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public boolean contains(HttpUrl url, Cookie cookie) {
        Cookie stored = cookies.get(key(cookie));
        // True only when a cookie with the same key is stored and it applies to url; expiry is not
        // checked here.
        return stored != null && stored.matches(url);
    }

    public List<Cookie> getAll() {
        // Returns a copy that includes expired entries.
        return new ArrayList<>(cookies.values());
    }

    public void clear() {
        cookies.clear();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableRequest(cookie));
            out.close();
            // NO_WRAP keeps the text on one line; any failure gives an empty string instead.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cookie decode(String value) {
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            // Any failure, from bad Base64 to a different stored class, gives null.
            return ((SerializableRequest) in.readObject()).getRequest();
        } catch (Exception e) {
            return null;
        }
    }
}
