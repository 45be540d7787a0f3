/*
 * Connects views bound on the topic post details screen to TopicPostDetailsActivity. The activity
 * receives the raw clicked view and must branch on it to pick an action.
 */
package app.circles.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.topic.activity.TopicPostDetailsActivity;
import com.project.circles.topic.activity.TopicPostDetailsActivity_ViewBinding;

/**
 * Butter Knife's debouncing base drops a repeated click until the previous one has been
 * dispatched.
 */
public class TopicPostDetailsClickDelegate extends DebouncingOnClickListener {
    public final TopicPostDetailsActivity_ViewBinding binding;
    /**
     * Final and set once in the constructor, so every click from this delegate reaches the same
     * activity instance.
     */
    public final TopicPostDetailsActivity activity;

    public TopicPostDetailsClickDelegate(TopicPostDetailsActivity_ViewBinding binding, TopicPostDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Every delegate calls the same onClick and passes the clicked view along.
        this.activity.onClick(view);
    }
}
