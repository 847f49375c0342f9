/*
 * Lazily configures one shared OkHttp builder and builds clients from it. The builder adds
 * logging, 20-second read, write and connect timeouts, and a cookie jar.
 */
package app.network;

import com.zenlanex.netrequest.http.interceptors.LoggingInterceptor;
import com.zenlanex.netrequest.catchs.NetworkErrorInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    private static OkHttpClient.Builder clientBuilder;

    /**
     * Each call returns a new OkHttpClient, but clients built from one builder share its
     * dispatcher and connection pool.
     */
    private static final OkHttpClient buildClient() {
        if(clientBuilder == null){
            clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(LoggingInterceptor.getInstance().getInterceptor());
            clientBuilder.readTimeout(20, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(20, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
            clientBuilder.cookieJar(new NetworkErrorInterceptor());
        }
        return clientBuilder.build();
    }

    public static OkHttpClient getClient(){
        // Locking on OkHttpClient.class stops two threads from both creating the builder.
        synchronized (OkHttpClient.class){
            return buildClient();
        }
    }

    public void cancelAll(){
        try {
            // Cancels queued and running calls on the shared dispatcher, and does nothing before
            // the first getClient.
            if(clientBuilder != null)
                clientBuilder.build().dispatcher().cancelAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
