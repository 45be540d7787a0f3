package app.circles.dynamic.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.dynamic.activity.DynamicDetailsActivity;
import com.project.circles.dynamic.activity.DynamicDetailsActivity_ViewBinding;

/**
 * Sends the clicked view to DynamicDetailsActivity.onClick; taps made before the base class
 * re-enables clicks are dropped.
 */
public class DynamicDetailsClickListener5 extends DebouncingOnClickListener {
    public final DynamicDetailsActivity activity;
    public final DynamicDetailsActivity_ViewBinding binding;

    public DynamicDetailsClickListener5(DynamicDetailsActivity_ViewBinding binding, DynamicDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
