/*
 * Turns a request target into a Retrofit Flowable and subscribes a RequestObserver to it. enqueue
 * calls buildCall, which rebuilds the shared retrofit and api fields through createApi on every
 * call and then picks an HttpApi endpoint by the method code. A target is either an absolute URL
 * string or an object annotated for RequestAnnotations. Whenever buildCall returns null, enqueue
 * subscribes nothing and the callback is never invoked.
 */
package app.network;

import com.zenlanex.netrequest.NetRequestConfig;
import com.zenlanex.netrequest.mvvm.basic.RequestObserver;
import com.zenlanex.netrequest.mvvm.model.RequestModel;
import com.zenlanex.netrequest.utils.StringUtils;

import callback.RequestCallback;
import app.request.RequestAnnotations;
import app.request.RequestWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.WeakHashMap;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RequestManager {
    private Retrofit retrofit;
    private HttpApi api;
    private static RequestManager instance;

    /**
     * Each call makes a new Retrofit on a fresh client from HttpClientHolder and replaces api, so
     * the latest createApi decides what the following api call uses.
     */
    private void createApi(String baseUrl){
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(HttpClientHolder.getClient()).addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = retrofit.create(HttpApi.class);
    }

    // method: 1 = GET, 2 = form POST, 3 = body POST
    private Flowable<Response<String>> buildCall(int method,Object url,WeakHashMap<String, Object> params){
        // the target is an absolute URL string
        if(url instanceof String){
            try {
                String absoluteUrl = String.valueOf(url);
                URL request = new URL(String.valueOf(url));
                String baseUrl = String.format("%s://%s",request.getProtocol(),request.getHost());
                if(baseUrl.equals(NetRequestConfig.getBaseUrl())){
                    createApi(NetRequestConfig.getBaseUrl());
                }else{
                    createApi(baseUrl);
                }
                // Method 1 sends query params when a map is given and a plain GET otherwise.
                // Method 3 returns null here, and any unlisted code falls through to the null at
                // the end.
                if(method == 1){
                    if(params != null)
                        return api.getQuery(absoluteUrl,params);
                    else
                        return api.getText(absoluteUrl);
                }else if (method == 3){
                    return null;
                }else if(method == 2){
                    return api.postForm(absoluteUrl,params);
                }
            } catch (MalformedURLException e) {
                // A malformed string prints the trace and yields null instead of throwing, so
                // enqueue silently sends nothing.
                e.printStackTrace();
            }
            return null;
        }
        // the target is an annotated request object
        if(url != null){
            // Throws RuntimeException when the object's class lacks Endpoint. An empty host falls
            // back to the configured base URL, against which a relative model URL is resolved.
            RequestModel rm = RequestAnnotations.toRequestModel(url);
            if(StringUtils.isNotEmpty(rm.getHost())){
                createApi(rm.getHost());
            }else{
                createApi(NetRequestConfig.getBaseUrl());
            }
            if(method == 1){
                return api.getQuery(rm.getUrl(),rm.getParams());
            }else if(method == 3){
                return api.postJson(rm.getUrl(),rm.getBody());
            }else{
                // Any code other than 1 or 3, including 2, posts the model's params as a form.
                return api.postForm(rm.getUrl(),rm.getParams());
            }
        }
        return null;
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static RequestManager getInstance(){
        if(instance == null){
            instance = new RequestManager();
        }
        return instance;
    }

    public void enqueue(int method,Object url,WeakHashMap<String, Object> params,final String tag,final RequestCallback callback){
        Flowable<Response<String>> call = buildCall(method,url,params);
        if(call != null){
            RequestWrapper netReq = new RequestWrapper();
            netReq.target = url;
            netReq.tag = tag;
            netReq.observable = call;
            // Priority comes from the Order annotation through getIndex, so a String URL or an
            // object without Order gets 1.
            netReq.priority = RequestAnnotations.getIndex(netReq.target);
            RequestObserver observer = new RequestObserver(netReq.tag,netReq.target,netReq.priority);
            observer.setCallback(callback);
            // Subscribing and unsubscribing run on the io scheduler, while the observer's
            // callbacks arrive on the Android main thread.
            netReq.observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }
}
