// Stand-in for the Aliyun player view kit's "more" panel (not served): a plain layout with the
// seek listener types the app implements.
package com.aliyun.vodplayerview.view.more;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ShowMoreView extends LinearLayout {
    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public ShowMoreView(Context context) {
        super(context);
    }
}
