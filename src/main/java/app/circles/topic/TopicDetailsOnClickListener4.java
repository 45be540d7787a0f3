/*
 * Sends debounced clicks to CircleTopicDetailsActivity. Repeated taps inside the debounce window
 * are ignored, and each accepted click is handed unchanged to the activity's onClick(View), which
 * chooses the behaviour from the clicked view.
 */
package app.circles.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.topic.activity.CircleTopicDetailsActivity;
import com.project.circles.topic.activity.CircleTopicDetailsActivity_ViewBinding;

public class TopicDetailsOnClickListener4 extends DebouncingOnClickListener {
    public final CircleTopicDetailsActivity_ViewBinding binding;
    public final CircleTopicDetailsActivity activity;

    public TopicDetailsOnClickListener4(CircleTopicDetailsActivity_ViewBinding binding, CircleTopicDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
