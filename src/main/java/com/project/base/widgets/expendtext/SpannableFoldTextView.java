/*
 * A TextView that starts capped at FOLD_LINES lines; each click switches between no line limit and
 * that cap.
 */
package com.project.base.widgets.expendtext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的长文本：收起时显示前几行，点一下展开或收起
 */
public class SpannableFoldTextView extends AppCompatTextView {
    public static final int FOLD_LINES = 4;
    public boolean expanded;

    public SpannableFoldTextView(Context context) {
        this(context, null);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE works as "no line limit".
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLD_LINES);
        });
    }
}
