/*
 * A debounced click handler for the details screen. ButterKnife's DebouncingOnClickListener drops
 * clicks that come too soon after an earlier one, and each click that gets through is forwarded to
 * the activity's onClick.
 */
package app.circles.dynamic.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.dynamic.activity.DynamicDetailsActivity;
import com.project.circles.dynamic.activity.DynamicDetailsActivity_ViewBinding;

public class DynamicDetailsClickListener extends DebouncingOnClickListener {
    private final DynamicDetailsActivity_ViewBinding binding;
    private final DynamicDetailsActivity activity;

    public DynamicDetailsClickListener(DynamicDetailsActivity_ViewBinding binding, DynamicDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls this only for clicks that pass its debounce check.
        activity.onClick(view);
    }
}
