/*
 * Debounced click listener for the register screen's bound views. Each click that passes the
 * debounce goes unchanged to RegisterActivity.onClick, which decides what the click does.
 */
package app.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.base.activity.RegisterActivity;
import com.project.base.activity.RegisterActivity_ViewBinding;

public class RegisterBindingClickListener extends DebouncingOnClickListener {
    public final RegisterActivity_ViewBinding binding;
    public final RegisterActivity activity;

    public RegisterBindingClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
