/*
 * When run, resets the content view's LinearLayout weight to 1. The cast requires the content
 * view's layout params to be LinearLayout.LayoutParams, or a ClassCastException is thrown.
 */
package app.base.ui.widgets.emotionkeyboard;

import android.widget.LinearLayout;

import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;

/** 面板和软键盘换好之后放开内容区: 权重回到 1, 内容区重新随剩余空间伸缩. */
public class ShowPanelRunnable implements Runnable {
    public final EmotionKeyboard keyboard;

    public ShowPanelRunnable(EmotionKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void run() {
        ((LinearLayout.LayoutParams) EmotionKeyboard.getContentView(keyboard).getLayoutParams()).weight = 1.0f;
    }
}
