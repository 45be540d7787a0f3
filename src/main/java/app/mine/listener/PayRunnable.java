/*
 * Runs the blocking Alipay payV2 call for one order string, so it belongs on a background thread.
 * It posts the returned result map as a what=1 message to the activity's handler, where the
 * outcome is processed.
 */
package app.mine.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.project.mine.activity.MineApplyCreditActivity;

import java.util.Map;

public class PayRunnable implements Runnable {
    public final MineApplyCreditActivity activity;
    public final String orderInfo;

    public PayRunnable(MineApplyCreditActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        /**
         * 调用支付接口，获取支付结果。
         */
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;

        MineApplyCreditActivity.getHandler(activity).sendMessage(msg);
    }
}
