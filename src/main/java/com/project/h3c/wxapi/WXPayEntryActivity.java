/*
 * Receives WeChat payment results and passes them on inside the app. onCreate and onNewIntent both
 * hand the incoming intent to wxApi, which calls onResp. A pay response's errCode is broadcast
 * with action "com.project.channel.wx.pay.result" under extra "resultCode", and the activity
 * finishes after any response.
 */
package com.project.h3c.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	public static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Possible resultCode values that a receiver can compare the broadcast against.
     */
    public static final int SUCCESS = 0;
    public static final int ERR = -1;
    public static final int CANCEL = -2;

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    public IWXAPI wxApi;

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when this activity instance is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        // Only pay responses are broadcast. Any other response type just finishes the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent();
            intent.setAction("com.project.channel.wx.pay.result");
            intent.setPackage(getPackageName());
            // errCode is forwarded unchanged, for example 0 on success or -2 when the user
            // cancels.
            intent.putExtra("resultCode", resp.errCode);
            sendBroadcast(intent);

        }
        finish();
	}
}
