package app.circles.dynamic.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.dynamic.activity.DynamicDetailsActivity;
import com.project.circles.dynamic.activity.DynamicDetailsActivity_ViewBinding;

/**
 * Passes the clicked view on to DynamicDetailsActivity.onClick; taps arriving before the base
 * class re-enables clicks never reach doClick.
 */
public class DynamicDetailsClickListener22 extends DebouncingOnClickListener {
    public final DynamicDetailsActivity activity;
    public final DynamicDetailsActivity_ViewBinding binding;

    public DynamicDetailsClickListener22(DynamicDetailsActivity_ViewBinding binding, DynamicDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
