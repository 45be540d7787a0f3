package app.courses.student.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.file.StudentFileCommentActivity;
import com.project.courses.student.activity.file.StudentFileCommentActivity_ViewBinding;

/**
 * Third debounced listener for the comment screen. It only forwards the clicked view to the
 * activity's onClick.
 */
public class FileCommentClickListener3 extends DebouncingOnClickListener {
    public final StudentFileCommentActivity_ViewBinding binding;
    public final StudentFileCommentActivity activity;

    public FileCommentClickListener3(StudentFileCommentActivity_ViewBinding binding, StudentFileCommentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // A repeat click is ignored until the first has been handled.
        activity.onClick(view);
    }
}
