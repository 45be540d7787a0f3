/*
 * A TimerTask that, when it runs, toggles the soft keyboard for the given activity.
 */
package app.user;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 切换软键盘显示状态的定时任务。
 */
public final class ToggleKeyboardTask extends TimerTask {
    public final Activity activity;

    public ToggleKeyboardTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A show flag of 0 adds no condition to showing. HIDE_NOT_ALWAYS lets the toggle hide a
        // keyboard unless it was forced open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
