/*
 * Forwards debounced clicks on views bound for the event details screen to that activity's
 * onClick. It passes the clicked view along so the activity can tell which control fired.
 */
package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.event.activity.EventDetailsActivity_ViewBinding;

public class EventDetailsClickListener extends DebouncingOnClickListener {
    public final EventDetailsActivity_ViewBinding binding;
    public final EventDetailsActivity  activity;

    public EventDetailsClickListener(EventDetailsActivity_ViewBinding binding, EventDetailsActivity  activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
