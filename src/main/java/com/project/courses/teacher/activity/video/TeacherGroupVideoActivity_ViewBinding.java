/*
 * Finds thirteen views by id in the activity's layout, casts each to its declared type and stores
 * it on the activity; unbind() nulls them again. No view here gets a listener, so the binding
 * keeps no view references of its own, only the activity.
 */
package com.project.courses.teacher.activity.video;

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
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.R;

/**
 * Binds the group video screen's player, title, tabs and comment bar (the activity names them by
 * number; here by their ids); unbind() clears them once.
 */
public class TeacherGroupVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() and is null afterwards, which is how a repeated unbind() is
   * detected.
   */
  public TeacherGroupVideoActivity target;

  @UiThread
  public TeacherGroupVideoActivity_ViewBinding(TeacherGroupVideoActivity target) {
    // The decor view is the search root, so this form only works after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherGroupVideoActivity_ViewBinding(TeacherGroupVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, if the id is
    // missing from source or the view has another type. The first failure stops the binding and
    // leaves the later fields unset.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
    target.barBtnSend = Utils.findRequiredViewAsType(source, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    // The player field is filled from the view with id video_view, not from an id matching its
    // name.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll_content_view = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'll_content_view'", LinearLayout.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.ll_emotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'll_emotion'", LinearLayout.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherGroupVideoActivity target = this.target;
    // target is read and cleared before the fields are touched, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.barEditText = null;
    target.barBtnSend = null;
    target.mAliyunVodPlayerView = null;
    target.tvName = null;
    target.ll_content_view = null;
    target.ll_input = null;
    target.ll_emotion = null;
    target.llEmotionLayout = null;
    target.emotionButton = null;
    target.vpEmotionviewLayout = null;
    target.iv_niming = null;
  }
}
