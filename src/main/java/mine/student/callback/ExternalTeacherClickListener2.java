package mine.student.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.student.activity.ExternalTeacherActivity;
import com.project.mine.student.activity.ExternalTeacherActivity_ViewBinding;

/**
 * Passes the tapped view on, so the activity tells views apart by the view it receives. Repeat
 * taps are dropped by the debouncing base.
 */
public class ExternalTeacherClickListener2 extends DebouncingOnClickListener {
    public final ExternalTeacherActivity_ViewBinding binding;
    public final ExternalTeacherActivity activity;

    public ExternalTeacherClickListener2(ExternalTeacherActivity_ViewBinding binding, ExternalTeacherActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
