/*
 * Retrofit endpoint interface in which every method takes the full request URL through @Url and
 * returns an RxJava Flowable. RequestManager builds it with a scalars converter, so each String
 * body arrives as raw text inside a Response that also carries the status and headers.
 * RequestManager calls getText, getQuery, postForm and postJson.
 */
package app.network;

import io.reactivex.Flowable;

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

public interface HttpApi {

    @POST
    @Multipart
    Flowable<Response<String>> uploadPart(@Url String url, @Part MultipartBody.Part file);

    @GET
    Flowable<Response<String>> getText(@Url String url);

    @Streaming
    @GET
    Flowable<ResponseBody> downloadStream(@Url String url, @QueryMap WeakHashMap<String,Object> params);

    @FormUrlEncoded
    @POST
    Flowable<Response<String>> postForm(@Url String url, @FieldMap WeakHashMap<String, Object> params);

    @DELETE
    Flowable<Response<String>> deleteQuery(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @FormUrlEncoded
    @PUT
    Flowable<Response<String>> putForm(@Url String url, @FieldMap WeakHashMap<String, Object> params);

    @GET
    Flowable<Response<String>> getQuery(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @PUT
    Flowable<Response<String>> putJson(@Url String url, @Body RequestBody requestBody);

    @POST
    Flowable<Response<String>> postJson(@Url String url, @Body RequestBody requestBody);
}
