package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.activity.EmployeesActivity;
import com.project.mine.activity.EmployeesActivity_ViewBinding;

/**
 * Butter Knife click listener for the employee screen; it drops repeated clicks, then passes the
 * view on.
 */
public class EmployeesTapClickListener extends DebouncingOnClickListener {
    public final EmployeesActivity_ViewBinding binding;
    public final EmployeesActivity activity;

    public EmployeesTapClickListener(EmployeesActivity_ViewBinding binding, EmployeesActivity _activity) {
        this.binding = binding;
        this.activity = _activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
