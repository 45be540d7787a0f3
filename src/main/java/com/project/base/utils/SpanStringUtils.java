/*
 * Turns possibly null message text into a SpannableString for a TextView; createSpannedText only
 * delegates to getSpanContent, so both give the same result for the same arguments.
 */
package com.project.base.utils;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

/** 带 [表情] 标记的文字 */
public class SpanStringUtils {
    public static SpannableString getSpanContent(int type, Context context, TextView textView, String content) {
        // Null content becomes an empty span.
        return new SpannableString(content == null ? "" : content);
    }

    public static SpannableString createSpannedText(int type, Context context, TextView textView, String content) {
        return getSpanContent(type, context, textView, content);
    }
}
