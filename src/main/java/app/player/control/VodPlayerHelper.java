/*
 * Helper for an activity hosting an Aliyun VOD player view. One instance resizes the player for
 * the activity's current orientation, and three static nested listeners are handed to the player
 * to handle network loss, the more button and brightness swipes. Each one keeps only a weak
 * reference to the activity, so once the activity has been collected they return without acting.
 * Call adjustLayoutForOrientation after the orientation changes, once the player view has layout
 * params.
 */
package app.player.control;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.project.base.utils.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * What the video screens share about their player: its size for the screen's orientation (16:9
 * under the title in portrait, the whole screen in landscape) and the player's network, "more"
 * and brightness listeners.
 */
public class VodPlayerHelper {
    /**
     * A weak reference, so the helper does not keep a finished activity in memory.
     */
    public final WeakReference<Activity> activityRef;
    public final AliyunVodPlayerView playerView;

    public VodPlayerHelper(Activity activity, AliyunVodPlayerView playerView) {
        this.activityRef = new WeakReference<>(activity);
        this.playerView = playerView;
    }

    /** Sizes the player for the current orientation and shows or hides the status bar to match. */
    public void adjustLayoutForOrientation() {
        Activity activity = activityRef.get();
        // Returns without change when the activity has been collected or no player was given.
        if (activity == null || playerView == null) {
            return;
        }
        ViewGroup.LayoutParams params = playerView.getLayoutParams();
        // Params are null until the view has been given some, usually by being added to a parent;
        // nothing is resized then.
        if (params == null) {
            return;
        }
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height is 9/16 of the screen width, with integer division: a width of 1080 px
            // gives 9720 / 16 = 607 px.
            params.height = ScreenUtils.getWidth(activity) * 9 / 16;
        } else {
            // Landscape and any orientation value other than portrait land here: the status bar is
            // hidden and the player fills its parent.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Setting the params back makes the view lay itself out again at the new size.
        playerView.setLayoutParams(params);
    }

    /** Tells the user when the network drops while a video plays. */
    public static class NetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        public final WeakReference<Activity> activityRef;

        public NetConnectedListener(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
        }

        @Override
        public void onNetUnConnected() {
            // The toast shows only while the activity still exists.
            if (activityRef.get() != null) {
                ToastUtils.showText("网络已断开");
            }
        }
    }

    /** The player's "more" button: its settings are not offered on these screens yet. */
    public static class ShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        public final WeakReference<Activity> activityRef;

        public ShowMoreClickListener(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            if (activityRef.get() != null) {
                // Only a toast appears while the activity exists; the button opens nothing.
                ToastUtils.showText("优化中");
            }
        }
    }

    /** Brightness swipes on the player set the window's brightness (0-100). */
    public static class ScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        public final WeakReference<Activity> activityRef;

        public ScreenBrightnessListener(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // screenBrightness expects 0 to 1, so the 0-100 value is scaled: 45 becomes 0.45.
            attributes.screenBrightness = brightness / 100f;
            // The window applies the change only after its attributes are set back.
            activity.getWindow().setAttributes(attributes);
        }
    }
}
