package app.network;

import com.zenlanex.netrequest.http.interceptors.LoggingInterceptor;
import com.zenlanex.netrequest.catchs.NetworkErrorInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    private static OkHttpClient.Builder clientBuilder;

    /**
     * The builder is configured once, on the first call; every call then builds a new client from
     * that shared builder and its settings.
     */
    private static final OkHttpClient buildClient() {
        if(clientBuilder == null){
            clientBuilder = new OkHttpClient.Builder();
            clientBuilder.c(LoggingInterceptor.getInstance().getInterceptor());
            clientBuilder.j0(20, TimeUnit.SECONDS);
            clientBuilder.R0(20, TimeUnit.SECONDS);
            clientBuilder.k(20, TimeUnit.SECONDS);
            clientBuilder.o(new NetworkErrorInterceptor());
        }
        return clientBuilder.f();
    }

    public static OkHttpClient getClient(){
        synchronized (OkHttpClient.class){
            return buildClient();
        }
    }

    /**
     * Does nothing until getClient has run at least once, because the builder is still null; any
     * exception is printed and swallowed.
     */
    public void cancelAll(){
        try {
            if(clientBuilder != null)
                clientBuilder.f().O().b();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
