package app.circles.dynamic.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.dynamic.activity.DynamicDetailsActivity;
import com.project.circles.dynamic.activity.DynamicDetailsActivity_ViewBinding;

/**
 * Relays a click to DynamicDetailsActivity.onClick with the clicked view; the base class drops
 * repeat taps until clicks are re-enabled.
 */
public class DynamicDetailsClickListener2 extends DebouncingOnClickListener {
    public final DynamicDetailsActivity activity;
    public final DynamicDetailsActivity_ViewBinding binding;

    public DynamicDetailsClickListener2(DynamicDetailsActivity_ViewBinding binding, DynamicDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
