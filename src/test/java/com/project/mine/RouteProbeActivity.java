package com.project.mine;

import android.app.Activity;

/**
 * Stands, in a test, for a screen that is not in the build yet: the test routes that screen's
 * ARouter path here (MineTestSupport.probeRoute), so the started intent shows the path was taken
 * with its extras.
 */
public class RouteProbeActivity extends Activity {
}
