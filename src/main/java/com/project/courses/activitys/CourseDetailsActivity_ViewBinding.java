/*
 * Binds the views of CourseDetailsActivity's layout to the activity's fields: a player view,
 * header texts, toolbar parts, a tab layout and an input bar with an emotion panel. Six views also
 * get click listeners. The binding keeps its own reference to each of those six. unbind nulls
 * every target field, then uses the kept references to detach the listeners. Calling unbind twice
 * throws, because the first call clears target.
 */
package com.project.courses.activitys;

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

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.project.base.utils.ClearEditText;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.R;

import app.courses.callback2.CourseDetailsClickListener;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  public CourseDetailsActivity target;

  /**
   * Kept apart from target.iv_prise so unbind can clear its listener; the five view fields after
   * it follow the same rule for their own ids.
   */
  public View viewIvPrise;

  public View viewCircleButton;

  public View viewLlTeacher;

  public View viewTvBackVideo;

  public View viewToobarSmallMore;

  public View viewToobarBack;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // Searches the whole window's decor view, so every id below must exist in the inflated layout
    // or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with IllegalStateException if the id is missing or the view is
    // not the given class, so a layout change that drops or retypes any of these ids breaks
    // construction.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The video_view id must resolve to an AliyunVodPlayerView; an ordinary view there fails the
    // type check.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tv_fenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tv_fenshu'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    // Clickable views are first found as plain View so the same instance can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_prise, "field 'iv_prise' and method 'onClick'");
    target.iv_prise = Utils.castView(view, R.id.iv_prise, "field 'iv_prise'", ImageView.class);
    viewIvPrise = view;
    // A new listener instance is made per view, each holding this binding and the target.
    view.setOnClickListener(new CourseDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.circle_button, "field 'circle_button' and method 'onClick'");
    target.circle_button = Utils.castView(view, R.id.circle_button, "field 'circle_button'", TextView.class);
    viewCircleButton = view;
    view.setOnClickListener(new CourseDetailsClickListener(this, target));
    // From here on, views without listeners are bound by one typed lookup each.
    target.tv_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tv_biaoqian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'll_teacher' and method 'onClick'");
    target.ll_teacher = Utils.castView(view, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    viewLlTeacher = view;
    view.setOnClickListener(new CourseDetailsClickListener(this, target));
    // ll_layout and ll_back_video are plain bindings; only tv_back_video, bound next, gets a
    // listener.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_back_video = Utils.findRequiredViewAsType(source, R.id.ll_back_video, "field 'll_back_video'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_video, "field 'tv_back_video' and method 'onClick'");
    target.tv_back_video = Utils.castView(view, R.id.tv_back_video, "field 'tv_back_video'", TextView.class);
    viewTvBackVideo = view;
    view.setOnClickListener(new CourseDetailsClickListener(this, target));
    target.ll_titlebar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'll_titlebar'", LinearLayout.class);
    target.tv_prise_count = Utils.findRequiredViewAsType(source, R.id.tv_prise_count, "field 'tv_prise_count'", TextView.class);
    // appbar, toobar_title and toolbar are bound without listeners; only toobar_small_more and
    // toobar_back below get one.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toobar_title = Utils.findRequiredViewAsType(source, R.id.toobar_title, "field 'toobar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Five of the six listener views are attached in layout-lookup order; unbind detaches them in
    // the same order.
    view = Utils.findRequiredView(source, R.id.toobar_small_more, "field 'toobar_small_more' and method 'onClick'");
    target.toobar_small_more = Utils.castView(view, R.id.toobar_small_more, "field 'toobar_small_more'", ImageView.class);
    viewToobarSmallMore = view;
    view.setOnClickListener(new CourseDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toobar_back, "field 'toobar_back' and method 'onClick'");
    target.toobar_back = Utils.castView(view, R.id.toobar_back, "field 'toobar_back'", ImageView.class);
    viewToobarBack = view;
    view.setOnClickListener(new CourseDetailsClickListener(this, target));
    target.iv_conver_view = Utils.findRequiredViewAsType(source, R.id.iv_conver_view, "field 'iv_conver_view'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tab_high = Utils.findRequiredViewAsType(source, R.id.tab_high, "field 'tab_high'", XTabLayout.class);
    // The emotion panel ViewPager must be the project's NoHorizontalScrollerViewPager, not a plain
    // ViewPager, to pass the type check.
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    target.barBtnSend = Utils.findRequiredViewAsType(source, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    // bar_edit_text must be a ClearEditText; the input-bar views are bound together with no
    // listeners.
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    // The last three lookups bind views that unbind only nulls.
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
    target.ll_content_view = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'll_content_view'", LinearLayout.class);
    target.ll_emotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'll_emotion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws instead of touching
    // detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the six listener views' fields,
    // so the activity holds no view after unbind.
    target.viewPager = null;
    target.mAliyunVodPlayerView = null;
    target.tvTeacherName = null;
    target.tv_fenshu = null;
    target.tv_people = null;
    target.iv_prise = null;
    target.circle_button = null;
    target.tv_biaoqian = null;
    target.ll_teacher = null;
    target.ll_layout = null;
    target.ll_back_video = null;
    target.tv_back_video = null;
    target.ll_titlebar = null;
    target.tv_prise_count = null;
    target.appbar = null;
    target.toobar_title = null;
    target.toolbar = null;
    target.toobar_small_more = null;
    target.toobar_back = null;
    target.iv_conver_view = null;
    target.tv_name = null;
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

    // Listeners are cleared through the binding's kept references, since target's fields are
    // already null at this point.
    viewIvPrise.setOnClickListener(null);
    viewIvPrise = null;
    viewCircleButton.setOnClickListener(null);
    viewCircleButton = null;
    viewLlTeacher.setOnClickListener(null);
    viewLlTeacher = null;
    viewTvBackVideo.setOnClickListener(null);
    viewTvBackVideo = null;
    viewToobarSmallMore.setOnClickListener(null);
    viewToobarSmallMore = null;
    viewToobarBack.setOnClickListener(null);
    viewToobarBack = null;
  }
}
