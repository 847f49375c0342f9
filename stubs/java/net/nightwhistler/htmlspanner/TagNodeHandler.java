// Stand-in for HtmlSpanner's TagNodeHandler (not served by Maven Central): handles one tag, given
// its node and the range of text it covers.
package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.spans.FontFamilySpan;

import org.htmlcleaner.TagNode;

public abstract class TagNodeHandler {
    HtmlSpanner spanner;

    /** The spanner this handler was registered with. */
    public HtmlSpanner getSpanner() {
        return spanner;
    }

    public abstract void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end);

    /** The innermost FontFamilySpan over the range, or null. */
    public FontFamilySpan getFontFamilySpan(SpannableStringBuilder builder, int start, int end) {
        FontFamilySpan[] spans = builder.getSpans(start, end, FontFamilySpan.class);
        return spans.length > 0 ? spans[spans.length - 1] : null;
    }
}
