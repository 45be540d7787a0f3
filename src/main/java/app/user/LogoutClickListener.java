/*
 * Logs the user out on click. It resets the login flag, token and user id, removes the "login"
 * key, clears stored preferences and sets the first-app flag to false. It then starts
 * LaunchActivity in a fresh task and finishes all tracked activities.
 */
package app.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.project.base.activity.LaunchActivity;
import com.project.base.utils.AppManager;

/**
 * 退出登录：清除用户数据并返回启动页。
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final Context context;

    public LogoutClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The instance is created and discarded; only the static methods are used after it.
        new UserPrefs(context);
        UserPrefs.setLoginState(false);
        UserPrefs.setToken("");
        UserPrefs.setUserId("");
        UserPrefs.removeKey("login");
        UserPrefs.clear(context);
        // This runs after clear, so the first-app flag stays false afterwards.
        UserPrefs.setIsFirstApp(false);
        Intent intent = new Intent(context, LaunchActivity.class);
        // CLEAR_TASK with NEW_TASK removes the existing back stack, so Back cannot return to
        // logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        AppManager.finishAll();
    }
}
