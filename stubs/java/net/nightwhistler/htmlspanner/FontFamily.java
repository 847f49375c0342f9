// Stand-in for HtmlSpanner's FontFamily (not served by Maven Central): a named typeface.
package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;

public class FontFamily {
    private final Typeface typeface;

    public FontFamily(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getDefaultTypeface() {
        return typeface;
    }
}
