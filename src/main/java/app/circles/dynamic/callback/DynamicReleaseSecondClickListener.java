package app.circles.dynamic.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.dynamic.activity.DynamicReleaseActivity;
import com.project.circles.dynamic.activity.DynamicReleaseActivity_ViewBinding;

public class DynamicReleaseSecondClickListener extends DebouncingOnClickListener {
    private final DynamicReleaseActivity_ViewBinding binding;
    private final DynamicReleaseActivity activity;

    public DynamicReleaseSecondClickListener(DynamicReleaseActivity_ViewBinding binding, DynamicReleaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops quick repeat clicks; accepted clicks go to activity.onClick with
     * the clicked view.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
