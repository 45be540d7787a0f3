/*
 * Butter Knife-style binding for TeacherMapDetailsActivity. The constructor looks up every view by
 * id, stores each in the activity's public field, and attaches a TeacherMapDetailsClickListener to
 * the back icon, the praise icon and the teacher row. It keeps its own references to those three
 * clickable views so unbind can detach their listeners. unbind then clears the activity's fields
 * and may be called only once per binding.
 */
package com.project.courses.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.project.base.utils.ClearEditText;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.R;

import teacher.mapdetails.listener.TeacherMapDetailsClickListener;

public class TeacherMapDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the binding is still live.
   */
  public TeacherMapDetailsActivity target;

  /**
   * Clickable views are also held here, apart from the activity fields, so unbind can still reach
   * them after nulling the activity's copies.
   */
  public View viewAlivcTitleBack;

  public View viewIvPrise;

  public View viewLlTeacher;

  @UiThread
  public TeacherMapDetailsActivity_ViewBinding(TeacherMapDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherMapDetailsActivity_ViewBinding(final TeacherMapDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", Toolbar.class);
    // Clickable views are found as plain View and then cast, so the same object can be stored,
    // given a listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.alivc_title_back, "field 'alivc_title_back' and method 'onClick'");
    target.alivc_title_back = Utils.castView(view, R.id.alivc_title_back, "field 'alivc_title_back'", ImageView.class);
    viewAlivcTitleBack = view;
    // Each clickable view gets its own listener instance, which holds both this binding and the
    // activity.
    view.setOnClickListener(new TeacherMapDetailsClickListener(this, target));
    target.alivc_title_title = Utils.findRequiredViewAsType(source, R.id.alivc_title_title, "field 'alivc_title_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_fenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tv_fenshu'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tv_biaoqian'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_prise, "field 'iv_prise' and method 'onClick'");
    target.iv_prise = Utils.castView(view, R.id.iv_prise, "field 'iv_prise'", ImageView.class);
    viewIvPrise = view;
    view.setOnClickListener(new TeacherMapDetailsClickListener(this, target));
    target.tv_prise_count = Utils.findRequiredViewAsType(source, R.id.tv_prise_count, "field 'tv_prise_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'll_teacher' and method 'onClick'");
    target.ll_teacher = Utils.castView(view, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    viewLlTeacher = view;
    view.setOnClickListener(new TeacherMapDetailsClickListener(this, target));
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ll_emotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'll_emotion'", LinearLayout.class);
    target.ll_content_view = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'll_content_view'", LinearLayout.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
    target.barBtnSend = Utils.findRequiredViewAsType(source, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMapDetailsActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call hits the check above.
    this.target = null;

    target.appbar = null;
    target.titlebar = null;
    target.alivc_title_back = null;
    target.alivc_title_title = null;
    target.iv_img = null;
    target.tv_fenshu = null;
    target.tv_teacher_name = null;
    target.tv_biaoqian = null;
    target.tv_people = null;
    target.iv_prise = null;
    target.tv_prise_count = null;
    target.ll_teacher = null;
    target.tab = null;
    target.viewPager = null;
    target.ll_emotion = null;
    target.ll_content_view = null;
    target.ll_input = null;
    target.llEmotionLayout = null;
    target.vpEmotionviewLayout = null;
    target.barEditText = null;
    target.barBtnSend = null;
    target.emotionButton = null;
    target.iv_niming = null;

    // Listeners are removed after the activity's fields are cleared, using the binding's own
    // references.
    viewAlivcTitleBack.setOnClickListener(null);
    viewAlivcTitleBack = null;
    viewIvPrise.setOnClickListener(null);
    viewIvPrise = null;
    viewLlTeacher.setOnClickListener(null);
    viewLlTeacher = null;
  }
}
