/*
 * Reads camera hardware data and turns it into rough megapixel numbers. The two id lookups scan
 * the legacy Camera API for the first back- or front-facing index. getCameraMegapixels picks its
 * path by API level: up to 21 it opens one legacy camera and takes its largest picture size; above
 * that it uses getCameraPixelScore, which sums the largest JPEG output size of every camera2
 * device. Both paths divide pixel counts by 10000.
 */
package com.zenlanex.netrequest.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.List;

public class CameraUtils {
  public static final int CAMERA_BACK = 0;
  public static final int CAMERA_FRONT = 1;
  public static final int CAMERA_NONE = 2;

  public static int getBackCameraId() {
    int numberOfCameras = Camera.getNumberOfCameras();
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    for (int i = 0; i < numberOfCameras; i++) {
      Camera.getCameraInfo(i, cameraInfo);
      if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        return i;
      }
    }

    // No index matched the requested facing, so the sentinel CAMERA_NONE is returned.
    return CAMERA_NONE;
  }

  public static int getFrontCameraId() {
    int numberOfCameras = Camera.getNumberOfCameras();
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    for (int i = 0; i < numberOfCameras; i++) {
      Camera.getCameraInfo(i, cameraInfo);
      if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        return i;
      }
    }

    return CAMERA_NONE;
  }


  public static int getCameraPixelScore(Context context){
    CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    // A CameraAccessException from any call in the loop ends it and returns the sum gathered so
    // far.
    int score = 0;
    try {
      String[] cameraIds = cameraManager.getCameraIdList();
      for (String cameraId : cameraIds) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
          try {
          cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
            @Override
            public void onOpened(@NonNull CameraDevice camera) {

            }

            @Override
            public void onDisconnected(@NonNull CameraDevice camera) {

            }

            @Override
            public void onError(@NonNull CameraDevice camera, int error) {

            }
          }, new Handler());
          } catch (SecurityException e) {
            // 未授予相机权限时无法打开，继续读取摄像头参数
          }
        }
        // 单个摄像头读取失败时按固定分值计，继续统计其余摄像头
        try {
          CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
          StreamConfigurationMap sizeMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
          if (sizeMap != null) {
            Size[] sizes = sizeMap.getOutputSizes(ImageFormat.JPEG);
            if (sizes != null && sizes.length > 0) {
              // Keeps the size with the greatest width times height; on a tie the earlier size
              // stays.
              Size largest = sizes[0];
              for (Size size : sizes) {
                if (largest.getWidth() * largest.getHeight() < size.getHeight() * size.getWidth()) {
                  largest = size;
                }
              }
              // Integer division; for example, a largest size of 4000x3000 is 12,000,000 pixels
              // and adds 1200.
              score = score + largest.getWidth() * largest.getHeight() / 10000;
            }
          }
        } catch (RuntimeException e) {
          // This assigns rather than adds, so the sum so far is replaced by 1500 and later cameras
          // add to that.
          score = 1500;
        }
      }
    }catch (CameraAccessException e){
      e.printStackTrace();
    }catch (NullPointerException e){
    }
    return score;
  }


  @SuppressWarnings("deprecation")
  public static String getCameraMegapixels(int id,Context context) {
    if("H8296".equals(DeviceUtils.getModel())){
      return "1900";
    }
    // API 21 and lower use the given legacy index. Higher levels ignore id and return the sum for
    // all cameras.
    if (Build.VERSION.SDK_INT<= 21) {
      if (id == CAMERA_NONE) {
        return "无";
      }
      Camera c = Camera.open(id);
      Camera.Parameters cParams = c.getParameters();
      cParams.set("camera-id", 1);
      List<Camera.Size> supportedPicSize = cParams.getSupportedPictureSizes();

      // 取得摄像头支持的分辨率,选择一个较大的分辨率
      if (supportedPicSize != null) {
        // rate holds heights and size holds widths, index by index, so rate[i] * size[i] is that
        // size's pixel count.
        int[] rate = new int[supportedPicSize.size()], size = new int[supportedPicSize.size()];
        int maxRate = 0;
        for (int i = 0; i < supportedPicSize.size(); i++) {
          Camera.Size resolution = supportedPicSize.get(i);
          int length = resolution.height;
          int width = resolution.width;
          //长度和宽度赋值
          rate[i] = length;
          size[i] = width;
        }
        //最大像素
        if (size.length > 0 && rate.length > 0) {
          for (int i = 0; i < size.length; i++) {
            // Example: sizes 1920x1080 and 3264x2448 give 2,073,600 and 7,990,272, so maxRate ends
            // at 7,990,272 and the result is "799".
            maxRate = maxRate < size[i] * rate[i] ? size[i] * rate[i] : maxRate;
          }
        }
        c.release();
        return String.valueOf((maxRate / 10000));
      }
    }else{
        return  getCameraPixelScore(context)+ "";
    }
    // Reached only when the legacy path gets a null picture-size list.
    return "无";
  }

  /**
   * 得到最大值
   */
  public static int getMaxValue(int[] array) {
    // An empty array throws ArrayIndexOutOfBoundsException here.
    int max = array[0];
    for (int i = 0; i < array.length; i++) {
      if (max < array[i]) {
        max = array[i];
      }
    }
    return max;
  }
}
