/*
 * Passes brightness seek-bar moves from the player's more-options panel to the MyPlayerActivity it
 * was built with. Each progress value goes first to the activity's static applyBrightness and
 * then, when the player view exists, to that view; start and stop touches do nothing.
 */
package app.courses.callback2;

import android.widget.SeekBar;

import com.aliyun.vodplayerview.view.more.ShowMoreView;
import com.project.courses.activitys.MyPlayerActivity;

public class BrightnessSeekListener implements ShowMoreView.OnLightSeekChangeListener {

    public final MyPlayerActivity activity;

    public BrightnessSeekListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SeekBar seekBar) {

    }

    @Override
    public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
        MyPlayerActivity.applyBrightness(activity, progress);
        // Only the player-view call is guarded; applyBrightness above runs even while the view is
        // still null.
        if (activity.mAliyunVodPlayerView != null) {
            // 设置屏幕亮度
            activity.mAliyunVodPlayerView.setScreenBrightness(progress);
        }
    }

    @Override
    public void onStop(SeekBar seekBar) {

    }
}
