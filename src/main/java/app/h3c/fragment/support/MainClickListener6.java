/*
 * Debounced click listener created with MainFragment's view binding. Each click that passes the
 * debounce is forwarded, with its view, to the fragment's onClick, where the action is chosen.
 */
package app.h3c.fragment.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.fragment.MainFragment;
import com.project.h3c.fragment.MainFragment_ViewBinding;

public class MainClickListener6 extends DebouncingOnClickListener {
    public final MainFragment_ViewBinding binding;
    public final MainFragment fragment;

    public MainClickListener6(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
