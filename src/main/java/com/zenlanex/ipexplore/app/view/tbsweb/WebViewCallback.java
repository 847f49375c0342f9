/*
 * Listener that X5WebView calls when a page finishes, when the JsBridge is called and when loading
 * progress changes.
 */
package com.zenlanex.ipexplore.app.view.tbsweb;

public interface WebViewCallback {
    void onPageFinished(String title, String url);

    /**
     * Default no-op, so implementers only override it if they handle bridge calls.
     */
    default void onInfoFromJs(int terminal) {}

    void onProgressChanged(int newProgress);
}
