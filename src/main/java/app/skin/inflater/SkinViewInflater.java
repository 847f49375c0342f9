/*
 * Supplies skin-aware views during layout inflation. Only the full ConstraintLayout class name
 * yields a SkinCompatConstraintLayout; every other name returns null.
 */
package app.skin.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.constraint.SkinCompatConstraintLayout;

public class SkinViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        View view = null;
        // Names are compared exactly, so only the fully qualified class name matches.
        switch (name) {
            case "androidx.constraintlayout.widget.ConstraintLayout":
                view = new SkinCompatConstraintLayout(context, attrs);
                break;
        }
        return view;
    }
}
