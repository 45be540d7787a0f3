/*
 * Coordinates an emoji panel with the soft keyboard so that the two take turns in the space below
 * an EditText. A keyboard is built with create() and then set up through chained setters; the
 * panel, the content view and the edit text must be set before toggling, because the show and hide
 * steps dereference them. When the panel opens, it is sized to the measured keyboard height, or to
 * the last height stored in SharedPreferences when the keyboard is closed. Listener and runnable
 * classes reach the private steps through the static accessors. The optional VisibilityListener
 * hears about each panel show and hide.
 */
package com.project.base.widgets.emotionkeyboardview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.project.base.utils.LogUtils;

import app.base.ui.widgets.emotionkeyboard.EditTextTouchListener;
import app.base.ui.widgets.emotionkeyboard.ToggleClickListener;
import app.base.ui.widgets.emotionkeyboard.ShowPanelRunnable;
import app.base.ui.widgets.emotionkeyboard.ShowSoftInputRunnable;

public class EmotionKeyboard {
    public static final String TAG = "EmotionKeyboard";

    /**
     * Preference key that holds the last positive keyboard height measured by
     * computeSoftInputHeight.
     */
    public static final String SOFT_INPUT_HEIGHT_KEY = "soft_input_height";

    public SharedPreferences preferences;
    public Activity activity;
    public InputMethodManager inputMethodManager;

    public EditText editText;
    public View contentView;
    public View panelView;
    public VisibilityListener visibilityListener;

    /**
     * Fills in the activity, the input method service and a private preferences file named after
     * TAG. The views are set later by the chained setters.
     */
    public static EmotionKeyboard create(Activity activity) {
        EmotionKeyboard keyboard = new EmotionKeyboard();
        keyboard.activity = activity;
        keyboard.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.preferences = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return keyboard;
    }

    //供外部的监听类访问
    public static View getPanelView(EmotionKeyboard keyboard) {
        return keyboard.panelView;
    }

    public static void doFixContentHeight(EmotionKeyboard keyboard) {
        keyboard.fixContentHeight();
    }

    public static void doShowPanelDelayed(EmotionKeyboard keyboard) {
        keyboard.showPanelDelayed();
    }

    public static EditText getEditText(EmotionKeyboard keyboard) {
        return keyboard.editText;
    }

    public static boolean checkSoftInputVisible(EmotionKeyboard keyboard) {
        return keyboard.isSoftInputVisible();
    }

    public static void doShowPanel(EmotionKeyboard keyboard) {
        keyboard.showPanel();
    }

    public static View getContentView(EmotionKeyboard keyboard) {
        return keyboard.contentView;
    }

    public static InputMethodManager getInputMethodManager(EmotionKeyboard keyboard) {
        return keyboard.inputMethodManager;
    }

    public static void doSetPanelVisible(EmotionKeyboard keyboard, boolean showSoftInput) {
        keyboard.setPanelVisible(showSoftInput);
    }

    /**
     * Returns 787 when no height has been stored yet.
     */
    public int getSavedSoftInputHeight() {
        return preferences.getInt(SOFT_INPUT_HEIGHT_KEY, 787);
    }

    /**
     * Returns true when it consumed the back press by hiding a visible panel; in that case the
     * keyboard is not reopened.
     */
    public boolean onBackPressed() {
        if (panelView != null && panelView.isShown()) {
            setPanelVisible(false);
            return true;
        }
        return false;
    }

    public EmotionKeyboard bindToggleView(View v) {
        v.setOnClickListener(new ToggleClickListener(this));
        return this;
    }

    public EmotionKeyboard setContentView(View v) {
        contentView = v;
        return this;
    }

    public EmotionKeyboard setPanelView(View v) {
        this.panelView = v;
        return this;
    }

    /**
     * Gives the edit text focus right away and attaches the touch listener that coordinates the
     * panel with typing.
     */
    public EmotionKeyboard bindEditText(EditText editText) {
        this.editText = editText;
        editText.requestFocus();
        editText.setOnTouchListener(new EditTextTouchListener(this));
        return this;
    }

    /**
     * Asks for the window to resize for the keyboard and to keep it hidden on entry, then hides
     * any keyboard that is already open.
     */
    public EmotionKeyboard resetInput() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideSoftInput();
        return this;
    }

    /**
     * Pins the content view to its current pixel height and sets its weight to zero, so its size
     * stays fixed while the panel and keyboard swap. The content view must sit in a LinearLayout,
     * or the cast fails.
     */
    private void fixContentHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.height = contentView.getHeight();
        layoutParams.weight = 0.0f;
    }

    /**
     * Measures before hiding the keyboard, since a closed keyboard would measure as 0. A negative
     * reading becomes 0, and 0 falls back to the saved height. For example, a reading of -48
     * becomes 0, and the panel then takes the stored value, or 787 if none is stored.
     */
    private void showPanel() {
        int softInputHeight = computeSoftInputHeight();
        softInputHeight = softInputHeight < 0 ? 0 : softInputHeight;
        if (softInputHeight == 0) {
            softInputHeight = getSavedSoftInputHeight();
        }
        hideSoftInput();
        panelView.getLayoutParams().height = softInputHeight;
        panelView.setVisibility(View.VISIBLE);

        if (visibilityListener != null) {
            visibilityListener.onPanelShown();
        }
    }

    /**
     * Does nothing unless the panel is shown. When showSoftInput is true, the keyboard is reopened
     * after the panel is hidden.
     */
    private void setPanelVisible(boolean showSoftInput) {
        if (panelView.isShown()) {
            panelView.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
            if (visibilityListener != null) {
                visibilityListener.onPanelHidden();
            }
        }
    }

    /**
     * Runs ShowPanelRunnable on the edit text's message queue after 200 ms.
     */
    private void showPanelDelayed() {
        editText.postDelayed(new ShowPanelRunnable(this), 200L);
    }

    /**
     * Restores focus before posting, so the runnable finds a focused edit text.
     */
    private void showSoftInput() {
        editText.requestFocus();
        editText.post(new ShowSoftInputRunnable(this));
    }

    /**
     * 表情面板显示和隐藏的监听
     */
    public void setEmoticonPanelVisibilityChangeListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    /**
     * Real metrics count the system bars and the plain metrics do not, so the gap is the
     * navigation bar height. For example, 1920 real and 1794 usable gives 126.
     */
    @TargetApi(17)
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        }
        return 0;
    }

    /**
     * On API 17 and above, the real height must exceed the usable height by more than 75 px; for
     * example, 1920 against 1794 gives true. On older versions, a device with neither a permanent
     * menu key nor a back key counts as having a bar.
     */
    public boolean hasNavigationBar() {
        boolean hasNav;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (activity).getWindowManager();
            Display d = windowManager.getDefaultDisplay();
            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            hasNav = (realDisplaySize.y - displaySize.y) > 75;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            hasNav = !hasMenuKey && !hasBackKey;
        }
        return hasNav;
    }

    /**
     * Root view height minus the bottom of the visible frame. For example, 1920 - 1080 = 840; on
     * API 20 and above with a 126 px bar this gives 714, which is stored because it is positive.
     * Zero and negative results are never stored.
     */
    private int computeSoftInputHeight() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int softInputHeight = activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
        if (hasNavigationBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // When SDK Level >= 20, the softInputHeight will contain the height of softButtonsBar (if has)
            softInputHeight = softInputHeight - getNavigationBarHeight();
        }
        if (softInputHeight < 0) {
            LogUtils.w("EmotionKeyboard--Warning: value of softInputHeight is below zero!");
        }
        if (softInputHeight > 0) {
            preferences.edit().putInt(SOFT_INPUT_HEIGHT_KEY, softInputHeight).apply();
        }
        return softInputHeight;
    }

    /**
     * Does nothing until bindEditText has run.
     */
    private void hideSoftInput() {
        if (editText != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Any nonzero height counts as visible, negative values included. The measurement also
     * refreshes the stored height.
     */
    private boolean isSoftInputVisible() {
        return computeSoftInputHeight() != 0;
    }

    public interface VisibilityListener {
        void onPanelShown();

        void onPanelHidden();
    }
}
