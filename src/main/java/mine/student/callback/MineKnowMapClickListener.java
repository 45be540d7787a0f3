/*
 * Forwards debounced clicks to MineKnowMapActivity.onClick. The clicked view is not passed on,
 * because that method takes no argument, so every view bound to this listener triggers the same
 * action.
 */
package mine.student.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.student.activity.MineKnowMapActivity;
import com.project.mine.student.activity.MineKnowMapActivity_ViewBinding;

public class MineKnowMapClickListener extends DebouncingOnClickListener {
    public final MineKnowMapActivity_ViewBinding binding;
    public final MineKnowMapActivity activity;

    public MineKnowMapClickListener(MineKnowMapActivity_ViewBinding binding, MineKnowMapActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick();
    }
}
