/*
 * Connects CourseMapDetailsActivity's view fields to the views in its layout and routes its
 * clicks. The constructor looks up each required view, casts it to the field's type and stores it
 * on the activity. The six clickable views each get a CourseMapDetailsClickListener holding this
 * binding and the activity, and are kept here so unbind can detach them. unbind clears the
 * activity's view fields and these listeners, and it may run only once per binding.
 */
package com.project.courses.student.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.project.base.utils.ClearEditText;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.R;

import app.course.detail.callback.CourseMapDetailsClickListener;

public class CourseMapDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its null value is what makes a second unbind
   * fail.
   */
  public CourseMapDetailsActivity target;

  /**
   * Each of these view fields is kept only so unbind can remove the click listener set on it.
   */
  public View priseView;

  public View joinView;

  public View moreView;

  public View teacherView;

  public View studyDataView;

  public View backView;

  /**
   * Uses the window's decor view as the root, so every view in the activity's layout can be found.
   */
  @UiThread
  public CourseMapDetailsActivity_ViewBinding(CourseMapDetailsActivity target) {
    // Delegates to the two-argument constructor with that decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMapDetailsActivity_ViewBinding(CourseMapDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type. The quoted field text is used in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    // The view is looked up first and cast second because the raw view is also needed here to
    // receive a click listener.
    view = Utils.findRequiredView(source, R.id.iv_prise, "field 'iv_prise' and method 'onClick'");
    target.iv_prise = Utils.castView(view, R.id.iv_prise, "field 'iv_prise'", ImageView.class);
    priseView = view;
    // Each clickable view gets its own listener instance, built with this binding and the
    // activity.
    view.setOnClickListener(new CourseMapDetailsClickListener(this,target));
    target.lineProgressView = Utils.findRequiredViewAsType(source, R.id.lineProgressView, "field 'lineProgressView'", ProgressBar.class);
    target.tv_line_progress = Utils.findRequiredViewAsType(source, R.id.tv_line_progress, "field 'tv_line_progress'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.toobar_title = Utils.findRequiredViewAsType(source, R.id.toobar_title, "field 'toobar_title'", TextView.class);
    target.iv_blue = Utils.findRequiredViewAsType(source, R.id.iv_blue, "field 'iv_blue'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_studyed = Utils.findRequiredViewAsType(source, R.id.tv_studyed, "field 'tv_studyed'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.tv_prise_count = Utils.findRequiredViewAsType(source, R.id.tv_prise_count, "field 'tv_prise_count'", TextView.class);
    target.tv_fenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tv_fenshu'", TextView.class);
    target.tv_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tv_biaoqian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    joinView = view;
    view.setOnClickListener(new CourseMapDetailsClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.toobar_small_more, "field 'toobar_small_more' and method 'onClick'");
    target.toobar_small_more = Utils.castView(view, R.id.toobar_small_more, "field 'toobar_small_more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new CourseMapDetailsClickListener(this,target));
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    target.barBtnSend = Utils.findRequiredViewAsType(source, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.ll_content_view = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'll_content_view'", LinearLayout.class);
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
    target.ll_emotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'll_emotion'", LinearLayout.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
    // These three views feed onClick but back no activity field, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.ll_teacher, "method 'onClick'");
    teacherView = view;
    view.setOnClickListener(new CourseMapDetailsClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_study_data, "method 'onClick'");
    studyDataView = view;
    view.setOnClickListener(new CourseMapDetailsClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new CourseMapDetailsClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMapDetailsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a failure partway through still leaves later calls
    // rejected.
    this.target = null;

    // After this, the activity's view fields are null, so activity code that runs afterwards must
    // not use them.
    target.container = null;
    target.viewPager = null;
    target.tvTeacherName = null;
    target.tv_people = null;
    target.iv_prise = null;
    target.lineProgressView = null;
    target.tv_line_progress = null;
    target.iv_img = null;
    target.toobar_title = null;
    target.iv_blue = null;
    target.appbar = null;
    target.toolbar = null;
    target.tv_studyed = null;
    target.tab = null;
    target.tv_prise_count = null;
    target.tv_fenshu = null;
    target.tv_biaoqian = null;
    target.tv_join = null;
    target.toobar_small_more = null;
    target.course_name = null;
    target.vpEmotionviewLayout = null;
    target.llEmotionLayout = null;
    target.barBtnSend = null;
    target.emotionButton = null;
    target.ll_content_view = null;
    target.barEditText = null;
    target.ll_emotion = null;
    target.ll_input = null;
    target.iv_niming = null;

    // Removing the listeners drops the view's link to the listener, which was built with the
    // binding and the activity.
    priseView.setOnClickListener(null);
    priseView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
    studyDataView.setOnClickListener(null);
    studyDataView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
