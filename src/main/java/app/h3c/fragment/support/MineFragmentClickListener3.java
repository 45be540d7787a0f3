package app.h3c.fragment.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.fragment.MineFragment;
import com.project.h3c.fragment.MineFragment_ViewBinding;

/**
 * Same forwarding as its siblings: fragment.onClick(view) branches on the view, and the stored
 * binding is never read.
 */
public class MineFragmentClickListener3 extends DebouncingOnClickListener {
  public final MineFragment fragment;
  public final MineFragment_ViewBinding binding;

  public MineFragmentClickListener3(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
