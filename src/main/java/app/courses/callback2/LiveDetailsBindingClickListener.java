/*
 * Click listener for the live details screen, built with the view binding and the activity. It
 * keeps both in public final fields and passes each accepted view through without looking at it.
 */
package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.LiveDetailsActivity;
import com.project.courses.activitys.LiveDetailsActivity_ViewBinding;

/**
 * Forwards each click that passes the DebouncingOnClickListener guard to activity.onClick, which
 * tells sources apart by the view it receives.
 */
public class LiveDetailsBindingClickListener extends DebouncingOnClickListener {

    public final LiveDetailsActivity_ViewBinding binding;
    /**
     * Final target of every forwarded click, fixed when the listener is created.
     */
    public final LiveDetailsActivity activity;

    public LiveDetailsBindingClickListener(LiveDetailsActivity_ViewBinding binding, LiveDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
