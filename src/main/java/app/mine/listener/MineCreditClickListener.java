/*
 * A debounced click listener that hands every click on the credit screen's bound views to
 * MineCreditActivity.onClick, so rapid repeat taps are filtered before they reach the activity.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.activity.MineCreditActivity;
import com.project.mine.activity.MineCreditActivity_ViewBinding;

public class MineCreditClickListener extends DebouncingOnClickListener {
  public final MineCreditActivity_ViewBinding binding;
  public final MineCreditActivity activity;

  public MineCreditClickListener(MineCreditActivity_ViewBinding binding,
      MineCreditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
