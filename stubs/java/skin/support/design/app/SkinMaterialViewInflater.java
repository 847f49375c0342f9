// Stand-in for skin-support's SkinMaterialViewInflater (skin-support-design, not served by Maven
// Central). It has no skinnable Material widgets to offer, so every tag is left to AppCompat; the app's
// own views re-read their skin resources in applySkin.
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
