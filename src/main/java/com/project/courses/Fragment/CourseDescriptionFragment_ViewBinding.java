/*
 * Binds and releases the webView field of CourseDescriptionFragment the way ButterKnife does. The
 * constructor looks up R.id.webView in the source view and fails if it is missing or is not a
 * WebView. unbind clears the field once and throws if it is called again.
 */
package com.project.courses.Fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.courses.R;

public class CourseDescriptionFragment_ViewBinding implements Unbinder {
  public CourseDescriptionFragment target;

  @UiThread
  public CourseDescriptionFragment_ViewBinding(CourseDescriptionFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
