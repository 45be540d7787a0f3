/*
 * Forwards debounced clicks on views bound in the dynamic fragment to the fragment's no-argument
 * onClick. Any view using this listener therefore triggers the same fragment action, whichever one
 * was tapped.
 */
package circles.dynamic.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.dynamic.fragment.DynamicFragment;
import com.project.circles.dynamic.fragment.DynamicFragment_ViewBinding;

public class DynamicFragmentClickListener extends DebouncingOnClickListener {
    public final DynamicFragment_ViewBinding binding;
    public final DynamicFragment fragment;

    public DynamicFragmentClickListener(DynamicFragment_ViewBinding binding, DynamicFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
