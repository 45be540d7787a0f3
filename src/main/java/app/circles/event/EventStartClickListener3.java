package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventStartActivity;
import com.project.circles.event.activity.EventStartActivity_ViewBinding;

/**
 * Forwards a click with its view to EventStartActivity.onClick; repeat taps are ignored until the
 * base class re-enables clicks.
 */
public class EventStartClickListener3 extends DebouncingOnClickListener {
    public final EventStartActivity_ViewBinding binding;
    public final EventStartActivity activity;

    public EventStartClickListener3(EventStartActivity_ViewBinding binding, EventStartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
