/*
 * Binds QuestionNaireActivity's back button, question list and submit button, and gives both
 * buttons a QuestionNaireClickListener built from this binding and the activity. unbind() nulls
 * the fields, clears both listeners through the views kept here, and may run only once.
 */
package com.project.courses.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.courses.R;

import app.courses.callback2.QuestionNaireClickListener;

public class QuestionNaireActivity_ViewBinding implements Unbinder {
  public QuestionNaireActivity target;

  /**
   * Clickable views kept here so unbind() can detach their listeners after the activity's fields
   * are nulled.
   */
  public View viewIvBack;

  public View viewTvSubmit;

  @UiThread
  public QuestionNaireActivity_ViewBinding(QuestionNaireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionNaireActivity_ViewBinding(final QuestionNaireActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // Back and submit each get their own listener instance; the RecyclerView gets none.
    view.setOnClickListener(new QuestionNaireClickListener(this, target));
    target.rv_question = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rv_question'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new QuestionNaireClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionNaireActivity target = this.target;
    // A second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_question = null;
    target.tv_submit = null;

    // Listeners are cleared only after all the activity's fields are nulled, through these stored
    // references.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
