package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.event.activity.EventDetailsActivity_ViewBinding;

/**
 * Hands the clicked view to EventDetailsActivity.onClick; further taps are dropped by the base
 * class until clicks re-enable.
 */
public class EventDetailsClickListener4 extends DebouncingOnClickListener {
    public final EventDetailsActivity_ViewBinding binding;
    public final EventDetailsActivity  activity;

    public EventDetailsClickListener4(EventDetailsActivity_ViewBinding binding, EventDetailsActivity  activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
