/*
 * Forwards each debounced click, set up with the event fragment's ButterKnife view binding, to the
 * fragment's onClick.
 */
package app.mine.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.fragment.MineEventFragment;
import com.project.mine.fragment.MineEventFragment_ViewBinding;

public class MineEventClickListener extends DebouncingOnClickListener {
    public final MineEventFragment_ViewBinding binding;
    public final MineEventFragment fragment;

    public MineEventClickListener(MineEventFragment_ViewBinding binding, MineEventFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The base class drops rapid repeat taps before calling doClick, and the view argument is
        // ignored.
        fragment.onClick();
    }
}
