/*
 * Routes debounced clicks on views bound for EventDetailsActivity to the activity's no-argument
 * onClick, so rapid repeat taps turn into one call.
 */
package app.course.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.activity.EventDetailsActivity;
import com.project.h3c.activity.EventDetailsActivity_ViewBinding;

public class EventDetailsClickListener extends DebouncingOnClickListener {
    private final EventDetailsActivity_ViewBinding binding;
    private final EventDetailsActivity activity;

    public EventDetailsClickListener(EventDetailsActivity_ViewBinding binding, EventDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is ignored, so every bound view triggers the same handler.
        activity.onClick();
    }
}
