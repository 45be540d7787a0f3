package mine.student.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.student.activity.StudentPersonActivity;
import com.project.mine.student.activity.StudentPersonActivity_ViewBinding;

/**
 * Passes the view on so the activity can branch on which view was tapped. Rapid repeat taps are
 * dropped.
 */
public class StudentPersonClickListener2 extends DebouncingOnClickListener {
    public final StudentPersonActivity_ViewBinding binding;
    public final StudentPersonActivity activity;

    public StudentPersonClickListener2(StudentPersonActivity_ViewBinding binding, StudentPersonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
