package app.ui.statusbar;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/** 状态栏着色 (KitKat 半透明状态栏下的着色层) */
public class StatusBarHelper extends SystemBarTintManager {
    public StatusBarHelper(Activity activity) {
        super(activity);
    }
}
