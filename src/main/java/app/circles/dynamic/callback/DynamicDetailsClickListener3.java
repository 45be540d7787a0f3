package app.circles.dynamic.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.dynamic.activity.DynamicDetailsActivity;
import com.project.circles.dynamic.activity.DynamicDetailsActivity_ViewBinding;

/**
 * Forwards a click to DynamicDetailsActivity.onClick with its view; repeat taps are dropped by the
 * base class until clicks re-enable.
 */
public class DynamicDetailsClickListener3 extends DebouncingOnClickListener {
    public final DynamicDetailsActivity activity;
    public final DynamicDetailsActivity_ViewBinding binding;

    public DynamicDetailsClickListener3(DynamicDetailsActivity_ViewBinding binding, DynamicDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
