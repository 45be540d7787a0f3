/*
 * Passes clicks bound on the share screen to the activity's onClick; the ButterKnife debouncing
 * base class ignores a click that follows another too quickly, so a double tap is handled once.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.activity.MineShareActivity;
import com.project.mine.activity.MineShareActivity_ViewBinding;

public class MineShareClickListener extends DebouncingOnClickListener {
    public final MineShareActivity_ViewBinding binding;
    public final MineShareActivity activity;

    public MineShareClickListener(MineShareActivity_ViewBinding binding, MineShareActivity _activity) {
        this.binding = binding;
        this.activity = _activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
