/*
 * Plays a downloaded video from a local path given in the intent extras, with an Aliyun player
 * view. initViews sets the title, loads the source with autoplay on, and notes the start time. The
 * player's "more" button opens a dialog whose sliders change window brightness and volume.
 * onResume and onStop forward to the player. onDestroy posts a study record with the seconds since
 * start, then destroys the player.
 */
package com.project.courses.activitys;

import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.view.choice.AlivcShowMoreDialog;
import com.aliyun.vodplayerview.view.more.ShowMoreView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.model.LzyResponse;
import com.project.courses.R;

import app.courses.callback2.BrightnessSeekListener;
import app.courses.callback2.PlayerJsonCallback;
import app.courses.callback2.VolumeSeekListener;
import app.user.AppPreferences;

/**
 * 离线播放: plays a downloaded video from its save path (extras path, title, courseId, type). The
 * player's "more" panel sets brightness and volume; leaving the page records the study time.
 */
public class MyPlayerActivity extends BaseActivity {

    /**
     * These three views are assigned by MyPlayerActivity_ViewBinding; initViews relies on them
     * already being set.
     */
    public AliyunVodPlayerView mAliyunVodPlayerView;
    public ImageView iv_back;
    public TextView tv_title;
    public AlivcShowMoreDialog moreDialog;
    /**
     * Wall-clock milliseconds taken when the source is loaded; onDestroy measures the study time
     * from here.
     */
    public long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_my_player;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        tv_title.setText(getIntent().getStringExtra("title"));
        UrlSource source = new UrlSource();
        // Extra path is used as the URI of the local source. If it is missing, null is passed on.
        source.setUri(getIntent().getStringExtra("path"));
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setTitle(getIntent().getStringExtra("title"));
        mAliyunVodPlayerView.setLocalSource(source);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        // A new ShowMoreView and dialog are built on every click; moreDialog keeps only the latest
        // one.
        mAliyunVodPlayerView.setOnShowMoreClickListener(() -> {
            ShowMoreView showMoreView = new ShowMoreView(this);
            showMoreView.setOnLightSeekChangeListener(new BrightnessSeekListener(this));
            showMoreView.setOnVoiceSeekChangeListener(new VolumeSeekListener(this));
            moreDialog = new AlivcShowMoreDialog(this);
            moreDialog.setContentView(showMoreView);
            moreDialog.show();
        });
    }

    /** Sets the window's brightness (0-100). */
    public static void applyBrightness(MyPlayerActivity activity, int progress) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Maps slider progress to the 0–1 brightness range: 50 gives 0.5f and 100 gives 1.0f. The
        // new attributes take effect only when written back on the next line.
        attributes.screenBrightness = progress / 100f;
        activity.getWindow().setAttributes(attributes);
    }

    /** 返回 */
    public void onClick() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAliyunVodPlayerView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mAliyunVodPlayerView.onStop();
    }

    @Override
    public void onDestroy() {
        // Sent before the player is destroyed. studytime is whole seconds by long division: 95,400
        // ms gives 95. A missing courseId sends "0".
        OkGo.<LzyResponse<Object>>post(UrlPaths.addUserStudyRecord)
                .params("userid", AppPreferences.getUserId())
                .params("type", getIntent().getStringExtra("type"))
                .params("dataId", String.valueOf(getIntent().getIntExtra("courseId", 0)))
                .params("name", getIntent().getStringExtra("title"))
                .params("studytime", (System.currentTimeMillis() - startTime) / 1000)
                .execute(new PlayerJsonCallback(this));
        mAliyunVodPlayerView.onDestroy();
        super.onDestroy();
    }
}
