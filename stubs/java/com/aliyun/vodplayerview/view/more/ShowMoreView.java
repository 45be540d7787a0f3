// Stand-in for the Aliyun player view kit's "more" panel (not served): a plain layout with the
// seek listener types the app implements, with a brightness and a volume bar that report to them.
package com.aliyun.vodplayerview.view.more;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Only the two bars exist here; the kit's panel is inflated from a layout that holds further
 * playback options.
 */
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

    public final SeekBar lightBar;
    public final SeekBar voiceBar;

    public ShowMoreView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        lightBar = new SeekBar(context);
        voiceBar = new SeekBar(context);
        addView(lightBar);
        addView(voiceBar);
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        lightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                listener.onProgress(bar, progress, fromUser);
            }

            public void onStartTrackingTouch(SeekBar bar) {
                listener.onStart(bar);
            }

            public void onStopTrackingTouch(SeekBar bar) {
                listener.onStop(bar);
            }
        });
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        voiceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                listener.onProgress(bar, progress, fromUser);
            }

            public void onStartTrackingTouch(SeekBar bar) {
                listener.onStart(bar);
            }

            public void onStopTrackingTouch(SeekBar bar) {
                listener.onStop(bar);
            }
        });
    }
}
