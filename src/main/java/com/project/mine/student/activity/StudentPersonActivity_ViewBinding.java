/*
 * Connects StudentPersonActivity's view fields to views found by id in the given root. It gives
 * each of the six clickable views its own StudentPersonClickListener. The constructor looks up
 * each view as a required view and assigns it to the activity. Each clickable view is also kept in
 * a field of this binding. unbind nulls the activity's fields and then uses those saved views to
 * detach the listeners. unbind may run only once, because the cleared target makes a second call
 * throw.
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

import mine.student.callback.StudentPersonClickListener;

public class StudentPersonActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this as its guard against being called twice.
   */
  public StudentPersonActivity target;

  /**
   * These six fields hold the clickable views on their own, so unbind can still reach them after
   * the activity's fields are nulled.
   */
  public View viewHeaderImage;

  public View viewAttention;

  public View viewEdit;

  public View viewBack;

  public View viewLike;

  public View viewPrise;

  @UiThread
  public StudentPersonActivity_ViewBinding(StudentPersonActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentPersonActivity_ViewBinding(StudentPersonActivity target, View source) {
    this.target = target;

    // Temporary view reused for each clickable view, first found by id and then cast to the
    // field's type.
    View view;
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tab_highTeacher = Utils.findRequiredViewAsType(source, R.id.tab_high, "field 'tab_highTeacher'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The description text names both the field and onClick, so a failed lookup reports both uses
    // of the view.
    view = Utils.findRequiredView(source, R.id.iv_header_image, "field 'ivHeaderImage' and method 'onClick'");
    target.ivHeaderImage = Utils.castView(view, R.id.iv_header_image, "field 'ivHeaderImage'", ImageView.class);
    viewHeaderImage = view;
    // Each clickable view gets its own listener instance built from this binding and the target
    // activity.
    view.setOnClickListener(new StudentPersonClickListener(this, target));
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGradeRule = Utils.findRequiredViewAsType(source, R.id.iv_gradeRule, "field 'ivGradeRule'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onClick'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    viewAttention = view;
    view.setOnClickListener(new StudentPersonClickListener(this, target));
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new StudentPersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new StudentPersonClickListener(this, target));
    target.tv_labname = Utils.findRequiredViewAsType(source, R.id.tv_labname, "field 'tv_labname'", TextView.class);
    target.iv_teacher_gradeRule = Utils.findRequiredViewAsType(source, R.id.iv_teacher_gradeRule, "field 'iv_teacher_gradeRule'", ImageView.class);
    target.tv_teacher_level = Utils.findRequiredViewAsType(source, R.id.tv_teacher_level, "field 'tv_teacher_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like' and method 'onClick'");
    target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    viewLike = view;
    view.setOnClickListener(new StudentPersonClickListener(this, target));
    target.tv_get_count = Utils.findRequiredViewAsType(source, R.id.tv_get_count, "field 'tv_get_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_prise, "field 'iv_prise' and method 'onClick'");
    target.iv_prise = Utils.castView(view, R.id.iv_prise, "field 'iv_prise'", ImageView.class);
    viewPrise = view;
    view.setOnClickListener(new StudentPersonClickListener(this, target));
    target.ll_teacher_levenl = Utils.findRequiredViewAsType(source, R.id.ll_teacher_levenl, "field 'll_teacher_levenl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentPersonActivity target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the activity.
    this.target = null;

    // Nulling every bound field stops the activity from holding on to its views after unbinding.
    target.ll_header = null;
    target.tab_highTeacher = null;
    target.viewPager = null;
    target.ivHeaderImage = null;
    target.tvName = null;
    target.ivGradeRule = null;
    target.tvLevel = null;
    target.tvAttentionCount = null;
    target.llAttention = null;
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
    target.ll_teacher_levenl = null;

    // The listeners are removed through the saved views, because the activity's own fields are
    // already null at this point.
    viewHeaderImage.setOnClickListener(null);
    viewHeaderImage = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewPrise.setOnClickListener(null);
    viewPrise = null;
  }
}
