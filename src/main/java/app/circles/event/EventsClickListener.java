/*
 * Forwards debounced clicks on views bound for the events list screen to the activity's
 * no-argument onClick. Any view using this listener therefore triggers the same action, whichever
 * one was tapped.
 */
package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventsActivity;
import com.project.circles.event.activity.EventsActivity_ViewBinding;

public class EventsClickListener extends DebouncingOnClickListener {
    public final EventsActivity_ViewBinding binding;
    public final EventsActivity activity;

    public EventsClickListener(EventsActivity_ViewBinding binding, EventsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
