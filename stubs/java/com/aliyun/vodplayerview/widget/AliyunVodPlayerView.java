// Stand-in for the Aliyun player view kit's player view (not served): a plain FrameLayout that
// shows the cover image and keeps the values it is given. No video is decoded: once it has a play
// auth and auto-play is on, it reports prepared for a clip of STAND_IN_DURATION ms, then advances
// its position by one second per second of main-looper time (reporting InfoCode.CurrentPosition)
// until the end, where it reports completion. It reports no error (no caller waits for one).
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.view.control.ControlView;

public class AliyunVodPlayerView extends FrameLayout {
    public enum PlayViewType {
        ImageBack, ImageSmallMore
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType, ImageView imageView);
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    /** The length every stand-in clip has, in milliseconds. */
    public static final int STAND_IN_DURATION = 30000;

    private final ImageView coverView;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private boolean prepared;
    private boolean playing;
    private long position;
    private IPlayer.OnCompletionListener onCompletionListener;
    private VidAuth authInfo;
    private UrlSource localSource;
    private boolean autoPlay;
    private String title;
    private boolean marqueePlaying;
    private String marqueeText;
    private float currentVolume;
    private int screenBrightness;
    private boolean seekBarTouchable = true;
    private boolean hearBackVisible;
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnInfoListener onInfoListener;
    private NetConnectedListener netConnectedListener;
    private OnPlayerViewClickListener onPlayerViewClickListener;
    private ControlView.OnShowMoreClickListener onShowMoreClickListener;
    private OnScreenBrightnessListener onScreenBrightnessListener;
    private ControlView.OnShowHearBackClickListener onShowHearBackClickListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAuthInfo(VidAuth authInfo) {
        this.authInfo = authInfo;
        clock.removeCallbacks(tick);
        prepared = false;
        playing = false;
        position = 0;
        if (autoPlay) {
            clock.post(this::prepare);
        }
    }

    /** A downloaded file: played as a play-auth source is. */
    public void setLocalSource(UrlSource source) {
        localSource = source;
        setAuthInfo(null);
    }

    public UrlSource getLocalSource() {
        return localSource;
    }

    public VidAuth getAuthInfo() {
        return authInfo;
    }

    private void prepare() {
        prepared = true;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        start();
    }

    public void start() {
        if (prepared && !playing && position < STAND_IN_DURATION) {
            playing = true;
            clock.postDelayed(tick, 1000);
        }
    }

    private void tick() {
        if (!playing) {
            return;
        }
        position = Math.min(STAND_IN_DURATION, position + 1000);
        if (onInfoListener != null) {
            onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
        }
        if (position >= STAND_IN_DURATION) {
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        } else {
            clock.postDelayed(tick, 1000);
        }
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCoverResource(int resId) {
        coverView.setImageResource(resId);
    }

    /**
     * This setter and the marquee one only store their values; the kit's view shows the title and
     * marquee text on screen.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMarqueePlaying(boolean playing, String text) {
        marqueePlaying = playing;
        marqueeText = text;
    }

    /**
     * Volume and brightness are only stored; the kit's view applies them to its player and the
     * screen.
     */
    public void setCurrentVolume(float volume) {
        currentVolume = volume;
    }

    public void setScreenBrightness(int brightness) {
        screenBrightness = brightness;
    }

    public void isSeekBarTouchViews(boolean touchable) {
        seekBarTouchable = touchable;
    }

    public void setVisHearBack() {
        hearBackVisible = true;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        netConnectedListener = listener;
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        onPlayerViewClickListener = listener;
    }

    /**
     * The click listeners set here are stored but never called, while the kit's view calls them
     * when its buttons are tapped.
     */
    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        onShowMoreClickListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        onScreenBrightnessListener = listener;
    }

    public void setOnShowHearClickListener(ControlView.OnShowHearBackClickListener listener) {
        onShowHearBackClickListener = listener;
    }

    /** Duration in milliseconds; 0 until prepared. */
    public int getDuration() {
        return prepared ? STAND_IN_DURATION : 0;
    }

    /** Position in milliseconds. */
    public long getCurrentPostion() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Only sets the clamped position that the next tick counts from; the kit's view seeks its
     * player.
     */
    public void realySeekToFunction(int position) {
        this.position = Math.max(0, Math.min(STAND_IN_DURATION, position));
    }

    public void pause() {
        playing = false;
        clock.removeCallbacks(tick);
    }

    public void onResume() {
        if (autoPlay) {
            start();
        }
    }

    public void onStop() {
        pause();
    }

    public void onDestroy() {
        pause();
        prepared = false;
    }

    /**
     * There is no full-screen mode to leave, so keys are never taken here: returns true, which
     * callers read as "go on with the activity's own handling".
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
