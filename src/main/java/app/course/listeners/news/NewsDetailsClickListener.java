/*
 * Passes each debounced click on views bound for NewsDetailsActivity to the activity's onClick
 * together with the clicked view, so one handler can tell the views apart.
 */
package app.course.listeners.news;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.activity.news.NewsDetailsActivity;
import com.project.h3c.activity.news.NewsDetailsActivity_ViewBinding;

public class NewsDetailsClickListener extends DebouncingOnClickListener {
    private final NewsDetailsActivity_ViewBinding binding;
    private final NewsDetailsActivity activity;

    public NewsDetailsClickListener(NewsDetailsActivity_ViewBinding binding, NewsDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
