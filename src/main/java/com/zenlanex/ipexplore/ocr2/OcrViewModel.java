package com.zenlanex.ipexplore.ocr2;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zenlanex.ipexplore.app.request.BaseViewModel;
import com.zenlanex.ipexplore.home.responesty.NullResponseHandler;
import com.zenlanex.netrequest.http.exception.RTBRequestException;

/**
 * 拍照识别页面ViewModel，由页面、相机视图和遮罩视图共用
 */
public class OcrViewModel extends BaseViewModel<NullResponseHandler> {

    /**
     * 扫描页签：识别IP
     */
    public static final int INDEX_IP = 1;
    /**
     * 扫描页签：二维码
     */
    public static final int INDEX_QR = 0;

    /**
     * 待处理的结果：二维码文字(String)或拍下的照片(Bitmap)
     */
    public MutableLiveData<Object> resultData = new MutableLiveData<>();

    /**
     * true 时相机取下一帧作为照片，识别结束后置回 false
     */
    public MutableLiveData<Boolean> loadingData = new MutableLiveData<>();

    /**
     * 当前页签
     */
    public MutableLiveData<Integer> indexData = new MutableLiveData<>();

    public OcrViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 打开时的页签来自 intent 的 "index"，默认识别IP
     */
    public void loadFromIntent(Intent intent) {
        indexData.setValue(intent == null ? INDEX_IP : intent.getIntExtra("index", INDEX_IP));
    }

    @Override
    public void onRequestError(@NonNull String s, @NonNull RTBRequestException e) {

    }

    @Override
    public void onRequestSuccess(@NonNull String s, Object data) {

    }
}
