package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.event.activity.EventDetailsActivity_ViewBinding;

/**
 * Sends the clicked view to EventDetailsActivity.onClick; the base class swallows repeat taps
 * until clicks are enabled again.
 */
public class EventDetailsClickListener5 extends DebouncingOnClickListener {
    public final EventDetailsActivity_ViewBinding binding;
    public final EventDetailsActivity activity;

    public EventDetailsClickListener5(EventDetailsActivity_ViewBinding binding, EventDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
