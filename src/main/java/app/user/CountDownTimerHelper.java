/*
 * Runs a 60-second countdown on android.os.CountDownTimer and turns each tick into button text for
 * the listener. When time runs out it sends the reset text and then the finish call. Only one
 * timer is alive at a time: start cancels any running one first, and both cancel and onFinish
 * clear the timer field.
 */
package app.user;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * 获取验证码倒计时: 60 秒, 每秒把剩余时间交给监听者, 结束后恢复按钮文字并通知监听者.
 */
public class CountDownTimerHelper {
    /** 倒计时总时长 (毫秒) */
    public static final long TOTAL_TIME = 60 * 1000;

    public interface CountDownListener {
        /** 倒计时结束 */
        void countDownTimerFinish();

        /** 每秒一次, 参数是按钮上显示的文字 */
        void countDownTimerListener(String time);
    }

    public final Context context;
    public final CountDownListener listener;
    public CountDownTimer timer;

    public CountDownTimerHelper(Context context, CountDownListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** 开始倒计时; 正在计时时重新开始 */
    public void start() {
        cancel();
        timer = new CountDownTimer(TOTAL_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up, so the first tick reads 60. For example, 59,990 ms
                // gives (59990+999)/1000 = 60, and 500 ms gives 1.
                listener.countDownTimerListener((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Cleared before the listener calls, so a cancel made from inside them finds
                // nothing to stop.
                timer = null;
                listener.countDownTimerListener("重新获取");
                listener.countDownTimerFinish();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
