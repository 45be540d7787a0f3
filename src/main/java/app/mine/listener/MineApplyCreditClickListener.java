/*
 * A debounced click listener that forwards each click on a bound view to the apply-credit
 * activity's onViewClicked. The view binding is stored with it, but only the activity is called.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.activity.MineApplyCreditActivity;
import com.project.mine.activity.MineApplyCreditActivity_ViewBinding;

public class MineApplyCreditClickListener extends DebouncingOnClickListener {
  public final MineApplyCreditActivity_ViewBinding binding;
  public final MineApplyCreditActivity activity;

  public MineApplyCreditClickListener(MineApplyCreditActivity_ViewBinding binding,
      MineApplyCreditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
