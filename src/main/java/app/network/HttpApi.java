package app.network;

import io.reactivex.l_2;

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
    l_2<Response<String>> uploadPart(@Url String url, @Part MultipartBody.Part file);

    /**
     * Used for a GET when no query parameters are given.
     */
    @GET
    l_2<Response<String>> getText(@Url String url);

    @Streaming
    @GET
    l_2<ResponseBody> downloadStream(@Url String url, @QueryMap WeakHashMap<String,Object> params);

    @FormUrlEncoded
    @POST
    l_2<Response<String>> postForm(@Url String url, @FieldMap WeakHashMap<String, Object> params);

    @DELETE
    l_2<Response<String>> deleteQuery(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @FormUrlEncoded
    @PUT
    l_2<Response<String>> putForm(@Url String url, @FieldMap WeakHashMap<String, Object> params);

    @GET
    l_2<Response<String>> getQuery(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @PUT
    l_2<Response<String>> putJson(@Url String url, @Body RequestBody requestBody);

    @POST
    l_2<Response<String>> postJson(@Url String url, @Body RequestBody requestBody);
}
