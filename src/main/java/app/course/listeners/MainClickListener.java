/*
 * Forwards each debounced click on views bound for MainActivity to its no-argument onClick,
 * without passing the clicked view.
 */
package app.course.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.activity.MainActivity;
import com.project.h3c.activity.MainActivity_ViewBinding;

public class MainClickListener extends DebouncingOnClickListener {
    private final MainActivity_ViewBinding binding;
    private final MainActivity activity;

    public MainClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The parent class drops rapid repeat taps before this method runs.
        activity.onClick();
    }
}
