/*
 * Drives the app from launch through home's scan button, the permission dialog and the system
 * permission prompt to OcrCameraActivity, then hands JPEG frames straight to CameraView.analyze
 * through the Photo ImageProxy. One test photographs rendered text: a port alone must bring up the
 * no-IP toast and keep the camera open, while an IPv4 plus an IPv6 line must open IPInputActivity
 * showing both. The other reads a login QR code from the ApiServer, confirms it in
 * QrCodeResultActivity and expects the server to record PHONE for that login. setUp must run
 * first, because openCamera waits for the scan permission it grants.
 */
package com.zenlanex.ipexplore.ocr2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.view.activity.IPInputActivity;
import com.zenlanex.ipexplore.ocr.QrCodeResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.qrcode.QrCodeUtil;
import standin.ApiServer;
import standin.BlockFont;

/**
 * From the app's start: home's scan button, the camera permission prompt, then photos
 * that the host camera (a stand-in: CameraX gets no frames under Robolectric) hands to the camera
 * view's analyzer as CameraX would.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrCameraActivityTest {

    /**
     * The signed-in account; the login test expects the server to record exactly this number
     * against the scanned login.
     */
    private static final String PHONE = "13700001111";
    private ApiServer server;

    @Before
    public void setUp() {
        // The app is pointed at the server before signing in, so the sign-in and every later
        // request go to that server.
        server = StandIn.pointAppAtServer();
        StandIn.signIn(PHONE);
        // These grants make the user detail report getIpScanEnable, which openCamera waits for
        // before tapping the scan button.
        server.grantPermissions(PHONE, "APP_SCAN_IP", "scanCodeDt");
    }

    @Test
    public void photoWithTwoIpsFillsTheInputScreenAndOneWithoutShowsTheNoIpMessage() throws Exception {
        Activity camera = openCamera();

        // "8080" holds no address, so the expected result is the retake toast, not a new screen.
        takePhoto(camera, textPhoto("8080"));
        StandIn.waitUntil("the no-IP message", () -> "未识别到IP地址，请重新拍照".equals(ShadowToast.getTextOfLatestToast()));
        // The camera must stay open after the failure so the second photo can go to the same
        // activity.
        assertTrue(!camera.isFinishing());

        // Two lines, one IPv4 and one IPv6; both must be carried over to the input screen.
        takePhoto(camera, textPhoto("8.8.8.8\n2001:db8::1"));
        Activity input = StandIn.next();
        assertEquals(IPInputActivity.class, input.getClass());
        StandIn.waitUntil("both IPs in the input screen", () -> StandIn.visibleTexts(input).toString().contains("8.8.8.8")
                && StandIn.visibleTexts(input).toString().contains("2001:db8::1"));
    }

    @Test
    public void loginQrCodeLogsTheWebSessionIn() throws Exception {
        Activity camera = openCamera();
        // A code the decoder misses starts nothing; the web page then shows a new one (a few at most).
        String url = null;
        Intent started = null;
        // Each round fetches a fresh login URL, feeds its code, lets the main looper run for 100
        // ms, then checks for a started activity. It stops at the first start or after five codes;
        // if the first two are missed, url keeps the third one, which is the one later checked.
        for (int shown = 0; started == null && shown < 5; shown++) {
            url = server.newScanLoginUrl();
            cameraView(camera).analyze(new Photo(qrPhoto(url)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("no login code was read", started != null);
        // url is reassigned in the loop and so cannot be captured by the lambda below; this final
        // copy can.
        String login = url;

        Activity result = StandIn.start(started);
        assertEquals(QrCodeResultActivity.class, result.getClass());
        // Confirming the login should make the server record PHONE for this URL and then close the
        // confirm screen.
        result.findViewById(R.id.tvLoginStart).performClick();
        StandIn.waitUntil("the web session logged in", () -> PHONE.equals(server.scanLoginPhone(login)));
        StandIn.waitUntil("the confirm screen closed", result::isFinishing);
    }

    /** Start → home → scan button → permission prompt → system grant → camera screen. */
    private Activity openCamera() {
        // Each StandIn.next call takes the activity the previous step started, so the steps must
        // run in this order.
        StandIn.launch();
        Activity home = StandIn.next();
        StandIn.waitUntil("the scan permission in the user detail", () -> AppPrefs.getUserDetail().getIpScanEnable());
        home.findViewById(R.id.ivScan).performClick();
        Activity camera = StandIn.next();
        assertEquals(OcrCameraActivity.class, camera.getClass());
        // 权限说明 → 允许
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // The system's permission screen
        Intent[] prompt = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the one-element array keeps
        // the first non-null result for the assertion that follows.
        StandIn.waitUntil("the permission prompt", () -> (prompt[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt[0].getAction());
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The grant is applied to the application shadow, and the result is then delivered by hand
        // with the request code the activity used, all three permissions reported granted in the
        // same order as asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int code = shadowOf(camera).getLastRequestedPermission().requestCode;
        camera.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The camera view only exists once the grant has been handled, so it is polled for before
        // any photo is taken.
        StandIn.waitUntil("the camera view", () -> camera.findViewById(R.id.camera) != null);
        return camera;
    }

    private static CameraView cameraView(Activity camera) {
        return camera.findViewById(R.id.camera);
    }

    /** The user taps the shutter and the camera sees the photo. */
    private static void takePhoto(Activity camera, byte[] jpeg) throws Exception {
        // The shutter tap and the idle run first, so the click's handlers have finished before the
        // frame reaches the analyzer.
        camera.findViewById(R.id.ivTakePic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cameraView(camera).analyze(new Photo(jpeg));
    }

    /** The login code as the web page shows it: black on white. */
    private static byte[] qrPhoto(String url) throws Exception {
        // createQrCode returns a bitmap whose background pixels are 0 (transparent). JPEG keeps no
        // alpha channel, so those pixels are made opaque white first, leaving a black-on-white
        // code; a JPEG at quality 90 is what the analyzer receives.
        Bitmap qr = QrCodeUtil.createQrCode(url, 300);
        int[] pixels = new int[300 * 300];
        qr.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] == 0 ? 0xFFFFFFFF : pixels[i];
        }
        Bitmap photo = Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /**
     * The text is drawn by BlockFont and written as a JPEG with the desktop ImageIO, because Photo
     * reads its size back with ImageIO.
     */
    private static byte[] textPhoto(String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(BlockFont.render(text, 4), "jpg", out);
        return out.toByteArray();
    }

    /** A JPEG frame, as the host camera delivers it. */
    private static final class Photo implements ImageProxy {
        private final byte[] jpeg;
        private final int width;
        private final int height;
        private Rect crop;

        /**
         * The JPEG is decoded once here only to learn its size. ImageIO.read returns null for data
         * it cannot read, so such bytes fail here with a NullPointerException.
         */
        Photo(byte[] jpeg) throws Exception {
            this.jpeg = jpeg;
            java.awt.image.BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(jpeg));
            this.width = image.getWidth();
            this.height = image.getHeight();
        }

        @Override
        public void close() {
        }

        @NonNull
        @Override
        public Rect getCropRect() {
            // With no crop set, the crop covers the whole frame.
            return crop != null ? crop : new Rect(0, 0, width, height);
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @NonNull
        @Override
        public PlaneProxy[] getPlanes() {
            // There is a single plane whose buffer is the whole compressed JPEG. Both strides are
            // 0 because JPEG bytes have no pixel rows, and each call wraps the array afresh, so
            // reading one buffer never moves the position of the next.
            return new PlaneProxy[]{new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @NonNull
                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(jpeg);
                }
            }};
        }

        @NonNull
        @Override
        public ImageInfo getImageInfo() {
            // An empty tag bundle, timestamp 0 and rotation 0, so the analyzer treats every photo
            // as upright.
            return new ImageInfo() {
                @NonNull
                @Override
                public TagBundle getTagBundle() {
                    return TagBundle.emptyBundle();
                }

                @Override
                public long getTimestamp() {
                    return 0;
                }

                @Override
                public int getRotationDegrees() {
                    return 0;
                }

                @Override
                public void populateExifData(@NonNull ExifData.Builder exifBuilder) {
                }
            };
        }

        @Override
        public Image getImage() {
            // No android.media.Image backs this frame; the analyzer gets its bytes only through
            // getPlanes.
            return null;
        }
    }
}
