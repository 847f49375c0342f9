// Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served by Maven Central): turns
// HTML into a Spannable. Android's own Html parser does the work; each tag that has a registered
// handler is renamed so that Android passes it on, and its handler gets the tag's node (with its
// attributes) and the range of text it covers.
package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import org.htmlcleaner.TagNode;
import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlSpanner {
    private static final String PREFIX = "htmlspanner";
    private static final Pattern ATTRIBUTE =
            Pattern.compile("([\\w:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))");

    /**
     * Starts empty, so tags without a registered handler are styled by Android's Html parser
     * alone; HtmlSpanner itself registers its own handlers for the common tags when it is built.
     */
    private final Map<String, TagNodeHandler> handlers = new HashMap<>();
    private final FontFamily defaultFont = new FontFamily(Typeface.SANS_SERIF);

    public void registerHandler(String tagName, TagNodeHandler handler) {
        handlers.put(tagName.toLowerCase(Locale.ROOT), handler);
        handler.spanner = this;
    }

    public FontFamily getDefaultFont() {
        return defaultFont;
    }

    public Spannable fromHtml(String html) {
        Queue<TagNode> nodes = new LinkedList<>();
        String source = html;
        for (String tag : handlers.keySet()) {
            source = rename(source, tag, nodes);
        }
        // Inside an explicit body, the parser keeps to the end tags of the renamed (unknown) tags;
        // at the top level it would close them only at the end.
        Spanned spanned = Html.fromHtml("<body>" + source + "</body>", Html.FROM_HTML_MODE_LEGACY, null,
                new Handlers(nodes));
        return spanned instanceof Spannable ? (Spannable) spanned : new SpannableStringBuilder(spanned);
    }

    /**
     * Renames the tag to PREFIX + tag, which Android does not know, and queues one node per
     * opening tag in document order.
     */
    private static String rename(String html, String tag, Queue<TagNode> nodes) {
        Matcher m = Pattern.compile("<(/?)" + Pattern.quote(tag) + "(?=[\\s/>])([^>]*)>",
                Pattern.CASE_INSENSITIVE).matcher(html);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            if (m.group(1).isEmpty()) {
                TagNode node = new TagNode(tag);
                Matcher a = ATTRIBUTE.matcher(m.group(2));
                while (a.find()) {
                    String value = a.group(3) != null ? a.group(3) : a.group(4) != null ? a.group(4) : a.group(5);
                    node.addAttribute(a.group(1).toLowerCase(Locale.ROOT), value);
                }
                nodes.add(node);
            }
            m.appendReplacement(out, Matcher.quoteReplacement("<" + m.group(1) + PREFIX + tag + m.group(2) + ">"));
        }
        m.appendTail(out);
        return out.toString();
    }

    private class Handlers implements Html.TagHandler {
        private final Queue<TagNode> pending;
        private final Map<String, Deque<Object[]>> open = new HashMap<>();

        Handlers(Queue<TagNode> pending) {
            this.pending = pending;
        }

        @Override
        public void handleTag(boolean opening, String name, Editable output, XMLReader reader) {
            String lower = name.toLowerCase(Locale.ROOT);
            if (!lower.startsWith(PREFIX)) {
                return;
            }
            String tag = lower.substring(PREFIX.length());
            TagNodeHandler handler = handlers.get(tag);
            if (handler == null) {
                return;
            }
            Deque<Object[]> stack = open.computeIfAbsent(tag, k -> new ArrayDeque<>());
            if (opening) {
                TagNode node = nextNode(tag);
                stack.push(new Object[]{node, output.length()});
            } else if (!stack.isEmpty()) {
                Object[] entry = stack.pop();
                handler.handleTagNode((TagNode) entry[0], (SpannableStringBuilder) output,
                        (Integer) entry[1], output.length());
            }
        }

        private TagNode nextNode(String tag) {
            for (TagNode node : pending) {
                if (node.getName().equals(tag)) {
                    pending.remove(node);
                    return node;
                }
            }
            return new TagNode(tag);
        }
    }
}
