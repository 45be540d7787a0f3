/*
 * Wires a FileDetailsCommentActivity to the views in its layout. The constructor finds each
 * required view by id, casts it and stores it in the activity's field. The three views that take
 * clicks each also get a FileCommentClickListener built from this binding and the activity. unbind
 * clears those fields and listeners once, and a second call throws. The one-argument constructor
 * searches the window's decor view, so the content view must already be set.
 */
package com.project.courses.student.activity.job;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.utils.ClearEditText;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.R;

import app.course.filecomment.FileCommentClickListener;

public class FileDetailsCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  public FileDetailsCommentActivity target;

  /**
   * This and the next two fields keep the emotion button, send button and anonymous icon so unbind
   * can remove their listeners after the activity fields are nulled.
   */
  public View viewEmotionButton;

  public View viewBarBtnSend;

  public View viewIvNiming;

  @UiThread
  public FileDetailsCommentActivity_ViewBinding(FileDetailsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailsCommentActivity_ViewBinding(final FileDetailsCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // Views with no click handling are looked up and cast in one call; a missing id makes the
    // lookup fail.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
    // The description names both the field and onClick, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.emotion_button, "field 'emotionButton' and method 'onClick'");
    target.emotionButton = Utils.castView(view, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    viewEmotionButton = view;
    // Each clickable view gets its own listener instance.
    view.setOnClickListener(new FileCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bar_btn_send, "field 'barBtnSend' and method 'onClick'");
    target.barBtnSend = Utils.castView(view, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    viewBarBtnSend = view;
    view.setOnClickListener(new FileCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_niming, "field 'ivNiming' and method 'onClick'");
    target.ivNiming = Utils.castView(view, R.id.iv_niming, "field 'ivNiming'", ImageView.class);
    viewIvNiming = view;
    view.setOnClickListener(new FileCommentClickListener(this, target));
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailsCommentActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_comment = null;
    target.llContentView = null;
    target.barEditText = null;
    target.emotionButton = null;
    target.barBtnSend = null;
    target.ivNiming = null;
    target.llInput = null;
    target.vpEmotionviewLayout = null;
    target.llEmotionLayout = null;

    // Listeners are detached before the views are dropped, since each listener references this
    // binding and the activity.
    viewEmotionButton.setOnClickListener(null);
    viewEmotionButton = null;
    viewBarBtnSend.setOnClickListener(null);
    viewBarBtnSend = null;
    viewIvNiming.setOnClickListener(null);
    viewIvNiming = null;
  }
}
