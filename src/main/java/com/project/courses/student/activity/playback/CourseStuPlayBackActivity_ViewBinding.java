/*
 * Looks up each view of the replay screen inside a root view and stores it in the matching field
 * of a CourseStuPlayBackActivity, then sets a click listener on three of those views, each
 * listener built with this binding and the activity. The binding keeps the activity and those
 * three views so that unbind() can later null every field and detach the listeners. The activity's
 * view fields are only filled between construction and unbind().
 */
package com.project.courses.student.activity.playback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.utils.ClearEditText;
import com.project.base.view.CircleProgressBar;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.R;

import app.course.playback.CourseStuPlayBackClickListener;
import app.course.playback.CourseStuPlayBackClickListener2;
import app.course.playback.PlaybackClickListener;

/**
 * Binds the replay screen's player, header, tabs and comment bar; iv_prise, tv_back_video and
 * cp_progress also go to onClick. unbind() clears them once.
 */
public class CourseStuPlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), which sets it to null; that null is how a second unbind()
   * call is detected.
   */
  public CourseStuPlayBackActivity target;

  /**
   * Kept, like the two view fields below, only so unbind() can remove the click listener from the
   * same view object it was set on.
   */
  public View viewIvPrise;

  public View viewTvBackVideo;

  public View viewCpProgress;

  @UiThread
  public CourseStuPlayBackActivity_ViewBinding(CourseStuPlayBackActivity target) {
    // Uses the window's decor view as the search root, so every id must already be somewhere in
    // the activity's content; the layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseStuPlayBackActivity_ViewBinding(final CourseStuPlayBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mVodPlayer = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mVodPlayer'", AliyunVodPlayerView.class);
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
    target.barBtnSend = Utils.findRequiredViewAsType(source, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    target.ll_emotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'll_emotion'", LinearLayout.class);
    target.ll_content_view = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'll_content_view'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriseCount = Utils.findRequiredViewAsType(source, R.id.tv_prise, "field 'tvPriseCount'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'container'", ConstraintLayout.class);
    target.ll_back_video = Utils.findRequiredViewAsType(source, R.id.ll_back_video, "field 'll_back_video'", LinearLayout.class);
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    // The click views are found once as plain Views, cast only where the activity has a field for
    // them, and kept here for unbind().
    view = Utils.findRequiredView(source, R.id.iv_prise, "field 'ivPrise' and method 'onClick'");
    target.ivPrise = Utils.castView(view, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
    viewIvPrise = view;
    view.setOnClickListener(new CourseStuPlayBackClickListener(this, target));
    // tv_back_video gets no field on the activity, only a listener, so its quoted text names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_back_video, "method 'onClick'");
    viewTvBackVideo = view;
    view.setOnClickListener(new CourseStuPlayBackClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.cp_progress, "field 'cpProgress' and method 'onClick'");
    target.cpProgress = Utils.castView(view, R.id.cp_progress, "field 'cpProgress'", CircleProgressBar.class);
    viewCpProgress = view;
    view.setOnClickListener(new PlaybackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseStuPlayBackActivity target = this.target;
    // A second call finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released from this point on.
    this.target = null;

    target.mVodPlayer = null;
    target.vpEmotionviewLayout = null;
    target.barEditText = null;
    target.barBtnSend = null;
    target.emotionButton = null;
    target.llEmotionLayout = null;
    target.ll_emotion = null;
    target.ll_content_view = null;
    target.tvName = null;
    target.tvPriseCount = null;
    target.tab = null;
    target.viewPager = null;
    target.tvPeople = null;
    target.ll_input = null;
    target.container = null;
    target.ll_back_video = null;
    target.iv_niming = null;
    target.tvTeacherName = null;
    target.llTeacher = null;
    target.ivPrise = null;
    target.cpProgress = null;

    // The listeners were built with this binding and the activity, so they are taken off the views
    // before the stored view references are dropped.
    viewIvPrise.setOnClickListener(null);
    viewIvPrise = null;
    viewTvBackVideo.setOnClickListener(null);
    viewTvBackVideo = null;
    viewCpProgress.setOnClickListener(null);
    viewCpProgress = null;
  }
}
