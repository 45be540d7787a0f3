/*
 * Sends debounced clicks on to MineFragment.onClick with the clicked view, so the fragment chooses
 * the action from the view.
 */
package app.h3c.fragment.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.fragment.MineFragment;
import com.project.h3c.fragment.MineFragment_ViewBinding;

public class MineFragmentClickListener extends DebouncingOnClickListener {
  public final MineFragment fragment;
  public final MineFragment_ViewBinding binding;

  public MineFragmentClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // DebouncingOnClickListener calls doClick only for the clicks it lets through, so fast repeat
    // taps do not reach the fragment.
    fragment.onClick(view);
  }
}
