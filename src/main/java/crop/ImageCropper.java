/*
 * Sends the source path under the same "imagepath" key that the result uses. The caller's
 * requestCode is how its onActivityResult tells this reply apart.
 */
package crop;

import android.app.Activity;
import android.content.Intent;

import com.zenlanex.ipexplore.user.view.activity.UserHeaderImageCropActivity;

/**
 * Opens the crop screen on a picture. The cropped file's path comes back to the caller's
 * onActivityResult under "imagepath".
 */
public class ImageCropper {

    public static void startCrop(Activity activity, String imagePath, int requestCode) {
        Intent intent = new Intent(activity, UserHeaderImageCropActivity.class);
        intent.putExtra("imagepath", imagePath);
        activity.startActivityForResult(intent, requestCode);
    }
}
