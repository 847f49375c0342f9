// Stand-in for skin-support's SkinAppCompatViewInflater (skin-support-appcompat, not served by Maven
// Central). It has no skinnable AppCompat widgets to offer, so every tag is left to AppCompat; the app's
// own views re-read their skin resources in applySkin.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
