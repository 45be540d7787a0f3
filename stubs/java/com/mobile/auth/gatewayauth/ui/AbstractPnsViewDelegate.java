// Stand-in for the Aliyun number-auth SDK (not served): base of the app's auth-page view delegate.
// The one-click auth page is never shown here, so there is no page view to search.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    /** Always null: no auth page view exists on this device. */
    public View findViewById(int id) {
        return null;
    }
}
