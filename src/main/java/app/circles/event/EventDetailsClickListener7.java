package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.event.activity.EventDetailsActivity_ViewBinding;

/**
 * Passes the clicked view to EventDetailsActivity.onClick, so it can branch on it; repeat taps are
 * dropped by the base class.
 */
public class EventDetailsClickListener7 extends DebouncingOnClickListener {
    public final EventDetailsActivity_ViewBinding binding;
    public final EventDetailsActivity activity;

    public EventDetailsClickListener7(EventDetailsActivity_ViewBinding binding, EventDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
