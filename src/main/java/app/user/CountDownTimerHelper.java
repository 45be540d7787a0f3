package app.user;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * 验证码倒计时: counts 60 seconds down, reporting each second, then tells the screen it ended.
 */
public class CountDownTimerHelper {

    /** The screen that shows the countdown. */
    public interface CountDownListener {
        void countDownTimerFinish();

        void countDownTimerListener(String leftTime);
    }

    public static final long TOTAL_MILLIS = 60 * 1000L;

    public final Context context;
    public final CountDownListener listener;
    public CountDownTimer timer;

    public CountDownTimerHelper(Context context, CountDownListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.countDownTimerListener(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                listener.countDownTimerListener("重新获取");
                listener.countDownTimerFinish();
            }
        };
        timer.start();
    }
}
