package com.zenlanex.ipexplore.ocr.utils;

import okhttp3.MultipartBody;

import request.Body;
import app.request.Endpoint;

/**
 * 功能描述：上传图片识别IP，图片在 multipart 的 "ocrImage" 部分
 */
@Endpoint(url = "ocrImage")
public class OcrImageRequest {
    private MultipartBody imageBody;

    @Body
    public MultipartBody getImageBody() {
        return imageBody;
    }

    public void setImageBody(MultipartBody imageBody) {
        this.imageBody = imageBody;
    }
}
