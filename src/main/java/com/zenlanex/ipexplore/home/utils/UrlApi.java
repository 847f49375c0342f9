/*
 * Retrofit interface that GETs a caller-supplied URL and emits the raw response body as a String
 * Flowable.
 */
package com.zenlanex.ipexplore.home.utils;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

interface UrlApi {

    @GET
    io.reactivex.Flowable<Response<String>> fetchUrl(@Url String url);
}
