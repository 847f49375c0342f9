package com.zenlanex.ipexplore.home.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import net.nightwhistler.htmlspanner.c_2;
import net.nightwhistler.htmlspanner.spans.FontFamilySpan;

import org.htmlcleaner.TagNode;

/**
 *字体标签处理器
 */
public class FontFamilyTagHandler extends c_2 {
    @Override
    public void e(TagNode node,SpannableStringBuilder builder, int start, int end) {
        // When a FontFamilySpan already covers the range, the new span copies its values so the
        // earlier settings carry over; otherwise the handler default is used.
        FontFamilySpan oldSpan = c(builder,start,end);
        FontFamilySpan span = null;
        if(null != oldSpan){
            span = new FontFamilySpan(oldSpan.b());
            span.e(oldSpan.c());
        }else{
            span = new FontFamilySpan(this.d().f());
        }
        // e(true) is set on both paths before the span is attached.
        span.e(true);
        builder.setSpan(span,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
