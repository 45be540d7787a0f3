/*
 * Looks up the video screen's views inside a given root and stores them in the activity's fields.
 * It then gives cp_progress, tv_share and ll_teacher each their own CourseVideoClickListener,
 * built from this binding and the activity. The one-argument constructor searches the window's
 * decor view, so it works only after the activity has set its content view. unbind() reverses
 * this: it nulls each field, detaches the three listeners and clears target, so it can run only
 * once. The three view fields exist so unbind can still reach those views, two of which have no
 * field in the activity.
 */
package com.project.courses.student.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.utils.ClearEditText;
import com.project.base.view.CircleProgressBar;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.R;

import app.courses.video.callback.CourseVideoClickListener;

/**
 * Binds the student's group video screen: player, header, lecturer row, tabs and comment bar;
 * cp_progress, tv_share and ll_teacher also go to onClick. unbind() clears them once.
 */
public class CourseVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as already cleared.
   */
  public CourseVideoActivity target;

  /**
   * Kept as a plain View only so unbind can remove its click listener.
   */
  public View viewCpProgress;

  public View viewTvShare;

  public View viewLlTeacher;

  @UiThread
  public CourseVideoActivity_ViewBinding(CourseVideoActivity target) {
    // Delegates with the decor view as root, so every id below is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVideoActivity_ViewBinding(final CourseVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the root and names the field in the
    // message. The typed variant also throws if the view is of another class.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
    target.barBtnSend = Utils.findRequiredViewAsType(source, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.ll_content_view = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'll_content_view'", LinearLayout.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.ll_emotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'll_emotion'", LinearLayout.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
    // cp_progress is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.cp_progress, "field 'cpProgress' and method 'onClick'");
    target.cpProgress = Utils.castView(view, R.id.cp_progress, "field 'cpProgress'", CircleProgressBar.class);
    viewCpProgress = view;
    view.setOnClickListener(new CourseVideoClickListener(this, target));
    // tv_share and ll_teacher are click targets only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    viewTvShare = view;
    view.setOnClickListener(new CourseVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_teacher, "method 'onClick'");
    viewLlTeacher = view;
    view.setOnClickListener(new CourseVideoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoActivity target = this.target;
    // A second call fails loudly instead of nulling fields of a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.barEditText = null;
    target.barBtnSend = null;
    target.mAliyunVodPlayerView = null;
    target.tvName = null;
    target.tvTeacherName = null;
    target.ivTeacherHead = null;
    target.tvLabel = null;
    target.ll_content_view = null;
    target.ll_input = null;
    target.ll_emotion = null;
    target.llEmotionLayout = null;
    target.emotionButton = null;
    target.vpEmotionviewLayout = null;
    target.iv_niming = null;
    target.cpProgress = null;

    // Once the listeners are removed, the views no longer hold the listener objects, which hold
    // this binding and the activity.
    viewCpProgress.setOnClickListener(null);
    viewCpProgress = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewLlTeacher.setOnClickListener(null);
    viewLlTeacher = null;
  }
}
