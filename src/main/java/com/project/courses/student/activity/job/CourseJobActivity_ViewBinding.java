/*
 * Wires a CourseJobActivity to the views in its layout. The constructor looks up each required
 * view by id, casts it to the declared widget type and stores it in the activity's field. Five of
 * those views also get a CourseJobClickListener. unbind reverses this, nulling every activity
 * field and the kept view references after removing their click listeners. Binding must happen
 * after the layout is set, and unbind may run once per binding, since a second call throws.
 */
package com.project.courses.student.activity.job;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.utils.ClearEditText;
import com.project.base.view.MyViewPager;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.R;

import app.course.filecomment.CourseJobClickListener;

public class CourseJobActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  public CourseJobActivity target;

  /**
   * This and the four view fields below keep the clickable views themselves, so unbind can still
   * reach them to detach their listeners after the activity's own fields have been cleared.
   */
  public View viewAlivcTitleBack;

  public View viewAlivcTitleSmallMore;

  public View viewLlTeacher;

  public View viewIvPrise;

  public View viewBtnCommit;

  @UiThread
  public CourseJobActivity_ViewBinding(CourseJobActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseJobActivity_ViewBinding(final CourseJobActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // both the field and onClick so the failure says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.alivc_title_back, "field 'alivcTitleBack' and method 'onClick'");
    // castView checks the found view against ImageView before it is stored, and the same object is
    // kept in viewAlivcTitleBack for listener removal in unbind.
    target.alivcTitleBack = Utils.castView(view, R.id.alivc_title_back, "field 'alivcTitleBack'", ImageView.class);
    viewAlivcTitleBack = view;
    // Each clickable view gets its own listener instance, built from this binding and the
    // activity.
    view.setOnClickListener(new CourseJobClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.alivc_title_small_more, "field 'alivcTitleSmallMore' and method 'onClick'");
    target.alivcTitleSmallMore = Utils.castView(view, R.id.alivc_title_small_more, "field 'alivcTitleSmallMore'", ImageView.class);
    viewAlivcTitleSmallMore = view;
    view.setOnClickListener(new CourseJobClickListener(this, target));
    // Views with no click handling are found and cast in one call and are not kept by the binding
    // itself.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onClick'");
    target.llTeacher = Utils.castView(view, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    viewLlTeacher = view;
    view.setOnClickListener(new CourseJobClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_prise, "field 'ivPrise' and method 'onClick'");
    target.ivPrise = Utils.castView(view, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
    viewIvPrise = view;
    view.setOnClickListener(new CourseJobClickListener(this, target));
    target.tvPriseCount = Utils.findRequiredViewAsType(source, R.id.tv_prise_count, "field 'tvPriseCount'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_commit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'll_commit'", LinearLayout.class);
    // Same pattern as the other clickable views: the submit button is stored in the activity and
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new CourseJobClickListener(this, target));
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    target.barBtnSend = Utils.findRequiredViewAsType(source, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.ll_content_view = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'll_content_view'", LinearLayout.class);
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
    target.ll_emotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'll_emotion'", LinearLayout.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseJobActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later unbind call hit the check above.
    this.target = null;

    // Nulling each activity field leaves the activity holding no reference into the bound view
    // tree.
    target.alivcTitleBack = null;
    target.alivcTitleSmallMore = null;
    target.tvName = null;
    target.tvTeacherName = null;
    target.llTeacher = null;
    target.ivPrise = null;
    target.tvPriseCount = null;
    target.tvPeople = null;
    target.webview = null;
    target.tab = null;
    target.viewPager = null;
    target.tv_title = null;
    target.ll_commit = null;
    target.btn_commit = null;
    target.vpEmotionviewLayout = null;
    target.llEmotionLayout = null;
    target.barBtnSend = null;
    target.emotionButton = null;
    target.ll_content_view = null;
    target.barEditText = null;
    target.ll_emotion = null;
    target.ll_input = null;
    target.iv_niming = null;

    // Listeners are removed before the references are dropped, because each listener object holds
    // both this binding and the activity.
    viewAlivcTitleBack.setOnClickListener(null);
    viewAlivcTitleBack = null;
    viewAlivcTitleSmallMore.setOnClickListener(null);
    viewAlivcTitleSmallMore = null;
    viewLlTeacher.setOnClickListener(null);
    viewLlTeacher = null;
    viewIvPrise.setOnClickListener(null);
    viewIvPrise = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
