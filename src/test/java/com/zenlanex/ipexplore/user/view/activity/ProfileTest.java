package com.zenlanex.ipexplore.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.StandIn;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.ocr.utils.OcrStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.ApiServer;

/**
 * Edit profile (album, crop), feedback with photos, settings rows, account cancellation.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** The device's media store, holding the pictures a test puts there. */
    public static class Gallery extends ContentProvider {
        /**
         * Absolute file paths, one row each in this order, so album index 0 is a.jpg (400×300) and
         * index 1 is b.jpg (300×500); static because Robolectric creates the provider instance
         * from the class, and reset in every setUp.
         */
        static String[] paths = {};

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever uri, projection, selection or order is asked for, the cursor has the single
            // DATA column and lists every path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.pointAppAtServer();
        // The photos go under the app's external files dir; mkdirs comes first because ImageIO
        // does not create the folder.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        Gallery.paths = new String[]{photo(dir, "a.jpg", 400, 300), photo(dir, "b.jpg", 300, 500)};
        // Registered after the paths are set, so media store queries on this authority reach
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    private static String photo(File dir, String name, int w, int h) throws Exception {
        File file = new File(dir, name);
        // A blank RGB image of the given width and height, written as JPEG.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getAbsolutePath();
    }

    /** A returning user starts the app and taps this entry of the home drawer. */
    private static Activity fromDrawer(String phone, String entry) {
        StandIn.signIn(phone);
        return StandIn.fromDrawer(entry);
    }

    /** Opens the album the app asked for and taps its picture at index. */
    private static void pickFromAlbum(int index) {
        Activity album = StandIn.next();
        // The album screen's ids come from com.zenlanex.album.R, not the app's R.
        RecyclerView grid = album.findViewById(com.zenlanex.album.R.id.recycler_view);
        // More than index children means the tile at index is laid out; index 1 needs two tiles.
        StandIn.waitUntil("the album's pictures", () -> grid.getChildCount() > index);
        grid.getChildAt(index).performClick();
    }

    private static String toast() {
        // Fails with a NullPointerException when no toast exists yet, and always reads the latest
        // toast, so an older text stays until a new toast replaces it.
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void renameWithCroppedAvatarFromAlbum() throws Exception {
        Activity modify = fromDrawer("13800000020", "编辑资料");
        EditText nick = modify.findViewById(R.id.etNick);
        assertEquals("用户0020", nick.getText().toString());

        modify.findViewById(R.id.llImageUser).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum).performClick();
        pickFromAlbum(1);
        // After the album pick the app asks for the crop screen; the test starts it from the
        // recorded intent.
        Intent cropRequest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity crop = StandIn.start(cropRequest);
        // Keeps submit from running before the crop view holds the picked image.
        StandIn.waitUntil("the picture to load", () -> ((ImageView) crop.findViewById(R.id.image_view)).getDrawable() != null);
        crop.findViewById(R.id.tv_submit).performClick();
        // The crop screen hands back the saved file's path as the imagepath extra; a non-empty
        // file shows the crop was written.
        assertTrue(new File(shadowOf(crop).getResultIntent().getStringExtra("imagepath")).length() > 0);
        // Delivers the crop result to the edit screen through its onActivityResult, the way the
        // new avatar reaches it before submit.
        shadowOf(modify).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // An empty name is sent and the server's refusal is shown; the screen stays.
        nick.setText("");
        modify.findViewById(R.id.btnSubmit).performClick();
        StandIn.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("昵称不能为空", toast());
        assertFalse(modify.isFinishing());

        Thread.sleep(1000); // past ClickFilter's double-click window
        nick.setText("新名字");
        modify.findViewById(R.id.btnSubmit).performClick();
        // The screen finishing is the sign that the server accepted the update.
        StandIn.waitUntil("the update", modify::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("新名字", AppPrefs.getUserDetail().getUserName());
        // The avatar path kept in AppPrefs is relative to the server's url; fetching it shows the
        // cropped upload is served back.
        okhttp3.Response avatar = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + AppPrefs.getUserDetail().getUserAvater()).build()).execute();
        assertTrue(avatar.body().bytes().length > 0);
    }

    @Test
    public void cameraPhotoGoesToCropOnceAllowed() {
        Activity modify = fromDrawer("13800000022", "编辑资料");
        modify.findViewById(R.id.llImageUser).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTakePhoto).performClick();
        // Confirms the dialog that the take-photo choice leaves showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // Without the camera permission it is asked for, and no camera opens.
        assertEquals(Manifest.permission.CAMERA, shadowOf(modify).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records a permission request as a started activity with this action, so the
        // next started intent is the request, not a camera.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // Granted on the shadow application, so the same taps now get past the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        modify.findViewById(R.id.llImageUser).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTakePhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file name the app expects under OcrStorage.imageDir is the last segment of the
        // EXTRA_OUTPUT uri; the file itself is never written here.
        File taken = new File(OcrStorage.imageDir, output.getLastPathSegment());
        // The result carries no data intent, so the crop request can only take its path from what
        // the app chose for EXTRA_OUTPUT.
        shadowOf(modify).receiveResult(capture, Activity.RESULT_OK, null);
        Intent cropRequest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserHeaderImageCropActivity.class.getName(), cropRequest.getComponent().getClassName());
        assertEquals(taken.getAbsolutePath(), cropRequest.getStringExtra("imagepath"));
    }

    @Test
    public void feedbackWithTwoPhotos() {
        fromDrawer("13800000021", "设置").findViewById(R.id.flFeedBack).performClick();
        Activity feedback = StandIn.next();
        TextView count = feedback.findViewById(R.id.tvImageSelectNum);
        assertEquals("0/3", count.getText().toString());
        RecyclerView images = feedback.findViewById(R.id.imageSelectList);
        // Before any photo the list holds only the add tile, at index 0.
        StandIn.waitUntil("the add tile", () -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();
        pickFromAlbum(0);
        // The wait also needs no started activity left queued on the shadow application before the
        // next tap opens the album again.
        StandIn.waitUntil("the first photo", () -> images.getChildCount() == 1 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        images.getChildAt(0).performClick();
        pickFromAlbum(1);
        StandIn.waitUntil("the second photo", () -> images.getChildCount() == 2);
        assertEquals("2/3", count.getText().toString());

        RecyclerView types = feedback.findViewById(R.id.feedTypeList);
        StandIn.waitUntil("the feedback types", () -> types.getChildCount() > 2);
        // The third type is the one the server later records as 问题反馈.
        types.getChildAt(2).performClick();
        TextView submit = feedback.findViewById(R.id.tv_submit_feedback);
        submit.performClick();
        // Read with no wait: an empty description is refused on the device before any request.
        assertEquals("请填写反馈内容", toast());
        ((EditText) feedback.findViewById(R.id.et_desc_feedback)).setText("地图加载慢");
        submit.performClick();
        StandIn.waitUntil("the success panel", () -> feedback.findViewById(R.id.view).getVisibility() == View.VISIBLE);
        // The last feedback the server recorded is the one just sent; both picked photos went
        // along as its images.
        Map<String, Object> sent = server.feedbacks().get(server.feedbacks().size() - 1);
        assertEquals("13800000021", sent.get("phone"));
        assertEquals("问题反馈", sent.get("type"));
        assertEquals("地图加载慢", sent.get("content"));
        assertEquals(2, ((List<?>) sent.get("images")).size());
    }

    @Test
    public void eachSettingsRowOpens() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tile.bin");
        // A 2048-byte cache file, which the settings row shows as 2048 / 1024 = 2.0KB.
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        Activity settings = fromDrawer("13800000024", "设置");
        TextView size = settings.findViewById(R.id.tvClear);
        assertEquals("2.0KB", size.getText().toString());
        settings.findViewById(R.id.flClear).performClick();
        // Clearing deletes the file and the size text drops to 0.0B.
        StandIn.waitUntil("the cache cleared", () -> "0.0B".equals(size.getText().toString()));
        assertFalse(cached.exists());

        // The server now offers version 99 named 9.9.0, so the version row finds an update and
        // names it in a dialog.
        server.setLatestVersion(99, "9.9.0", new byte[]{1}, false, "修复问题");
        settings.findViewById(R.id.flVersion).performClick();
        StandIn.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本9.9.0") != null);
        ShadowDialog.getLatestDialog().dismiss();
        settings.findViewById(R.id.flCallUs).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zenlanex.ipexplore.user.view.SettingConnectDialog);

        int[] rows = {R.id.flUserRule, R.id.flPrivacy, R.id.flPayRules};
        String[] pages = {"用户协议", "隐私政策", "付费规则"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The short class name may carry a package prefix; removing everything up to the last
            // dot leaves the simple name, e.g. .home.HomeWebActivity gives HomeWebActivity.
            assertEquals("HomeWebActivity", page.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // Each row opens the same web screen, told apart by the title of the NavTarget in its
            // web extra.
            assertEquals(pages[i], ((com.zenlanex.ipexplore.app.model.NavTarget) page.getSerializableExtra("web")).getTitle());
        }
    }

    @Test
    public void cancelAccountWithIssuedCode() {
        fromDrawer("13800000023", "设置").findViewById(R.id.flAccoutCancel).performClick();
        // Tapping the continue text in the confirmation dialog opens the cancellation screen.
        StandIn.tap(StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续注销"));
        Activity cancel = StandIn.next();
        // The code exists on the server and the resend button is disabled, so the request went
        // out.
        StandIn.waitUntil("the code", () -> server.lastSmsCode("13800000023") != null
                && !((TextView) cancel.findViewById(R.id.tvResetCode)).isEnabled());
        EditText code = cancel.findViewById(R.id.etSmscode);
        TextView confirm = cancel.findViewById(R.id.btnSubmit);
        code.setText("12");
        confirm.performClick();
        // A too-short code is refused on the device, before the server is asked.
        assertEquals("请输入验证码", toast());
        String issued = server.lastSmsCode("13800000023");
        // Picks a code that always differs from the issued one.
        code.setText(issued.equals("0000") ? "1111" : "0000");
        confirm.performClick();
        // Waited for, since the previous toast's text stays the latest until the server's refusal
        // replaces it.
        StandIn.waitUntil("the refusal", () -> "验证码错误".equals(toast()));
        code.setText(issued);
        confirm.performClick();
        // The right code ends the account: the login screen opens and AppPrefs no longer reports a
        // login.
        assertEquals("LoginActivity", StandIn.next().getClass().getSimpleName());
        assertFalse(AppPrefs.isLogin());
    }
}
