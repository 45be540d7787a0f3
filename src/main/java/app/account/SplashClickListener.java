/*
 * Debounced click handler for splash-screen views that forwards each accepted click to
 * SplashActivity.onClick. It keeps both the generated view binding and the activity.
 */
package app.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.base.activity.SplashActivity;
import com.project.base.activity.SplashActivity_ViewBinding;

public class SplashClickListener extends DebouncingOnClickListener {
    public final SplashActivity_ViewBinding binding;

    public final SplashActivity activity;

    public SplashClickListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The DebouncingOnClickListener base decides which clicks reach doClick. This method only
        // hands the clicked view on.
        activity.onClick(view);
    }
}
