/*
 * Applies inline CSS from one chosen HTML tag to the text that Html.fromHtml builds. handleTag
 * records the output length at the opening tag and gathers the element's attributes by reflection
 * into styleMap. At the closing tag it parses the style attribute and spans the text in between
 * with background color, text color and font size. styleMap and spanStart belong to the instance
 * and are reset only at closing tags, so one handler serves one parse at a time, and nested tags
 * of the same name share a start.
 */
package com.zenlanex.ipexplore.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

public class HtmlColorTagHandler implements Html.TagHandler {
    private final String tagName;
    private final Context context;
    private final HashMap<String, String> styleMap = new HashMap<String, String>();
    private int spanStart = 0;

    public HtmlColorTagHandler(String tagName, Context context) {
        this.tagName = tagName;
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The tag name is matched case-insensitively; other tags are ignored.
        if (tagName.equalsIgnoreCase(tag)) {
            // Read at opening and closing tags alike; entries build up in styleMap until the clear
            // after the closing tag applies them.
            readAttributes(xmlReader);
            if (opening) {
                markSpanStart(output);
            } else {
                applyStyleOnEnd(output);
                styleMap.clear();
            }
        }
    }

    /**
     * The span runs from the length saved at the opening tag to the current length, covering the
     * text emitted since then.
     */
    private void applyStyleOnEnd(Editable output) {
        int spanEnd = output.length();
        String styleAttr = styleMap.get("style");
        if (!TextUtils.isEmpty(styleAttr) && styleAttr != null) {
            applySpanStyle(spanStart, spanEnd, output, styleAttr);
        }
    }

    /**
     * Splits the style on ';' and then ':' into trimmed name-value pairs, so "color: red;
     * font-size:14px" gives color=red and font-size=14px. Pieces without exactly one colon are
     * dropped, and names match case-sensitively. Each property has its own try, so a bad value
     * skips only that span.
     */
    private void applySpanStyle(int spanStart, int spanEnd, Editable output, String styleAttr) {
        String[] styles = styleAttr.split(";");
        Map<String, String> attrMap = new HashMap<>();
        for (String style:styles){
            String[] attrs = style.split(":");
            if (attrs.length ==2){
                attrMap.put(attrs[0].trim(),attrs[1].trim());
            }
        }
        //背景色
        String bgColor = attrMap.get("background-color");
        if (!TextUtils.isEmpty(bgColor) && bgColor != null) {
            try {
                // rgb() values become #RRGGBB before Color.parseColor. An rgba() value keeps
                // "rgba(" after the replace, so parseInt fails and the catch skips that span.
                if (bgColor.startsWith("rgb")){
                    // Components are separated by commas, with or without spaces: "rgb(255, 8, 0)"
                    // and "rgb(255,8,0)" both become #ff0800.
                    String[] items = bgColor.replace("rgb(", "").replace(")", "").split(",\\s*");
                    int redD = Integer.parseInt(items[0]);
                    int greenD = Integer.parseInt(items[1]);
                    int blueD = Integer.parseInt(items[2]);
                    bgColor = toHexColor(redD,greenD,blueD);
                }
                output.setSpan(new BackgroundColorSpan(Color.parseColor(bgColor)), spanStart, spanEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //前景色
        String bColor = attrMap.get("color");
        Log.d("request","st"+bColor);
        if (!TextUtils.isEmpty(bColor) && bColor != null) {
            try {
                if (bColor.startsWith("rgb")){
                    String[] items = bColor.replace("rgb(", "").replace(")", "").split(",\\s*");
                    int redD = Integer.parseInt(items[0]);
                    int greenD = Integer.parseInt(items[1]);
                    int blueD = Integer.parseInt(items[2]);
                    bColor = toHexColor(redD,greenD,blueD);
                }
                Log.d("request","se"+bColor);
                output.setSpan(new ForegroundColorSpan(Color.parseColor(bColor)), spanStart, spanEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String fcolor = attrMap.get("font-size");
        if (!TextUtils.isEmpty(fcolor) && fcolor != null) {
            // The px value is treated as sp: "14px" splits to "14" and, at scaledDensity 2.0,
            // becomes 28 px. "14" without a unit also parses, while "1.5px" fails parseInt and
            // sets no span.
            String size = fcolor.split("px")[0];
            try {
                int pxs = spToPx(context,Integer.parseInt(size));
                output.setSpan(new AbsoluteSizeSpan(pxs), spanStart, spanEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get all attributes of current tag
     *
     * @param xmlReader xmlReader
     */
    private void readAttributes(XMLReader xmlReader) {
        try {
            // Reads private fields of the reader that Html.fromHtml supplies; if any field is
            // missing, the exception is swallowed and styleMap keeps its current entries.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element != null) {
                Field attsField = element.getClass().getDeclaredField("theAtts");
                attsField.setAccessible(true);
                Object atts = attsField.get(element);
                if (atts != null) {
                    Field dataField = atts.getClass().getDeclaredField("data");
                    dataField.setAccessible(true);
                    String[] data = (String[]) dataField.get(atts);
                    Field lengthField = atts.getClass().getDeclaredField("length");
                    lengthField.setAccessible(true);
                    Object length = lengthField.get(atts);
                    int len = length == null ? 0 : ((Integer) length).intValue();

                    for (int i = 0; i < len; i++) {
                        if (data != null) {
                            // Attributes sit in a flat array of five strings each; slot 1 is used
                            // as the name and slot 4 as the value, so attribute i reads data[5i+1]
                            // and data[5i+4].
                            styleMap.put(data[(i * 5) + 1], data[(i * 5) + 4]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Just ignore this exception
        }
    }


    private void markSpanStart(Editable output) {
        // A later opening tag of the same name overwrites this start.
        spanStart = output.length();
    }

    /**
     * Only one-digit values are padded, so inputs in 0..255 always give two hex digits.
     */
    private static String padHexByte(String hexByte) {
        if (hexByte.length() == 1) {
            return '0' + hexByte;
        } else {
            return hexByte;
        }
    }

    /**
     * Example: (10, 200, 5) gives "a", "c8" and "5", padded to "#0ac805".
     */
    private static String toHexColor(int r, int g, int b) {
        String rHex = Integer.toHexString(r);
        String gHex = Integer.toHexString(g);
        String bHex = Integer.toHexString(b);
        String color ="#"+
                padHexByte(rHex) +
                     padHexByte(gHex) +
               padHexByte(bHex);
        return color;
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: 14 sp at scale 1.75 is 24.5, plus 0.5 gives 25.
     */
    private static int spToPx(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
