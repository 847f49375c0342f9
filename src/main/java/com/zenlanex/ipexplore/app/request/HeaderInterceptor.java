/*
 * Copies each request and adds four headers: an "android" OS type, the OS release string, the SDK
 * level number, and an Authorization value read from TokenStore.
 */
package com.zenlanex.ipexplore.app.request;

import android.os.Build;

import com.zenlanex.netrequest.catchs.TokenStore;
import com.zenlanex.netrequest.http.interceptors.RequestBuilderProvider;

import okhttp3.Request;

public class HeaderInterceptor extends RequestBuilderProvider {

    @Override
    public Request.Builder createBuilder(Request request) {
        Request.Builder builder = request.newBuilder();
        builder.addHeader("os-type", "android");
        builder.addHeader("os-version", "" + Build.VERSION.RELEASE);
        builder.addHeader("os-version-str", "" + Build.VERSION.SDK_INT);
        builder.addHeader("Authorization", TokenStore.getToken());
        return builder;
    }

}
