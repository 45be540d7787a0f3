package app.h3c.fragment.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.fragment.MineFragment;
import com.project.h3c.fragment.MineFragment_ViewBinding;

/**
 * Hands the click to fragment.onClick(view); the handler tells views apart by the view itself, not
 * by listener.
 */
public class MineFragmentClickListener4 extends DebouncingOnClickListener {
  public final MineFragment fragment;
  public final MineFragment_ViewBinding binding;

  public MineFragmentClickListener4(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
