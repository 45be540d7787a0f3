/*
 * Assigns TopicPostDetailsActivity's twenty view fields from its view tree. It wires eight of them
 * to TopicPostDetailsClickDelegate instances, each given this binding and the activity, and unbind
 * nulls every field and removes those listeners. Twelve views are fields only. The other eight are
 * both fields and click targets, matching the ids listed in the activity's @OnClick. Each required
 * lookup throws if its id is absent, so the layout must contain all twenty.
 */
package com.project.circles.topic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.circles.R;

import app.circles.topic.TopicPostDetailsClickDelegate;

/**
 * Binds the post details views; the eight tappable views each get a debouncing delegate that
 * forwards to onClick.
 */
public class TopicPostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null target is how a second unbind is
   * detected.
   */
  public TopicPostDetailsActivity target;

  /**
   * view1 to view8 hold the clickable views in order: header, follow, like, comment count, edit,
   * delete, anonymous toggle and send. unbind uses them to detach listeners after the activity
   * fields are nulled.
   */
  public View view1;
  public View view2;
  public View view3;
  public View view4;
  public View view5;
  public View view6;
  public View view7;
  public View view8;

  @UiThread
  public TopicPostDetailsActivity_ViewBinding(TopicPostDetailsActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicPostDetailsActivity_ViewBinding(final TopicPostDetailsActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view before it is cast and stored.
    View view;
    // Display-only views are typed and assigned directly.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvGridImg = Utils.findRequiredViewAsType(source, R.id.rv_grid_img, "field 'rvGridImg'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.iconNiming = Utils.findRequiredViewAsType(source, R.id.icon_niming, "field 'iconNiming'", ImageView.class);
    // Each clickable view is found once, cast into its activity field, stored in its viewN slot
    // and given its own delegate. The slot keeps the view reachable so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view1 = view;
    // Each view gets a separate delegate, and each delegate holds both the binding and the
    // activity.
    view.setOnClickListener(new TopicPostDetailsClickDelegate(this, target));
    // tvAttention is both a field the activity redraws on every load and a click target.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view2 = view;
    view.setOnClickListener(new TopicPostDetailsClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.ll_prise, "field 'llPrise' and method 'onClick'");
    target.llPrise = Utils.castView(view, R.id.ll_prise, "field 'llPrise'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new TopicPostDetailsClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onClick'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view4 = view;
    view.setOnClickListener(new TopicPostDetailsClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new TopicPostDetailsClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new TopicPostDetailsClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.ll_niming, "field 'llNiming' and method 'onClick'");
    target.llNiming = Utils.castView(view, R.id.ll_niming, "field 'llNiming'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new TopicPostDetailsClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view8 = view;
    view.setOnClickListener(new TopicPostDetailsClickDelegate(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicPostDetailsActivity target = this.target;
    // Unbinding twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure later in the cleanup still marks the
    // binding as used.
    this.target = null;

    // Nulling the fields releases the activity's references to its views; code that touches them
    // after unbind sees null.
    target.ll_parent = null;
    target.ivImg = null;
    target.tvPeopleName = null;
    target.ivMore = null;
    target.tvContent = null;
    target.rvGridImg = null;
    target.tvTime = null;
    target.ivPrise = null;
    target.tvPraiseCount = null;
    target.recyclerView = null;
    target.edittext = null;
    target.iconNiming = null;
    target.llHeader = null;
    target.tvAttention = null;
    target.llPrise = null;
    target.tvCommentCount = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.llNiming = null;
    target.tvSend = null;

    // Listeners are detached through the stored views, which no longer depend on the activity
    // fields.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
