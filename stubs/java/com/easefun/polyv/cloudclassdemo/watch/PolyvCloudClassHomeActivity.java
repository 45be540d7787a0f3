// Stand-in for the Polyv live watch screen (not served): no live player is built; the screen shows
// which room it was opened for (the course name, channel and live status in its bundle) and closes
// with back. instance is the screen while it exists, as callers expect.
package com.easefun.polyv.cloudclassdemo.watch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PolyvCloudClassHomeActivity extends Activity {
    public static PolyvCloudClassHomeActivity instance;
    public TextView room;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        room = new TextView(this);
        room.setGravity(Gravity.CENTER);
        room.setText(extras.getString("courseName") + "\n频道 " + extras.getString("channelid")
                + "\n直播状态 " + extras.getInt("LiveStatus"));
        setContentView(room);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
