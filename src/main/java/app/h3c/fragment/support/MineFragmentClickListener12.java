package app.h3c.fragment.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.fragment.MineFragment;
import com.project.h3c.fragment.MineFragment_ViewBinding;

/**
 * Sends the tapped view to fragment.onClick(view), which has to recognise it; the binding is not
 * consulted.
 */
public class MineFragmentClickListener12 extends DebouncingOnClickListener {
  public final MineFragment fragment;
  public final MineFragment_ViewBinding binding;

  public MineFragmentClickListener12(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
