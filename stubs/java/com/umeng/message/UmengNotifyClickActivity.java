// Stand-in for the Umeng push SDK (not served): a plain Activity base class; onMessage is never
// called because no push message arrives on this device.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {
    public void onMessage(Intent intent) {
    }
}
