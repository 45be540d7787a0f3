package app.statusbar.tint;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/** 状态栏着色 (KitKat 半透明状态栏下的着色层) */
public class StatusBarHelper extends SystemBarTintManager {
    public StatusBarHelper(Activity activity) {
        super(activity);
    }

    public void setTintEnabled(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }

    public void setTintResource(int res) {
        setStatusBarTintResource(res);
    }
}
