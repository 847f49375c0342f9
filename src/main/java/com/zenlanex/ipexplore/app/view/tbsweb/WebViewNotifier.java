/*
 * Static entry points that take a WebViewCallback together with the values of each of its three
 * events: page finished, JS info and progress.
 */
package com.zenlanex.ipexplore.app.view.tbsweb;

public final class WebViewNotifier {
    public  static  void notifyPageFinished(WebViewCallback callback, String title, String url){
    }

    public static void notifyInfoFromJs(WebViewCallback callback, int terminal){
    }

    public static void notifyProgressChanged(WebViewCallback callback, int newProgress){
    }
}
