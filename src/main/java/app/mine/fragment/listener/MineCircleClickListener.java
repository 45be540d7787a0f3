/*
 * Click listener, created with the circle-event fragment's ButterKnife view binding, that forwards
 * each debounced click to the fragment's onClick.
 */
package app.mine.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.fragment.MineCircleEventFragment;
import com.project.mine.fragment.MineCircleEventFragment_ViewBinding;

public class MineCircleClickListener extends DebouncingOnClickListener {
    public final MineCircleEventFragment_ViewBinding binding;
    public final MineCircleEventFragment fragment;

    public MineCircleClickListener(MineCircleEventFragment_ViewBinding binding, MineCircleEventFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick; the clicked
        // view is not passed on to the fragment.
        fragment.onClick();
    }
}
