package mine.student.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.student.activity.StudentPersonActivity;
import com.project.mine.student.activity.StudentPersonActivity_ViewBinding;

/**
 * Forwards the tapped view to the shared onClick. Any tap on a bound view arriving before this one
 * is handled is dropped.
 */
public class StudentPersonClickListener5 extends DebouncingOnClickListener {
    public final StudentPersonActivity_ViewBinding binding;
    public final StudentPersonActivity activity;

    public StudentPersonClickListener5(StudentPersonActivity_ViewBinding binding, StudentPersonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
