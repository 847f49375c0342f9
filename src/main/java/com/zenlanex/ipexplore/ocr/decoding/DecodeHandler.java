/*
 * Runs frame-by-frame scanning in two modes. A preview-start message asks the camera for a frame
 * when preview succeeded: always in barcode mode, and in OCR mode only when arg1 is 1. The frame
 * arrives as a decode message, is rotated and processed on RxJava's single background thread, and
 * its result reaches the activity on the main thread. In barcode mode a frame with no code posts a
 * restart message, which asks for another frame and autofocus, so scanning retries until something
 * decodes. OCR mode just renders the crop to a bitmap and emits it.
 */
package com.zenlanex.ipexplore.ocr.decoding;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.ReaderException;
import com.zenlanex.ipexplore.ocr.OcrActivity;
import com.zenlanex.ipexplore.ocr.camera.CameraManager;
import com.zenlanex.ipexplore.ocr.camera.CroppedYuvSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Hashtable;
import java.util.Vector;

public final class DecodeHandler extends Handler {

    private static final String TAG = DecodeHandler.class.getSimpleName();

    /**
     * One reader is shared by all frames; its hints are set once below.
     */
    private final MultiFormatReader reader;
    private final Hashtable<DecodeHintType, Object> decodeHints;
    private final OcrActivity activity;

    /**
     * Chooses the decoding path in decodeFrame and the frame request in restartPreview and
     * handleMessage.
     */
    private boolean barcodeMode = false;

    public DecodeHandler(OcrActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;

        this.decodeHints = new Hashtable<>(4);
        // Null or empty formats fall back to the defaults in a new Vector, so the caller's Vector
        // is not changed.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.addAll(DecodeFormatManager.DEFAULT_FORMATS);
        }

        this.decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        // The character-set hint is added only when one is given.
        if (characterSet != null) {
            this.decodeHints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }

        reader = new MultiFormatReader();
        // decodeWithState later reuses these hints without setting them again for each frame.
        reader.setHints(this.decodeHints);

    }

    /**
     * Decode a preview frame with RxJava and hand the result to the activity
     *
     * @param data   preview frame data
     * @param width  frame width (message.arg1)
     * @param height frame height (message.arg2)
     */
    private void decodeInBackground(final byte[] data, final int width, final int height) {

        //解析; width and height are swapped because the frame gets rotated by 90 degrees
        Observable.<DecodeResult>create(emitter -> decodeFrame(data, height, width, emitter))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DecodeResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DecodeResult decodeResult) {
                        // Barcode results carry only result and OCR results carry only bitmap, so
                        // the activity gets null for the other.
                        activity.onDecodeResult(decodeResult.result, decodeResult.bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by decodeFrame end here and are only logged.
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Runs on the single background thread, since the Observable is subscribed there. width and
     * height are the sizes of the rotated frame, so they are the preview's arg2 and arg1.
     */
    private void decodeFrame(byte[] data, int width, int height, ObservableEmitter<DecodeResult> emitter) throws Exception {

        //Rotate frame data; width and height are the sizes of the rotated frame
        byte[] rotatedData = new byte[data.length];
        // Rotates 90 degrees clockwise: source pixel (x,y) of the height-wide frame lands at
        // column width-1-y, row x. For a 4x2 frame, the top-left pixel becomes the top-right pixel
        // of the 2x4 result. Only the first width*height bytes are moved, and the rest of
        // rotatedData stays zero.
        for (int y = 0; y < width; y++) {
            for (int x = 0; x < height; x++)
                rotatedData[x * width + width - y - 1] = data[x + y * height];
        }

        DecodeResult decodeResult;
        if (barcodeMode) {

            //Barcode
            CroppedYuvSource source = CameraManager.get().buildBarcodeSource(rotatedData, width, height);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
            Result rawResult = null;

            try {
                // Uses the hints set in the constructor.
                rawResult = reader.decodeWithState(binaryBitmap);
            } catch (ReaderException re) {
                //no result in this frame
            } finally {
                // The reader is reset after every attempt, whether it succeeded or not.
                reader.reset();
            }

            // Only a decoded code is emitted, and its bitmap stays null.
            if (rawResult != null) {
                decodeResult = new DecodeResult();
                decodeResult.result = rawResult;
                emitter.onNext(decodeResult);
            } else {
                // Nothing is emitted for this frame; a new frame is requested on the handler's thread.
                sendEmptyMessage(DecodeMessages.MSG_RESTART_PREVIEW);
            }

        } else {

            //OCR Bitmap
            CroppedYuvSource source = CameraManager.get().buildOcrSource(rotatedData, width, height);
            // Every OCR frame is emitted; no recognition happens here, and result stays null.
            decodeResult = new DecodeResult();
            decodeResult.bitmap = source.renderBitmap();
            emitter.onNext(decodeResult);
        }
    }


    /**
     * In barcode mode a frame is requested directly; both modes also request autofocus, which
     * reports back to this handler as MSG_PREVIEW_START.
     */
    private void restartPreview() {
        if (barcodeMode) {
            CameraManager.get().requestPreviewFrame(this, DecodeMessages.MSG_DECODE);
        }

        CameraManager.get().requestAutoFocus(this, DecodeMessages.MSG_PREVIEW_START);
    }

    public boolean isBarcodeMode() {
        return this.barcodeMode;
    }

    public void stopDecoding() {
        CameraManager.get().stopPreview();
        // Pending MSG_QUIT messages are dropped so none of them requests another frame after the
        // stop.
        removeMessages(DecodeMessages.MSG_QUIT);
    }

    @Override
    public void handleMessage(Message message) {

        Log.d(TAG, message.what + ">>" + message.arg1 + ">>" + barcodeMode);

        switch (message.what) {
            case DecodeMessages.MSG_PREVIEW_START:

                // obj must be a Boolean; a null obj would throw when it is unboxed.
                boolean previewOK = (boolean) message.obj;
                int focusMode = message.arg1;
                if (previewOK) {
                    if (barcodeMode) {
                        CameraManager.get().requestPreviewFrame(this, DecodeMessages.MSG_DECODE);
                    } else {
                        //只有合适的Focus_Mode才自动去分析
                        if (focusMode == 1) {
                            CameraManager.get().requestPreviewFrame(this, DecodeMessages.MSG_DECODE);
                        }
                    }
                }
                break;

            case DecodeMessages.MSG_DECODE:

                // arg1 and arg2 are the camera resolution's x and y as sent by
                // PreviewFrameCallback, and obj holds the frame bytes.
                decodeInBackground((byte[]) message.obj, message.arg1, message.arg2);
                break;

            case DecodeMessages.MSG_RESTART_PREVIEW:

                restartPreview();
                break;

            case DecodeMessages.MSG_QUIT:
                // This case requests another preview frame.
                CameraManager.get().requestPreviewFrame(this, DecodeMessages.MSG_DECODE);
                break;

            case DecodeMessages.MSG_RETURN_RESULT:

                Log.d(TAG, "Got return scan result message");
                break;
        }

    }

    /**
     * The mode is stored first, so restartPreview takes the branch for the new mode after the
     * preview is restarted.
     */
    public void setBarcodeMode(boolean mode) {
        this.barcodeMode = mode;

        //Restart preview
        if (CameraManager.get().isPreviewing()) {
            CameraManager.get().stopPreview();
        }

        CameraManager.get().startPreview();
        restartPreview();
    }
}
