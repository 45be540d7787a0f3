package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.event.activity.EventDetailsActivity_ViewBinding;

/**
 * Forwards a click to EventDetailsActivity.onClick with its view; repeat taps are ignored until
 * the base class re-enables clicks.
 */
public class EventDetailsClickListener3 extends DebouncingOnClickListener {
    public final EventDetailsActivity_ViewBinding binding;
    public final EventDetailsActivity  activity;

    public EventDetailsClickListener3(EventDetailsActivity_ViewBinding binding, EventDetailsActivity  activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
