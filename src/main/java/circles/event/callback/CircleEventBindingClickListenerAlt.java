package circles.event.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.fragment.CircleEventFragment;
import com.project.circles.event.fragment.CircleEventFragment_ViewBinding;

/**CircleEventFragment 的防抖点击监听*/
public class CircleEventBindingClickListenerAlt extends DebouncingOnClickListener {

    /**
     * Debounced like the other binding listener. Each accepted click is passed, with its view, to
     * the fragment's onClick.
     */
    public final CircleEventFragment_ViewBinding binding;
    public final CircleEventFragment fragment;

    public CircleEventBindingClickListenerAlt(CircleEventFragment_ViewBinding binding, CircleEventFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
