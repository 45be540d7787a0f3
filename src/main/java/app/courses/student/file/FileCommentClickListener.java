/*
 * Forwards clicks on views bound by StudentFileCommentActivity_ViewBinding to the activity's
 * onClick; the DebouncingOnClickListener base calls doClick only for clicks that pass its
 * debounce, so fast repeat taps are handled once. The binding is kept alongside the activity.
 */
package app.courses.student.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.file.StudentFileCommentActivity;
import com.project.courses.student.activity.file.StudentFileCommentActivity_ViewBinding;

public class FileCommentClickListener extends DebouncingOnClickListener {
    public final StudentFileCommentActivity_ViewBinding binding;
    public final StudentFileCommentActivity activity;

    public FileCommentClickListener(StudentFileCommentActivity_ViewBinding binding, StudentFileCommentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
