package app.h3c.fragment.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.fragment.MineFragment;
import com.project.h3c.fragment.MineFragment_ViewBinding;

/**
 * Forwards to the shared fragment.onClick(view), so the tapped view decides the action; binding
 * goes unused here.
 */
public class MineFragmentClickListener2 extends DebouncingOnClickListener {
  public final MineFragment fragment;
  public final MineFragment_ViewBinding binding;

  public MineFragmentClickListener2(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
