/*
 * Forwards debounced clicks to ExternalTeacherActivity.onClick and passes the clicked view along.
 * The binding and the activity are fixed when the listener is constructed.
 */
package mine.student.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.student.activity.ExternalTeacherActivity;
import com.project.mine.student.activity.ExternalTeacherActivity_ViewBinding;

public class ExternalTeacherClickListener extends DebouncingOnClickListener {
    public final ExternalTeacherActivity_ViewBinding binding;
    public final ExternalTeacherActivity activity;

    public ExternalTeacherClickListener(ExternalTeacherActivity_ViewBinding binding, ExternalTeacherActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through, so a burst of taps
     * within its debounce window reaches the activity once.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
