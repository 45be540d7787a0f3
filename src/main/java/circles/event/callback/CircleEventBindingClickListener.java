/*
 * Debounced click handler that passes each click, with the clicked view, straight to the
 * fragment's onClick; the stored binding reference is not read by this class.
 */
package circles.event.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.fragment.CircleEventFragment;
import com.project.circles.event.fragment.CircleEventFragment_ViewBinding;

/**CircleEventFragment 的防抖点击监听*/
public class CircleEventBindingClickListener extends DebouncingOnClickListener {

    public final CircleEventFragment_ViewBinding binding;
    public final CircleEventFragment fragment;

    public CircleEventBindingClickListener(CircleEventFragment_ViewBinding binding, CircleEventFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
