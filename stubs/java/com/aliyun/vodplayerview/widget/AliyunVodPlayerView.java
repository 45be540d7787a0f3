// Stand-in for the Aliyun player view kit's player view (not served): a plain FrameLayout that
// shows the cover image and keeps the values it is given. No video is played: it never prepares,
// reports position and duration 0, and reports no error (no caller waits for one).
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.IPlayer;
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

    private final ImageView coverView;
    private VidAuth authInfo;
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
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCoverResource(int resId) {
        coverView.setImageResource(resId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMarqueePlaying(boolean playing, String text) {
        marqueePlaying = playing;
        marqueeText = text;
    }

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

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        onShowMoreClickListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        onScreenBrightnessListener = listener;
    }

    public void setOnShowHearClickListener(ControlView.OnShowHearBackClickListener listener) {
        onShowHearBackClickListener = listener;
    }

    /** Duration in milliseconds; 0, as nothing is ever prepared. */
    public int getDuration() {
        return 0;
    }

    /** Position in milliseconds; 0, as nothing plays. */
    public long getCurrentPostion() {
        return 0;
    }

    public boolean isPlaying() {
        return false;
    }

    public void realySeekToFunction(int position) {
    }

    public void pause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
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
