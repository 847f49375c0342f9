// Stand-in for skin-support's SkinCompatConstraintLayout (skin-support-constraint-layout, not
// served by Maven Central): a ConstraintLayout whose colour background follows the loaded skin.
package skin.support.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatConstraintLayout extends ConstraintLayout implements SkinCompatSupportable {
    private int backgroundResId;

    public SkinCompatConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        backgroundResId = a.getResourceId(0, 0);
        a.recycle();
        applySkin();
    }

    @Override
    public void applySkin() {
        // Only colour backgrounds are re-read; skin-support's background helper also swaps
        // drawable backgrounds.
        if (backgroundResId != 0 && "color".equals(getResources().getResourceTypeName(backgroundResId))) {
            setBackgroundColor(SkinCompatResources.getColor(getContext(), backgroundResId));
        }
    }
}
