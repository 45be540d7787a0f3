package app.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.base.activity.LoginActivity;
import com.project.base.activity.LoginActivity_ViewBinding;

/**
 * Debounced click that hands the clicked view to LoginActivity.onClick; the binding is held but
 * unused here.
 */
public class LoginBindingClickListener5 extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginBindingClickListener5(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
