/*
 * Sends clicks on the release-post screen to the activity. DebouncingOnClickListener filters out
 * rapid repeat clicks, and each click it accepts is passed unchanged to the activity's
 * onClick(View). That method decides what to do based on which view was clicked.
 */
package app.circles.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.topic.activity.CircleReleaseTopicActivity;
import com.project.circles.topic.activity.CircleReleaseTopicActivity_ViewBinding;

public class ReleaseTopicOnClickListener extends DebouncingOnClickListener {
    public final CircleReleaseTopicActivity_ViewBinding binding;
    public final CircleReleaseTopicActivity activity;

    public ReleaseTopicOnClickListener(CircleReleaseTopicActivity_ViewBinding binding, CircleReleaseTopicActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
