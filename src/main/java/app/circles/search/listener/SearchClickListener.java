/*
 * Click listener for the circle search screen, built with a view binding and the search activity.
 * Every click that DebouncingOnClickListener lets through reaches the activity unchanged.
 */
package app.circles.search.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.activity.CircleSearchActivity;
import com.project.circles.activity.CircleSearchActivity_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {
    private final CircleSearchActivity_ViewBinding binding;
    /**
     * Target of every accepted click. It is fixed at construction, so one listener always reports
     * to one activity.
     */
    private final CircleSearchActivity activity;

    public SearchClickListener(CircleSearchActivity_ViewBinding binding, CircleSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops quick repeat clicks; accepted clicks go to activity.onClick with
     * the clicked view.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
