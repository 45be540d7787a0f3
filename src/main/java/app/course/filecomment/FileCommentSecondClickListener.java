package app.course.filecomment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.job.FileDetailsCommentActivity;
import com.project.courses.student.activity.job.FileDetailsCommentActivity_ViewBinding;

/**
 * Forwards debounced clicks to the activity, so repeat taps are dropped until the debounce resets.
 */
public class FileCommentSecondClickListener extends DebouncingOnClickListener {
    public final FileDetailsCommentActivity_ViewBinding binding;
    public final FileDetailsCommentActivity activity;

    public FileCommentSecondClickListener(FileDetailsCommentActivity_ViewBinding binding, FileDetailsCommentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity decides what to do from the view that was passed in.
        activity.onClick(view);
    }
}
