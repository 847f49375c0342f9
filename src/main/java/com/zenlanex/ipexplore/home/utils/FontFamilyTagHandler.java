/*
 * Handles an HTML tag by making its text bold: it attaches a new font-family span over the tag's
 * range, based on any span already there or on the spanner's default font.
 */
package com.zenlanex.ipexplore.home.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.htmlspanner.spans.FontFamilySpan;

import org.htmlcleaner.TagNode;

/**
 *字体标签处理器
 */
public class FontFamilyTagHandler extends TagNodeHandler {
    @Override
    public void handleTagNode(TagNode node,SpannableStringBuilder builder, int start, int end) {
        FontFamilySpan oldSpan = getFontFamilySpan(builder,start,end);
        FontFamilySpan span = null;
        if(null != oldSpan){
            span = new FontFamilySpan(oldSpan.getFontFamily());
            span.setBold(oldSpan.isBold());
            span.setItalic(oldSpan.isItalic());
        }else{
            // No existing span covers the range, so the spanner's default font is the base.
            span = new FontFamilySpan(this.getSpanner().getDefaultFont());
        }
        // Set after the copy, so the text is bold even when the copied span was not, while the
        // italic flag is kept.
        span.setBold(true);
        builder.setSpan(span,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
