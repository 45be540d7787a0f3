package mine.student.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.student.activity.StudentPersonActivity;
import com.project.mine.student.activity.StudentPersonActivity_ViewBinding;

/**
 * Routes the click to the activity's onClick along with the view. Repeat taps are ignored until
 * the main thread catches up.
 */
public class StudentPersonClickListener4 extends DebouncingOnClickListener {
    public final StudentPersonActivity_ViewBinding binding;
    public final StudentPersonActivity activity;

    public StudentPersonClickListener4(StudentPersonActivity_ViewBinding binding, StudentPersonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
