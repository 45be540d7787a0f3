/*
 * Binds the live-details screen's views to LiveDetailsActivity's fields and wires click listeners,
 * all looked up under one root view. The constructor fills each field by resource id. For the six
 * clickable views it also stores the view here and attaches a LiveDetailsBindingClickListener
 * built from this binding and the activity. unbind() later nulls the activity's fields and
 * detaches those listeners through the views stored here. It must be called at most once.
 */
package com.project.courses.activitys;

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

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.utils.ClearEditText;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.R;

import app.courses.callback2.LiveDetailsBindingClickListener;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding releases it with unbind().
 */
public class LiveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(). unbind() uses a null value to detect a second
   * call.
   */
  public LiveDetailsActivity target;
  /**
   * The six view fields below are the clickable views, kept so that unbind() can still reach them
   * to clear their listeners after the activity's fields are nulled.
   */
  public View viewIvConverView;
  public View viewIvPrise;
  public View viewCircleButton;
  public View viewLlTeacher;
  public View viewToobarSmallMore;
  public View viewToobarBack;

  @UiThread
  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    // Set before any lookup, so the field is already assigned if a required view is missing and
    // the constructor throws partway.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted description goes into that error message. No field is ever left null here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Clickable views take two steps: the view is found as a plain View first, then cast for the
    // field. The same object also becomes the listener target and is stored in viewIvConverView.
    view = Utils.findRequiredView(source, R.id.iv_conver_view, "field 'iv_conver_view' and method 'onClick'");
    target.iv_conver_view = Utils.castView(view, R.id.iv_conver_view, "field 'iv_conver_view'", ImageView.class);
    viewIvConverView = view;
    // Each clickable view gets its own listener instance, built from this binding and the
    // activity.
    view.setOnClickListener(new LiveDetailsBindingClickListener(this, target));
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tv_fenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tv_fenshu'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tv_biaoqian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_prise, "field 'iv_prise' and method 'onClick'");
    target.iv_prise = Utils.castView(view, R.id.iv_prise, "field 'iv_prise'", ImageView.class);
    viewIvPrise = view;
    view.setOnClickListener(new LiveDetailsBindingClickListener(this, target));
    target.tv_prise_count = Utils.findRequiredViewAsType(source, R.id.tv_prise_count, "field 'tv_prise_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_button, "field 'circle_button' and method 'onClick'");
    // circle_button is cast to TextView, not Button, so the layout only has to provide a TextView
    // (or a subclass) under this id.
    target.circle_button = Utils.castView(view, R.id.circle_button, "field 'circle_button'", TextView.class);
    viewCircleButton = view;
    view.setOnClickListener(new LiveDetailsBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'll_teacher' and method 'onClick'");
    target.ll_teacher = Utils.castView(view, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    viewLlTeacher = view;
    view.setOnClickListener(new LiveDetailsBindingClickListener(this, target));
    target.toobar_title = Utils.findRequiredViewAsType(source, R.id.toobar_title, "field 'toobar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toobar_small_more, "field 'toobar_small_more' and method 'onClick'");
    target.toobar_small_more = Utils.castView(view, R.id.toobar_small_more, "field 'toobar_small_more'", ImageView.class);
    viewToobarSmallMore = view;
    view.setOnClickListener(new LiveDetailsBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toobar_back, "field 'toobar_back' and method 'onClick'");
    target.toobar_back = Utils.castView(view, R.id.toobar_back, "field 'toobar_back'", ImageView.class);
    viewToobarBack = view;
    view.setOnClickListener(new LiveDetailsBindingClickListener(this, target));
    // From here on the views are bound to fields only; none of them gets a listener from this
    // binding.
    target.tab_high = Utils.findRequiredViewAsType(source, R.id.tab_high, "field 'tab_high'", XTabLayout.class);
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    target.barBtnSend = Utils.findRequiredViewAsType(source, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
    target.ll_content_view = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'll_content_view'", LinearLayout.class);
    target.ll_emotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'll_emotion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailsActivity target = this.target;
    // A second unbind() fails with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity once unbind()
    // returns.
    this.target = null;

    target.viewPager = null;
    target.iv_conver_view = null;
    target.tv_name = null;
    target.tvTeacherName = null;
    target.tv_fenshu = null;
    target.tv_people = null;
    target.tv_biaoqian = null;
    target.iv_prise = null;
    target.tv_prise_count = null;
    target.circle_button = null;
    target.ll_teacher = null;
    target.toobar_title = null;
    target.toobar_small_more = null;
    target.toobar_back = null;
    target.tab_high = null;
    target.vpEmotionviewLayout = null;
    target.llEmotionLayout = null;
    target.barBtnSend = null;
    target.emotionButton = null;
    target.barEditText = null;
    target.ll_input = null;
    target.iv_niming = null;
    target.ll_content_view = null;
    target.ll_emotion = null;

    // Detaching the listeners drops their references to this binding and the activity. The stored
    // views are then nulled as well.
    viewIvConverView.setOnClickListener(null);
    viewIvConverView = null;
    viewIvPrise.setOnClickListener(null);
    viewIvPrise = null;
    viewCircleButton.setOnClickListener(null);
    viewCircleButton = null;
    viewLlTeacher.setOnClickListener(null);
    viewLlTeacher = null;
    viewToobarSmallMore.setOnClickListener(null);
    viewToobarSmallMore = null;
    viewToobarBack.setOnClickListener(null);
    viewToobarBack = null;
  }
}
