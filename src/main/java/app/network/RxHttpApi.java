/*
 * Retrofit endpoint interface in which every method takes the request URL through @Url, for
 * callers that consume RxJava Observables. Unlike Flowable, an Observable has no backpressure.
 */
package app.network;

import io.reactivex.Observable;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Same endpoints as HttpApi, but returning Observable instead of Flowable, and with no parameterless GET.
 */
public interface RxHttpApi {

    /**
     * Sends a single MultipartBody.Part as a multipart POST.
     */
    @POST
    @Multipart
    Observable<Response<String>> uploadPart(@Url String url, @Part MultipartBody.Part file);

    @Streaming
    @GET
    Observable<ResponseBody> downloadStream(@Url String url, @QueryMap WeakHashMap<String,Object> params);

    @FormUrlEncoded
    @POST
    Observable<Response<String>> postForm(@Url String url, @FieldMap WeakHashMap<String, Object> params);

    /**
     * DELETE carries its params in the query string, because no form body is declared here.
     */
    @DELETE
    Observable<Response<String>> deleteQuery(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    /**
     * Form PUT and POST encode the map into the body.
     */
    @FormUrlEncoded
    @PUT
    Observable<Response<String>> putForm(@Url String url, @FieldMap WeakHashMap<String, Object> params);

    @GET
    Observable<Response<String>> getQuery(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @PUT
    Observable<Response<String>> putJson(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<Response<String>> postJson(@Url String url, @Body RequestBody requestBody);
}
