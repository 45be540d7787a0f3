/*
 * A debounced click listener that forwards every click on the platform student course screen's
 * bound views to the activity's onClick. The binding is stored, but only the activity is called.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.activity.PlatformStudentCourseActivity;
import com.project.mine.activity.PlatformStudentCourseActivity_ViewBinding;

public class PlatformStudentCourseClickListener extends DebouncingOnClickListener {
  public final PlatformStudentCourseActivity_ViewBinding binding;
  public final PlatformStudentCourseActivity activity;

  public PlatformStudentCourseClickListener(
      PlatformStudentCourseActivity_ViewBinding binding,
      PlatformStudentCourseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
