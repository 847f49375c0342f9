package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ad.AdData;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the ad server's address for the process and fetches the ads to show.
 */
public class AdsManager {

    private static AdsManager instance;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    private Context context;
    private String baseUrl;
    private OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void init(Context context, String baseUrl) {
        this.context = context.getApplicationContext();
        this.baseUrl = baseUrl;
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /**
     * Asks the ad server for this app's ads; the callback gets them on the main thread, an empty
     * list when there are none or the request fails. Before init nothing is asked.
     */
    public void loadAds(AdsCallback callback) {
        if (baseUrl == null) {
            return;
        }
        Request request = new Request.Builder()
                .url(baseUrl + "ads?app=" + context.getPackageName())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new ArrayList<>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<AdData> ads = new ArrayList<>();
                try {
                    JSONObject body = JSON.parseObject(response.body().string());
                    JSONArray data = body.getIntValue("code") == 200 ? body.getJSONArray("data") : null;
                    if (data != null) {
                        ads.addAll(data.toJavaList(AdData.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
                deliver(callback, ads);
            }
        });
    }

    private void deliver(AdsCallback callback, List<AdData> ads) {
        mainHandler.post(() -> callback.onAds(ads));
    }

    public interface AdsCallback {
        void onAds(List<AdData> ads);
    }
}
