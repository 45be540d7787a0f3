/*
 * Debounced click listener created with SearchActivity's view binding. Each click that gets past
 * the debounce goes to the activity's onClick with the clicked view, and the activity chooses the
 * action.
 */
package app.search.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.activity.search.SearchActivity;
import com.project.h3c.activity.search.SearchActivity_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {
    public final SearchActivity_ViewBinding binding;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
