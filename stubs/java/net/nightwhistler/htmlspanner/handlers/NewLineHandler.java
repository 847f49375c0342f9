// Stand-in for HtmlSpanner's NewLineHandler (not served by Maven Central): ends the tag's text
// with the given number of line breaks.
package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

public class NewLineHandler extends TagNodeHandler {
    private final int howMany;

    public NewLineHandler(int howMany) {
        this.howMany = howMany;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        for (int i = 0; i < howMany; i++) {
            builder.append('\n');
        }
    }
}
