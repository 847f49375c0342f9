/*
 * Acts as an OkHttp CookieJar backed by one static CookieStore that every instance and the static
 * helpers share. Cookies saved through any client's jar therefore show up in getCookies and
 * containsCookie, and clearCookies drops them for all. Each response cookie is saved on its own
 * under the response URL, and a request gets whatever the store loads for its URL.
 */
package com.zenlanex.netrequest.catchs;

import androidx.annotation.NonNull;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class NetworkErrorInterceptor implements CookieJar {

    private final static CookieStore store = new CookieStore();

    public static void clearCookies() {
        store.clear();
    }

    public static boolean containsCookie(HttpUrl uri, Cookie cookie) {
        return store.contains(uri, cookie);
    }

    /**
     * 获取网络cookies
     *
     * @return cookies
     */
    public static List<Cookie> getCookies() {
        return store.getAll();
    }

    /**
     * 保存网络cookies
     *
     * @param url     url
     * @param cookies cookies
     */
    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        if (cookies.size() > 0) {
            for (Cookie item : cookies) {
                store.save(url, item);
            }
        }
    }

    /**
     * 获取请求所需的cookies
     *
     * @param url url
     * @return List<Cookie>
     */
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> cookies = store.load(url);
        return cookies;
    }
}
