/*
 * Debounced click handler that calls the fragment's no-argument onClick for every click, so which
 * view was clicked is not passed on; the stored binding is not read here.
 */
package circles.topic.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.fragment.CirclesFragment;
import com.project.circles.fragment.CirclesFragment_ViewBinding;

/**CirclesFragment 的防抖点击监听*/
public class CirclesFragmentClickListener extends DebouncingOnClickListener {

    public final CirclesFragment_ViewBinding binding;
    public final CirclesFragment fragment;

    public CirclesFragmentClickListener(CirclesFragment_ViewBinding binding, CirclesFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
