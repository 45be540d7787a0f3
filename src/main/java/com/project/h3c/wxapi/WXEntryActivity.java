/*
 * Receives results that WeChat returns to the app, building on the Umeng WeChat callback activity.
 * onCreate passes the launching intent to the WeChat SDK, which calls back onReq or onResp on this
 * activity. On a successful auth response, the returned code is broadcast inside this app's
 * package with action "com.project.channel.wx.login" and extra "code". Denied or cancelled
 * responses show the SDK's error text, and the activity finishes after handling any response.
 */
package com.project.h3c.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.project.base.utils.ToastUtils;
import com.project.h3c.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity  implements IWXAPIEventHandler {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // handleIntent reads the SDK's data from the intent and dispatches it to onReq or onResp
        // here.
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {


        switch (resp.errCode) {
            // Denied and cancelled results are handled the same way. Other error codes show
            // nothing and go straight to finish.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showText(resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showText(resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        //拿到了微信返回的code
                        String code = ((SendAuth.Resp) resp).code;
                        // setPackage limits delivery to receivers inside this app.
                        Intent intent = new Intent("com.project.channel.wx.login");
                        intent.setPackage(getPackageName());
                        intent.putExtra("code", code);
                        sendBroadcast(intent);

                        break;
                }
                break;
        }
        // Finishes whatever the result was, including error codes that show no message.
        finish();
    }
}
