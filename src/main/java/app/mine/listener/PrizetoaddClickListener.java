/*
 * Click handler for the prize screen's bound views. ButterKnife's debouncing base class calls
 * doClick, and doClick hands the clicked view to the activity's onClick, so the activity decides
 * what each view does.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.activity.PrizetoaddActivity;
import com.project.mine.activity.PrizetoaddActivity_ViewBinding;

/**
 * Debounced listener forwarding each click to the activity's onClick; the stored binding is not
 * read.
 */
public class PrizetoaddClickListener extends DebouncingOnClickListener {
  public final PrizetoaddActivity_ViewBinding binding;
  public final PrizetoaddActivity activity;

  public PrizetoaddClickListener(PrizetoaddActivity_ViewBinding binding,
      PrizetoaddActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
