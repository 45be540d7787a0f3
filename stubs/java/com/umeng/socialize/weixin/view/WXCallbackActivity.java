// Stand-in for the Umeng share SDK's WeChat callback screen (not served): a plain Activity base
// class for the app's WXEntryActivity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
