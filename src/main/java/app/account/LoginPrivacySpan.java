/*
 * Clickable span on the login screen that opens the web view at index 2 when tapped; the agreement
 * span uses index 1. The text takes the theme color with no underline or shadow.
 */
package app.account;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.project.base.R;
import com.project.base.activity.LoginActivity;

public class LoginPrivacySpan extends ClickableSpan {
    public final LoginActivity activity;

    public LoginPrivacySpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        LoginActivity.openWebViewByIndex(activity, 2);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super sets the default link color and underline first, and the following lines replace
        // both.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.ThemeColor));
        ds.setUnderlineText(false); //去除超链接下划线
        ds.clearShadowLayer();
    }
}
