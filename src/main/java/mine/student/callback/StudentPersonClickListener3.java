package mine.student.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.student.activity.StudentPersonActivity;
import com.project.mine.student.activity.StudentPersonActivity_ViewBinding;

/**
 * Sends the click to the shared onClick together with its view. The debouncing base drops taps
 * made before the first is handled.
 */
public class StudentPersonClickListener3 extends DebouncingOnClickListener {
    public final StudentPersonActivity_ViewBinding binding;
    public final StudentPersonActivity activity;

    public StudentPersonClickListener3(StudentPersonActivity_ViewBinding binding, StudentPersonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
