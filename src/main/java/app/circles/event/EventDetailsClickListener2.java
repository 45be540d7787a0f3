package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.event.activity.EventDetailsActivity_ViewBinding;

/**
 * Passes the clicked view to EventDetailsActivity.onClick; taps arriving before the base class
 * re-enables clicks are dropped.
 */
public class EventDetailsClickListener2 extends DebouncingOnClickListener {
    public final EventDetailsActivity_ViewBinding binding;
    public final EventDetailsActivity  activity;

    public EventDetailsClickListener2(EventDetailsActivity_ViewBinding binding, EventDetailsActivity  activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
