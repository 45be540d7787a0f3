package app.circles.dynamic.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.dynamic.activity.DynamicDetailsActivity;
import com.project.circles.dynamic.activity.DynamicDetailsActivity_ViewBinding;

/**
 * Hands the clicked view to DynamicDetailsActivity.onClick; the base class ignores further taps
 * until clicks are enabled again.
 */
public class DynamicDetailsClickListener4 extends DebouncingOnClickListener {
    public final DynamicDetailsActivity activity;
    public final DynamicDetailsActivity_ViewBinding binding;

    public DynamicDetailsClickListener4(DynamicDetailsActivity_ViewBinding binding, DynamicDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
