/*
 * Passes volume seek-bar moves from the player's more-options panel to the activity's player view
 * as a fractional volume; start and stop touches do nothing.
 */
package app.courses.callback2;

import android.widget.SeekBar;

import com.aliyun.vodplayerview.view.more.ShowMoreView;
import com.project.courses.activitys.MyPlayerActivity;

public class VolumeSeekListener implements ShowMoreView.OnVoiceSeekChangeListener {

    public final MyPlayerActivity activity;

    public VolumeSeekListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SeekBar seekBar) {

    }

    @Override
    public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100 as a float, so 50 becomes 0.5f; the player view must already
        // be set, since it is dereferenced without a check.
        activity.mAliyunVodPlayerView.setCurrentVolume(progress / (float) 100);
    }

    @Override
    public void onStop(SeekBar seekBar) {

    }
}
