package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.event.activity.EventDetailsActivity_ViewBinding;

/**
 * Relays a click with its view to EventDetailsActivity.onClick; taps before the base class
 * re-enables clicks never arrive.
 */
public class EventDetailsClickListener6 extends DebouncingOnClickListener {
    public final EventDetailsActivity_ViewBinding binding;
    public final EventDetailsActivity activity;

    public EventDetailsClickListener6(EventDetailsActivity_ViewBinding binding, EventDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
