package app.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.base.activity.SplashActivity;
import com.project.base.activity.SplashActivity_ViewBinding;

/**
 * Debounced click that hands the clicked view to SplashActivity.onClick; the binding is held but
 * not used here.
 */
public class SplashBindingClickListener extends DebouncingOnClickListener {
    public final SplashActivity_ViewBinding binding;
    public final SplashActivity activity;

    public SplashBindingClickListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
