/*
 * When run, asks the keyboard's InputMethodManager to show the soft keyboard for its EditText with
 * no flags. As a Runnable, the request can be posted to run later.
 */
package app.base.ui.widgets.emotionkeyboard;

import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;

/** 弹出软键盘, 输入到绑定的输入框. */
public class ShowSoftInputRunnable implements Runnable {
    public final EmotionKeyboard keyboard;

    public ShowSoftInputRunnable(EmotionKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void run() {
        EmotionKeyboard.getInputMethodManager(keyboard).showSoftInput(EmotionKeyboard.getEditText(keyboard), 0);
    }
}
