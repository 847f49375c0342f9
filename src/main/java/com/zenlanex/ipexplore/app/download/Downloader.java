/*
 * Downloads a URL into a file under the app's external files directory and reports progress,
 * completion or failure to a DownloadCallback on the main thread. download() builds an RxJava
 * chain that runs on the io scheduler. The chain claims the URL in downloadCalls, reads the
 * content length, deletes any old file, then streams the body into the file through
 * DownloadOnSubscribe. In downloadCalls, a URL's entry (first a null placeholder, then its live
 * Call) marks it as busy, and the completion and error paths remove it so the URL can be fetched
 * again. download() sets savePath before the chain runs, and prepareFile and DownloadOnSubscribe
 * read it.
 */
package com.zenlanex.ipexplore.app.download;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlanex.netrequest.utils.FileUtils;
import com.zenlanex.netrequest.utils.StringUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import androidx.annotation.NonNull;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {

    private AppCompatActivity activity;

    /**
     * Keyed by URL. A null value is the placeholder set by the filter in download() before any
     * Call exists, so key presence, not the value, means busy.
     */
    private HashMap<String, Call> downloadCalls;
    private OkHttpClient client;
    private String savePath;

    public Downloader(AppCompatActivity activity) {
        this.activity = activity;
        downloadCalls = new HashMap<>();
        client = new OkHttpClient.Builder().build();
    }

    /**
     * Emits the same DownloadInfo object repeatedly: once before the request, once per read chunk
     * and once more at the end, then completes.
     */
    private class DownloadOnSubscribe implements ObservableOnSubscribe<DownloadInfo>{

        private DownloadInfo task;

        public DownloadOnSubscribe(DownloadInfo task) {
            this.task = task;
        }

        @Override
        public void subscribe(@NonNull ObservableEmitter<DownloadInfo> emitter) throws Exception {
            long downloaded = task.downloaded;
            long total = task.total;
            // If the content length lookup got an unsuccessful response, total is 0. OkHttp
            // reports -1 for an unknown length. In both cases the range request is still sent,
            // open-ended.
            if(total > 0 && downloaded>=total){
                downloadCalls.remove(task.url);
                emitter.onNext(task);
                emitter.onComplete();
                return;
            }
            String url = task.url;
            // This first emission lets the callback show total before any bytes arrive.
            emitter.onNext(task);
            Log.d("download","Request");
            // Resume from the already downloaded offset
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloaded + "-" + (total > 0 ? total : ""))
                    .url(url).build();
            // Because prepareFile reset downloaded to 0, a total of 5000 yields the header
            // "bytes=0-5000", and a total of 0 or -1 yields "bytes=0-".
            Call call = client.newCall(request);
            // Replaces the null placeholder with the live Call under the same URL key.
            downloadCalls.put(url, call);
            try {
                Response response = call.execute();
                // Any status outside 200–299, including a rejected range, ends the download with
                // an IOException naming the code.
                if (!response.isSuccessful()) {
                    response.close();
                    downloadCalls.remove(url);
                    emitter.onError(new IOException("HTTP " + response.code()));
                    return;
                }
                String path = savePath + File.separator + task.fileName;
                File file = new File(path);
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // Opened in append mode so bytes land after whatever the file holds;
                    // prepareFile deleted it, so a fresh download starts at offset zero.
                    fos = new FileOutputStream(file, true);
                    // Reads up to 2048 bytes per step with one progress emission each, so a 1 MB
                    // body gives at least 512 onNext calls.
                    byte[] buffer = new byte[2048];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        downloaded += len;
                        task.downloaded = downloaded;
                        emitter.onNext(task);
                    }
                    fos.flush();
                    downloadCalls.remove(url);
                    emitter.onNext(task);
                    emitter.onComplete();
                } catch (Exception e) {
                    downloadCalls.remove(url);
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                    emitter.onError(e);
                } finally {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                }
            }catch (IOException e){
                // Catches failures of execute() and IOExceptions thrown while closing the streams
                // in the inner catch or finally.
                downloadCalls.remove(url);
                emitter.onError(e);
            }
        }
    }

    /**
     * Blocks on a network lookup of the body length; the chain's subscribeOn(io) keeps this off
     * the main thread.
     */
    private DownloadInfo createTask(String url, String fileName){
        DownloadInfo task = new DownloadInfo();
        task.url = url;
        task.fileName = fileName;
        task.total = getContentLength(url);
        return task;
    }

    /**
     * Returns the body length, or 0 when the response fails the check. A failed call throws.
     */
    private long getContentLength(String downloadUrl) {
        Request request = new Request.Builder()
                .url(downloadUrl).build();
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                return contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown unchecked so the Rx chain turns it into onError, where doOnError releases
            // the URL.
            throw new RuntimeException(e);
        }
        return 0;
    }

    private boolean isNotDownloading(String url) throws Exception{
        return !downloadCalls.containsKey(url);
    }

    private ObservableSource<DownloadInfo> createTaskObservable(String fileName, String url) throws Exception {
        return Observable.just(createTask(url, fileName));
    }

    /**
     * Restarts every download from scratch: it deletes any existing file at the target path and
     * resets downloaded to 0.
     */
    private DownloadInfo prepareFile(DownloadInfo task) throws Exception {
        String fileName = task.fileName;
        String path = savePath + File.separator + fileName;
        Log.d("download",path);
        File file = new File(path);
        if (file.exists()) {
            FileUtils.deleteFile(path);
        }
        task.downloaded = 0;
        task.path = file.getAbsolutePath();
        return task;
    }

    private ObservableSource<DownloadInfo> createDownloadObservable(DownloadInfo task) throws Exception {
        return Observable.create(new DownloadOnSubscribe(task));
    }

    /**
     * callback is used without a null check when url is non-empty, so it must be non-null then.
     */
    public void download(String url,String fileName, final DownloadCallback callback){
        if(StringUtils.isNotEmpty(url)) {
            // Set before the chain starts and read on the io thread later; another download() call
            // overwrites it.
            savePath = activity.getExternalFilesDir("").getAbsolutePath();
            Observable.just(url)
                    .filter((u) -> {
                        // Stops here if a call for this URL is still registered; otherwise
                        // registers the URL at once so a second call is filtered out.
                        synchronized (downloadCalls) {
                            if (!isNotDownloading(u)) {
                                return false;
                            }
                            downloadCalls.put(u, null);
                            return true;
                        }
                    })
                    .flatMap((u) -> {
                        return createTaskObservable(fileName, u);
                    })
                    .map((task) -> {
                        return prepareFile(task);
                    })
                    .doOnError((e) -> downloadCalls.remove(url))
                    .flatMap((task) -> {
                        // Errors from this stage arrive below the doOnError above, so
                        // DownloadOnSubscribe releases the URL itself on those paths.
                        return createDownloadObservable(task);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(RxLife.as(activity))
                    .subscribe(new Observer<DownloadInfo>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull DownloadInfo task) {
                            // Runs on the main thread because of observeOn; the same task object
                            // arrives each time and may already hold newer counts.
                            callback.onProgress(task);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            callback.onComplete();
                        }
                    });
        }else{
            if(callback!=null) {
                callback.onError(new NullPointerException());
            }
        }
    }


}
