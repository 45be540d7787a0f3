/*
 * Shows a full-screen dimmed popup over the activity that reports login information. When a last
 * login time is given, it shows the current time, the last login time, the device and the login
 * method. Otherwise it shows an alternate panel. The back key and the caller's listener on
 * tv_middle are the exits wired here.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.base.R;
import com.project.base.utils.DataUtils;

public class LoginInfoPopup extends PopupWindow {
    /**
     * Context must be an Activity because of the cast when showing. mode must be non-null when
     * lastlogintime is non-null, since mode.equals on null throws NullPointerException.
     */
    public LoginInfoPopup(Context context,Long lastlogintime,String devicename,String mode, View.OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.pop_textone, null);
        TextView tv_pop_time = (TextView) view.findViewById(R.id.tv_pop_time);
        TextView tv_pop_login_time = (TextView) view.findViewById(R.id.tv_pop_login_time);
        TextView tv_pop_login_deveice = (TextView) view.findViewById(R.id.tv_pop_login_deveice);
        TextView tv_pop_login_fangshi = (TextView) view.findViewById(R.id.tv_pop_login_fangshi);
        TextView tv_middle = (TextView) view.findViewById(R.id.tv_middle);
        LinearLayout ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);
        LinearLayout ll_2 = (LinearLayout) view.findViewById(R.id.ll_2);

        // A non-null time selects the detail panel ll_1; null selects ll_2 and leaves the other
        // fields unset.
        if(lastlogintime!=null){
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            tv_pop_time.setText(DataUtils.getCurrentTime());
            tv_pop_login_time.setText(DataUtils.formatTime(lastlogintime));
            tv_pop_login_deveice.setText(devicename);
            // "1" shows one-tap login and "2" phone number with password; any other value,
            // including an empty string, shows phone number with verification code.
            if (mode.equals("1")){
                tv_pop_login_fangshi.setText("一键登录");
            }else if (mode.equals("2")){
                tv_pop_login_fangshi.setText("手机号密码");
            }else {
                tv_pop_login_fangshi.setText("手机号验证码");
            }
        }else{
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);
        }
        // The listener returns true for every event with the back key code, down and up alike, so
        // each one calls dismiss and is consumed.
        view.setOnKeyListener(
                (v, i, keyEvent) -> {
                    if (i == KeyEvent.KEYCODE_BACK) {
                        this.dismiss();
                        return true;
                    }
                    return false;
                });
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(0x99000000));
        this.setFocusable(true);
        // The root view must be focusable in touch mode to receive key events at all, so without
        // this the back key listener would never run.
        view.setFocusableInTouchMode(true);
        this.setOutsideTouchable(false);
        this.setContentView(view);
        // Anchored to the activity's decor view, so the popup centers over the whole window, not
        // over a single child view.
        this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        this.update();
        // Attached after showing; dismissing on tap is left to the caller's listener.
        tv_middle.setOnClickListener(onClickListener);
    }

}
