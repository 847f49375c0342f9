/*
 * Pairs each page's title with its url; both are fixed per constant and read through getters.
 */
package com.zenlanex.ipexplore.app.model;

/**
 * The web pages the app opens. A relative url is loaded after the base url.
 */
public enum NavTarget {
    /**
     * Some constants share a title and differ only in url.
     */
    LAB_PAY_WEB("付费规则", "file/agreement/payRule.html"),
    LAB_AGRREMENT("用户协议", "file/agreement/userAgreement.html"),
    LAB_AGRREMENT_WEBRAY("用户协议", "file/agreement/userAgreementWebray.html"),
    LAB_PRIVICY("隐私政策", "file/agreement/privacy.html"),
    LAB_PRIVICY_WEBRAY("隐私政策", "file/agreement/privacyWebray.html"),
    IPIPNET("IPIP.NET", "https://www.ipip.net/"),
    NULL("", "");

    private final String title;
    private final String url;

    NavTarget(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
