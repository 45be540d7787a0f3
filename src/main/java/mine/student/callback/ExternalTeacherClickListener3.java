package mine.student.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.student.activity.ExternalTeacherActivity;
import com.project.mine.student.activity.ExternalTeacherActivity_ViewBinding;

/**
 * Sends the click to the same onClick as the other listeners. The debouncing base ignores taps
 * that arrive before the first is handled.
 */
public class ExternalTeacherClickListener3 extends DebouncingOnClickListener {
    public final ExternalTeacherActivity_ViewBinding binding;
    public final ExternalTeacherActivity activity;

    public ExternalTeacherClickListener3(ExternalTeacherActivity_ViewBinding binding, ExternalTeacherActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
