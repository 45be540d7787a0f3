/*
 * A TimerTask that hides the soft keyboard for a given activity when it runs.
 */
package app.user;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 隐藏软键盘的定时任务。
 */
public final class HideKeyboardTask extends TimerTask {
    public final Activity activity;

    public HideKeyboardTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token identifies the activity's window. Flag 0 adds no
        // condition, so the keyboard is hidden however it was shown.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
