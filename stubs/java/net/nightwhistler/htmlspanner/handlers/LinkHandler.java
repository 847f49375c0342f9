// Stand-in for HtmlSpanner's LinkHandler (not served by Maven Central): makes the tag's text a
// link to its href.
package net.nightwhistler.htmlspanner.handlers;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

public class LinkHandler extends TagNodeHandler {
    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        String href = node.getAttributeByName("href");
        if (href != null) {
            builder.setSpan(new URLSpan(href), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
