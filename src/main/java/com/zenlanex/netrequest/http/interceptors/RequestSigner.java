/*
 * Reads the platform's default user agent from the http.agent system property.
 */
package com.zenlanex.netrequest.http.interceptors;

public class RequestSigner {

    /**
     * 系统默认的 User-Agent
     */
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
