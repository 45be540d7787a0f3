// Stand-in for the Polyv live watch screen (not served): no live player is built; the screen only
// says the live service is unavailable. instance is the screen while it exists, as callers expect.
package com.easefun.polyv.cloudclassdemo.watch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PolyvCloudClassHomeActivity extends Activity {
    public static PolyvCloudClassHomeActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("Polyv live service unavailable");
        setContentView(message);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
