/*
 * Forwards a click on a bound view to TopicFragment.onClick, and inherits Butter Knife's
 * debouncing, so a second click that arrives before the first has been dispatched is dropped.
 */
package topic.fragment.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.topic.fragment.TopicFragment;
import com.project.circles.topic.fragment.TopicFragment_ViewBinding;

/**
 * Butter Knife's debouncing base drops a repeated click until the previous one has been
 * dispatched.
 */
public class TopicFragmentClickDelegate extends DebouncingOnClickListener {
    public final TopicFragment_ViewBinding binding;
    public final TopicFragment fragment;

    public TopicFragmentClickDelegate(TopicFragment_ViewBinding binding, TopicFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // All delegates forward to the same onClick, passing the clicked view.
        this.fragment.onClick(view);
    }
}
