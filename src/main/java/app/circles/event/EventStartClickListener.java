/*
 * Forwards debounced clicks on views bound for the event start screen to that activity's onClick.
 * It passes the clicked view on so the activity can tell which control fired.
 */
package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventStartActivity;
import com.project.circles.event.activity.EventStartActivity_ViewBinding;

public class EventStartClickListener extends DebouncingOnClickListener {
    public final EventStartActivity_ViewBinding binding;
    public final EventStartActivity activity;

    public EventStartClickListener(EventStartActivity_ViewBinding binding, EventStartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
