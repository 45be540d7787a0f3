/*
 * On a touch-down outside the listed views, hides the focused view's soft keyboard and passes a
 * back press to the emotion keyboard. It acts only on ACTION_DOWN, so an activity's touch dispatch
 * can hand it every event of a gesture. The other two public methods are further names for the
 * same call.
 */
package com.project.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;

import java.util.List;

/**
 * 触摸输入区以外时收起软键盘和表情面板
 */
public class DisplayUtils {

    public static void hideInputOnTouchOutside(Activity activity, MotionEvent ev, List<View> excludeViews, EmotionKeyboard emotionKeyboard) {
        // Only the first event of a gesture counts, so moves and lifts never trigger hiding a
        // second time.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        if (excludeViews != null) {
            for (View view : excludeViews) {
                // A touch inside any excluded view, such as the input box or its buttons, leaves
                // both keyboards as they are. Null entries are skipped.
                if (view != null && isTouchInView(view, ev)) {
                    return;
                }
            }
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            // The keyboard is hidden only when some view holds focus, because its window token is
            // needed.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        if (emotionKeyboard != null) {
            emotionKeyboard.onBackPressed();
        }
    }

    public static void hideSoftInputOnTouch(Activity activity, MotionEvent ev, List<View> excludeViews, EmotionKeyboard emotionKeyboard) {
        hideInputOnTouchOutside(activity, ev, excludeViews, emotionKeyboard);
    }

    public static void hideSoftInputOnTouchOutside(Activity activity, MotionEvent ev, List<View> excludeViews, EmotionKeyboard emotionKeyboard) {
        hideInputOnTouchOutside(activity, ev, excludeViews, emotionKeyboard);
    }

    private static boolean isTouchInView(View view, MotionEvent ev) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // The raw float coordinates are truncated to whole pixels. Rect.contains includes the left
        // and top edges but not the right and bottom ones.
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
