/*
 * Binds MineFragment's views from the inflated `source` with Butter Knife's Utils and writes them
 * into the fragment's own fields. Every clickable entry gets a MineFragmentClickListener built
 * from this binding and the fragment, and its raw View is also kept in a field here. Those kept
 * Views let unbind() detach the listeners after the fragment's fields are cleared. The constructor
 * must run on the UI thread once the layout is inflated. Nothing may use the fragment's view
 * fields after unbind().
 */
package com.project.h3c.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.h3c.R;

import app.h3c.fragment.support.MineFragmentClickListener;

/**
 * Binds MineFragment's 33 views from fragment_mine and sends the taps on its 17 entries to
 * MineFragment.onClick(view). ll_conversion and ll_share have a click but no field. unbind()
 * undoes this and may run only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is set to null by unbind(), so a null here is how a repeated
   * unbind() is detected.
   */
  public MineFragment target;

  /**
   * Each `...View` field holds the same view that the listener was set on, so unbind() can still
   * reach it after nulling the fragment's field. For ll_conversion and ll_share these fields are
   * the only reference.
   */
  public View llMoreTeacherHistoryView;

  public View llVideoView;

  public View llLiveView;

  public View llAttentionView;

  public View llLikeView;

  public View llMapView;

  public View llPersonTeacherView;

  public View llJobView;

  public View llEditView;

  public View llCreditView;

  public View llCreditShopView;

  public View llReleaseView;

  public View llConversionView;

  public View imgSettingView;

  public View imgMsgView;

  public View ivHeaderImageView;

  public View llShareView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Clickable entries go in two steps. findRequiredView throws if the id is absent from
    // `source`, and the text names the field and method for that error. castView then checks the
    // view's type before it is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onClick'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    llReleaseView = view;
    // Each view gets its own listener instance, built from this binding and the fragment.
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onClick'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    llAttentionView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'll_edit' and method 'onClick'");
    target.ll_edit = Utils.castView(view, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onClick'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    imgMsgView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    // Views with no click are looked up and cast in one call, and no View is kept here for them.
    target.rcvMenu = Utils.findRequiredViewAsType(source, R.id.rcv_menu, "field 'rcvMenu'", RecyclerView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.iv_blue = Utils.findRequiredViewAsType(source, R.id.iv_blue, "field 'iv_blue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onClick'");
    target.llMap = Utils.castView(view, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    llMapView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onClick'");
    target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    llJobView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onClick'");
    target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    llLiveView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    // These two teacher rows are bound without a listener, unlike ll_person_teacher and
    // ll_more_teacher_history just below.
    target.ll_teacher_history = Utils.findRequiredViewAsType(source, R.id.ll_teacher_history, "field 'll_teacher_history'", LinearLayout.class);
    target.ll_teacher_manager = Utils.findRequiredViewAsType(source, R.id.ll_teacher_manager, "field 'll_teacher_manager'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_person_teacher, "field 'llPersonTeacher' and method 'onClick'");
    target.llPersonTeacher = Utils.castView(view, R.id.ll_person_teacher, "field 'llPersonTeacher'", LinearLayout.class);
    llPersonTeacherView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_more_teacher_history, "field 'llMoreTeacherHistory' and method 'onClick'");
    target.llMoreTeacherHistory = Utils.castView(view, R.id.ll_more_teacher_history, "field 'llMoreTeacherHistory'", LinearLayout.class);
    llMoreTeacherHistoryView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    target.mineScrollview = Utils.findRequiredViewAsType(source, R.id.mine_scrollview, "field 'mineScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_credit, "field 'll_credit' and method 'onClick'");
    target.ll_credit = Utils.castView(view, R.id.ll_credit, "field 'll_credit'", LinearLayout.class);
    llCreditView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    // The field ll_msg is filled from the id ll_send. Renaming either side must keep this pairing,
    // or the lookup fails with "field 'll_msg'" in its message.
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_msg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_credit_shop, "field 'll_credit_shop' and method 'onClick'");
    target.ll_credit_shop = Utils.castView(view, R.id.ll_credit_shop, "field 'll_credit_shop'", LinearLayout.class);
    llCreditShopView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tv_teacher_level = Utils.findRequiredViewAsType(source, R.id.tv_teacher_level, "field 'tv_teacher_level'", TextView.class);
    // The header image is both a stored field and a click target, so it follows the two-step
    // pattern.
    view = Utils.findRequiredView(source, R.id.iv_header_image, "field 'ivHeaderImage' and method 'onClick'");
    target.ivHeaderImage = Utils.castView(view, R.id.iv_header_image, "field 'ivHeaderImage'", ImageView.class);
    ivHeaderImageView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    target.ivGradeRule = Utils.findRequiredViewAsType(source, R.id.iv_gradeRule, "field 'ivGradeRule'", ImageView.class);
    target.iv_teacher_gradeRule = Utils.findRequiredViewAsType(source, R.id.iv_teacher_gradeRule, "field 'iv_teacher_gradeRule'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    // Only a click is wired here, with no fragment field. The description therefore names just the
    // method, and the view is reachable only through llConversionView.
    view = Utils.findRequiredView(source, R.id.ll_conversion, "method 'onClick'");
    llConversionView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    // Same as ll_conversion: click only, kept in llShareView.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
  }

  /**
   * Tears down everything the constructor set up: first the fragment's view fields, then the
   * listeners on the kept Views. It must run at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() fails the check above and throws.
    this.target = null;

    // All 33 fragment fields are cleared so the fragment keeps no views once its view is gone. The
    // order differs from the constructor's and does not matter.
    target.llRelease = null;
    target.llAttention = null;
    target.llLike = null;
    target.ll_edit = null;
    target.imgMsg = null;
    target.imgSetting = null;
    target.rcvMenu = null;
    target.tvAttentionCount = null;
    target.tvLikeCount = null;
    target.tvCourseCount = null;
    target.iv_blue = null;
    target.llMap = null;
    target.llVideo = null;
    target.llJob = null;
    target.llLive = null;
    target.ll_teacher_history = null;
    target.ll_teacher_manager = null;
    target.llPersonTeacher = null;
    target.llMoreTeacherHistory = null;
    target.mineScrollview = null;
    target.ll_credit = null;
    target.ll_msg = null;
    target.ll_credit_shop = null;
    target.llZan = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tv_teacher_level = null;
    target.ivHeaderImage = null;
    target.ivGradeRule = null;
    target.iv_teacher_gradeRule = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    // Setting the listeners to null breaks the link from each view back to this binding and the
    // fragment. Each kept View is then dropped, so all 17 are null after unbind().
    llMoreTeacherHistoryView.setOnClickListener(null);
    llMoreTeacherHistoryView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llMapView.setOnClickListener(null);
    llMapView = null;
    llPersonTeacherView.setOnClickListener(null);
    llPersonTeacherView = null;
    llJobView.setOnClickListener(null);
    llJobView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    llCreditView.setOnClickListener(null);
    llCreditView = null;
    llCreditShopView.setOnClickListener(null);
    llCreditShopView = null;
    llReleaseView.setOnClickListener(null);
    llReleaseView = null;
    llConversionView.setOnClickListener(null);
    llConversionView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    ivHeaderImageView.setOnClickListener(null);
    ivHeaderImageView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
