/*
 * Binds the views of PrizetoaddActivity's form in the ButterKnife way. The constructor looks up
 * each view by id under a root view and writes it into the activity's public field. Every
 * clickable view also gets its own PrizetoaddClickListener, built from this binding and the
 * activity. The clickable views are kept in this binding's own fields, so unbind can later clear
 * the activity's fields, detach each listener and drop its own references. The constructor has to
 * run before unbind, and unbind may run only once.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.mine.R;

import app.mine.listener.PrizetoaddClickListener;

public class PrizetoaddActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared by unbind, and a null here is
   * what marks the bindings as already cleared.
   */
  public PrizetoaddActivity target;

  /**
   * Raw views that carry a click listener, kept so unbind can detach it. Three of them (delete
   * banner, cancel and submit) have no field on the activity and are reachable only here.
   */
  public View tvZitiView;
  public View tvFenleiView;
  public View tvTime1View;
  public View tvTime2View;
  public View rbTrueView;
  public View rbFalseView;
  public View ivAddBannerView;
  public View ivDeleteBannerView;
  public View ivAddPhotosView;
  public View tvCancelView;
  public View tvSubmitView;

  @UiThread
  public PrizetoaddActivity_ViewBinding(PrizetoaddActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole content
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizetoaddActivity_ViewBinding(final PrizetoaddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is not in the layout or the view is not of the given class. A layout
    // change that drops or retypes one of these views therefore fails here at bind time rather
    // than later.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edJifen = Utils.findRequiredViewAsType(source, R.id.ed_jifen, "field 'edJifen'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edAds = Utils.findRequiredViewAsType(source, R.id.ed_ads, "field 'edAds'", EditText.class);
    target.edShopCount = Utils.findRequiredViewAsType(source, R.id.ed_shop_count, "field 'edShopCount'", EditText.class);
    // Clickable views are found once as a plain View and then cast for the activity field, so the
    // same object both fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_ziti, "field 'tv_ziti' and method 'onClick'");
    target.tv_ziti = Utils.castView(view, R.id.tv_ziti, "field 'tv_ziti'", TextView.class);
    tvZitiView = view;
    // Each clickable view gets a separate listener instance built from this binding and the
    // activity; no instance is shared between views.
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tv_fenlei' and method 'onClick'");
    target.tv_fenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tv_fenlei'", TextView.class);
    tvFenleiView = view;
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'tvTime1' and method 'onClick'");
    target.tvTime1 = Utils.castView(view, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    tvTime1View = view;
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'onClick'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    tvTime2View = view;
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_banner, "field 'iv_add_banner' and method 'onClick'");
    target.iv_add_banner = Utils.castView(view, R.id.iv_add_banner, "field 'iv_add_banner'", ImageView.class);
    ivAddBannerView = view;
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_add_photos, "field 'iv_add_photos' and method 'onClick'");
    target.iv_add_photos = Utils.castView(view, R.id.iv_add_photos, "field 'iv_add_photos'", ImageView.class);
    ivAddPhotosView = view;
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_true, "field 'rb_true' and method 'onClick'");
    target.rb_true = Utils.castView(view, R.id.rb_true, "field 'rb_true'", RadioButton.class);
    rbTrueView = view;
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_false, "field 'rb_false' and method 'onClick'");
    target.rb_false = Utils.castView(view, R.id.rb_false, "field 'rb_false'", RadioButton.class);
    rbFalseView = view;
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
    // From here on the views only get a listener; nothing on the activity is assigned.
    view = Utils.findRequiredView(source, R.id.iv_delete_banner, "method 'onClick'");
    ivDeleteBannerView = view;
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new PrizetoaddClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizetoaddActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer holds views after unbinding. The
    // activity must not read these fields afterwards.
    target.edName = null;
    target.edJifen = null;
    target.edPhone = null;
    target.edAds = null;
    target.edShopCount = null;
    target.tv_ziti = null;
    target.tv_fenlei = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tv_introduce = null;
    target.ll_address = null;
    target.ll_phone = null;
    target.iv_add_banner = null;
    target.iv_add_photos = null;
    target.rv_photo = null;
    target.rb_true = null;
    target.rb_false = null;

    // Each listener holds this binding and the activity, so it is removed from its view before the
    // view reference is dropped. These calls rely on the constructor having set every one of these
    // fields.
    tvZitiView.setOnClickListener(null);
    tvZitiView = null;
    tvFenleiView.setOnClickListener(null);
    tvFenleiView = null;
    tvTime1View.setOnClickListener(null);
    tvTime1View = null;
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
    rbTrueView.setOnClickListener(null);
    rbTrueView = null;
    rbFalseView.setOnClickListener(null);
    rbFalseView = null;
    ivAddBannerView.setOnClickListener(null);
    ivAddBannerView = null;
    ivDeleteBannerView.setOnClickListener(null);
    ivDeleteBannerView = null;
    ivAddPhotosView.setOnClickListener(null);
    ivAddPhotosView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
