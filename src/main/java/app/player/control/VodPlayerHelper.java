package app.player.control;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.project.base.utils.ToastUtils;

/**
 * Player screen helper shared by the playback and group-video screens: network changes, the
 * "more" button, screen brightness and the player's size by orientation.
 */
public class VodPlayerHelper {
    public final Activity activity;
    public final AliyunVodPlayerView playerView;

    public VodPlayerHelper(Activity activity, AliyunVodPlayerView playerView) {
        this.activity = activity;
        this.playerView = playerView;
    }

    /**
     * Portrait: the player takes a 16:9 strip at the top; landscape: the whole screen.
     */
    public void adjustLayoutForOrientation() {
        ViewGroup.LayoutParams params = playerView.getLayoutParams();
        if (params == null) {
            return;
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.height = width * 9 / 16;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        playerView.setLayoutParams(params);
    }

    public static class NetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        public final Activity activity;

        public NetConnectedListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
        }

        @Override
        public void onNetUnConnected() {
            ToastUtils.showText("网络未连接");
        }
    }

    public static class ShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        public final Activity activity;

        public ShowMoreClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void showMore() {
        }
    }

    public static class ScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        public final Activity activity;

        public ScreenBrightnessListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onScreenBrightness(int brightness) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness / 100f;
            activity.getWindow().setAttributes(lp);
        }
    }
}
