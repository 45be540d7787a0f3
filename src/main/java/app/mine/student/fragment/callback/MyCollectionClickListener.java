/*
 * Forwards debounced clicks from a bound view to MyCollectionFragment.onClick.
 * DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so rapid taps
 * give one call.
 */
package app.mine.student.fragment.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.student.fragment.MyCollectionFragment;
import com.project.mine.student.fragment.MyCollectionFragment_ViewBinding;

public class MyCollectionClickListener extends DebouncingOnClickListener {
    public final MyCollectionFragment_ViewBinding binding;
    public final MyCollectionFragment fragment;

    public MyCollectionClickListener(MyCollectionFragment_ViewBinding binding, MyCollectionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on; the fragment's no-argument onClick decides what
        // happens.
        this.fragment.onClick();
    }
}
