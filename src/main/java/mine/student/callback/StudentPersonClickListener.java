/*
 * Forwards debounced clicks to StudentPersonActivity.onClick with the clicked view, so that method
 * can tell the views apart. The binding and the activity are set once at construction.
 */
package mine.student.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.student.activity.StudentPersonActivity;
import com.project.mine.student.activity.StudentPersonActivity_ViewBinding;

public class StudentPersonClickListener extends DebouncingOnClickListener {
    public final StudentPersonActivity_ViewBinding binding;
    public final StudentPersonActivity activity;

    public StudentPersonClickListener(StudentPersonActivity_ViewBinding binding, StudentPersonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
