/*
 * Binds ExternalTeacherActivity's layout views to its public fields by id, and attaches a click
 * listener to the follow, back and like views. The constructor looks up each view under the source
 * view and stores it on the activity. It keeps the three clickable views in its own fields so that
 * unbind can detach their listeners after the activity fields are nulled. unbind works once per
 * binding; a second call throws.
 */
package com.project.mine.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.mine.R;

import mine.student.callback.ExternalTeacherClickListener;

public class ExternalTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a repeated call.
   */
  public ExternalTeacherActivity target;

  /**
   * Kept apart from target.tv_edit because unbind nulls that field before removing this view's
   * listener.
   */
  public View editView;

  public View backView;

  public View priseView;

  @UiThread
  public ExternalTeacherActivity_ViewBinding(ExternalTeacherActivity target) {
    // The default source is the window's decor view, so the activity's layout must already be set.
    // A required id that is not found makes the lookup throw, with the quoted field text in the
    // message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExternalTeacherActivity_ViewBinding(final ExternalTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tab_highTeacher = Utils.findRequiredViewAsType(source, R.id.tab_high, "field 'tab_highTeacher'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'ivHeaderImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    // The raw view is found first and then cast, so the same View object can hold the listener. A
    // view of the wrong type makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    editView = view;
    // Each clickable view gets its own listener instance that holds both this binding and the
    // activity.
    view.setOnClickListener(new ExternalTeacherClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ExternalTeacherClickListener(this, target));
    target.tv_labname = Utils.findRequiredViewAsType(source, R.id.tv_labname, "field 'tv_labname'", TextView.class);
    target.iv_teacher_gradeRule = Utils.findRequiredViewAsType(source, R.id.iv_teacher_gradeRule, "field 'iv_teacher_gradeRule'", ImageView.class);
    target.tv_teacher_level = Utils.findRequiredViewAsType(source, R.id.tv_teacher_level, "field 'tv_teacher_level'", TextView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    target.tv_get_count = Utils.findRequiredViewAsType(source, R.id.tv_get_count, "field 'tv_get_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_prise, "field 'iv_prise' and method 'onClick'");
    target.iv_prise = Utils.castView(view, R.id.iv_prise, "field 'iv_prise'", ImageView.class);
    priseView = view;
    // The like view is the third view wired here, so edit, back and like all route through the
    // same listener type.
    view.setOnClickListener(new ExternalTeacherClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalTeacherActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step throws, a retry is
    // refused.
    this.target = null;

    target.ll_header = null;
    target.tab_highTeacher = null;
    target.viewPager = null;
    target.ivHeaderImage = null;
    target.tvName = null;
    target.tvLikeCount = null;
    target.tvCourseCount = null;
    target.tv_edit = null;
    target.img_back = null;
    target.tv_labname = null;
    target.iv_teacher_gradeRule = null;
    target.tv_teacher_level = null;
    target.ll_like = null;
    target.tv_get_count = null;
    target.iv_prise = null;

    // The listeners are removed through the saved views, because target.tv_edit and the other
    // fields were nulled above.
    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
    priseView.setOnClickListener(null);
    priseView = null;
  }
}
