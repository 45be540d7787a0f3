/*
 * Receives the Alipay outcome on the given looper's thread. Message code 1 carries the raw result
 * map, which is wrapped in PayResult and split into status and result text. These are handed to
 * the activity, and then the apply button is re-enabled.
 */
package app.mine.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.project.base.bean.PayResult;
import com.project.mine.activity.MineApplyCreditActivity;

import java.util.Map;

public class PayResultHandler extends Handler {
    public final MineApplyCreditActivity activity;

    public PayResultHandler(MineApplyCreditActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String result = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                MineApplyCreditActivity.handleAlipayResult(activity, resultStatus, result);
                activity.btnApply.setEnabled(true);
                break;
        }
    }
}
