/*
 * On finger-up while the emotion panel is showing, fixes the content height, calls
 * doSetPanelVisible with true and queues the delayed release. These are the same three steps
 * ToggleClickListener takes when the panel is open.
 */
package app.base.ui.widgets.emotionkeyboard;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;

/** 点输入框时若表情面板开着: 先定住内容区高度, 收起面板换成软键盘, 稍后放开内容区. */
public class EditTextTouchListener implements View.OnTouchListener {
    public final EmotionKeyboard keyboard;

    public EditTextTouchListener(EmotionKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP counts, so one tap runs the sequence once and move events are ignored.
        // With the panel hidden, the touch passes through untouched.
        if (event.getAction() == MotionEvent.ACTION_UP && EmotionKeyboard.getPanelView(keyboard).isShown()) {
            EmotionKeyboard.doFixContentHeight(keyboard);
            EmotionKeyboard.doSetPanelVisible(keyboard, true);
            EmotionKeyboard.doShowPanelDelayed(keyboard);
        }
        // 不消费, 输入框照常处理点击
        return false;
    }
}
