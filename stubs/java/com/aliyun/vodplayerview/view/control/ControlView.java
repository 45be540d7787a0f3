// Stand-in for the Aliyun player view kit's control bar (not served): a plain layout with the
// click listener types passed to AliyunVodPlayerView.
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.widget.RelativeLayout;

public class ControlView extends RelativeLayout {
    public interface OnShowHearBackClickListener {
        void showHearBack();
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public ControlView(Context context) {
        super(context);
    }
}
