/*
 * Debounced click listener for the launch screen's bound views. Each click that passes the
 * debounce goes unchanged to LaunchActivity.onClick, and the activity decides what the click does.
 */
package app.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.base.activity.LaunchActivity;
import com.project.base.activity.LaunchActivity_ViewBinding;

public class LaunchClickListener extends DebouncingOnClickListener {
    public final LaunchActivity_ViewBinding binding;
    public final LaunchActivity activity;

    public LaunchClickListener(LaunchActivity_ViewBinding binding, LaunchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
