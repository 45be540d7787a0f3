/*
 * Forwards clicks from the player screen's view binding to the activity's no-argument onClick.
 * DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
 * current one, and the clicked view is not passed on.
 */
package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.MyPlayerActivity;
import com.project.courses.activitys.MyPlayerActivity_ViewBinding;

public class MyPlayerClickListener extends DebouncingOnClickListener {
    public final MyPlayerActivity_ViewBinding binding;
    public final MyPlayerActivity activity;

    public MyPlayerClickListener(MyPlayerActivity_ViewBinding binding, MyPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
