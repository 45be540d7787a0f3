package app.circles.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.event.activity.EventStartActivity;
import com.project.circles.event.activity.EventStartActivity_ViewBinding;

/**
 * Passes the clicked view to EventStartActivity.onClick; taps arriving before the base class
 * re-enables clicks are dropped.
 */
public class EventStartClickListener2 extends DebouncingOnClickListener {
    public final EventStartActivity_ViewBinding binding;
    public final EventStartActivity activity;

    public EventStartClickListener2(EventStartActivity_ViewBinding binding, EventStartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
