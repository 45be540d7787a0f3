/*
 * Looks up each required view by id under a root view and stores it in the activity's public
 * field. For the back arrow, the more button and the score text, it also installs a click listener
 * built from this binding and the activity. The one-argument constructor uses the window's decor
 * view as the root. unbind clears every field and detaches the three listeners, and it may run
 * only once.
 */
package com.project.courses.student.activity;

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
import com.project.courses.R;

import app.course.detail.callback.CoursejobVideoClickListener;

public class CoursejobVideoDetailsActivity_ViewBinding implements Unbinder {
  public CoursejobVideoDetailsActivity target;

  /**
   * The clickable views are also kept here so unbind can still reach them after the activity's
   * fields are nulled.
   */
  public View viewAlivcTitleBack;

  public View viewAlivcTitleSmallMore;

  public View viewTv_pingfen;

  @UiThread
  public CoursejobVideoDetailsActivity_ViewBinding(CoursejobVideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursejobVideoDetailsActivity_ViewBinding(final CoursejobVideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has a different type.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    // Clickable views are first found as plain views and then cast, so the same view is stored
    // both as the typed field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.alivc_title_back, "field 'alivcTitleBack' and method 'onClick'");
    target.alivcTitleBack = Utils.castView(view, R.id.alivc_title_back, "field 'alivcTitleBack'", ImageView.class);
    viewAlivcTitleBack = view;
    // Each clickable view gets its own listener instance, built from this binding and the target.
    view.setOnClickListener(new CoursejobVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.alivc_title_small_more, "field 'alivcTitleSmallMore' and method 'onClick'");
    target.alivcTitleSmallMore = Utils.castView(view, R.id.alivc_title_small_more, "field 'alivcTitleSmallMore'", ImageView.class);
    viewAlivcTitleSmallMore = view;
    view.setOnClickListener(new CoursejobVideoClickListener(this, target));
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pingfen, "field 'tv_pingfen' and method 'onClick'");
    target.tv_pingfen = Utils.castView(view, R.id.tv_pingfen, "field 'tv_pingfen'", TextView.class);
    viewTv_pingfen = view;
    view.setOnClickListener(new CoursejobVideoClickListener(this, target));
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ll_emotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'll_emotion'", LinearLayout.class);
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
    target.barBtnSend = Utils.findRequiredViewAsType(source, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    target.iv_niming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursejobVideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    this.target = null;

    target.mAliyunVodPlayerView = null;
    target.alivcTitleBack = null;
    target.alivcTitleSmallMore = null;
    target.tv_job = null;
    target.tvFenshu = null;
    target.tv_pingfen = null;
    target.tab = null;
    target.viewPager = null;
    target.ll_emotion = null;
    target.barEditText = null;
    target.barBtnSend = null;
    target.iv_niming = null;

    // Listeners are removed last, through the view copies held here, because the activity's fields
    // are already null.
    viewAlivcTitleBack.setOnClickListener(null);
    viewAlivcTitleBack = null;
    viewAlivcTitleSmallMore.setOnClickListener(null);
    viewAlivcTitleSmallMore = null;
    viewTv_pingfen.setOnClickListener(null);
    viewTv_pingfen = null;
  }
}
