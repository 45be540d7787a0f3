/*
 * Picks one of three paths from panel and soft-keyboard visibility. The two paths that swap panel
 * and keyboard fix the content height first and end with doShowPanelDelayed.
 */
package app.base.ui.widgets.emotionkeyboard;

import android.view.View;

import com.project.base.widgets.emotionkeyboardview.EmotionKeyboard;

/** 表情按钮: 面板开着就换回软键盘, 关着就打开面板(软键盘开着时先定住内容区高度, 免得跳动). */
public class ToggleClickListener implements View.OnClickListener {
    public final EmotionKeyboard keyboard;

    public ToggleClickListener(EmotionKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        if (EmotionKeyboard.getPanelView(keyboard).isShown()) {
            EmotionKeyboard.doFixContentHeight(keyboard);
            EmotionKeyboard.doSetPanelVisible(keyboard, true);
            EmotionKeyboard.doShowPanelDelayed(keyboard);
        } else if (EmotionKeyboard.checkSoftInputVisible(keyboard)) {
            EmotionKeyboard.doFixContentHeight(keyboard);
            EmotionKeyboard.doShowPanel(keyboard);
            EmotionKeyboard.doShowPanelDelayed(keyboard);
        } else {
            // Nothing is showing, so no height is pinned and no delayed release is queued.
            EmotionKeyboard.doShowPanel(keyboard);
        }
    }
}
