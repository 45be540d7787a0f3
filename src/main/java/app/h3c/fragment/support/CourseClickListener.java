/*
 * Forwards clicks on the views wired by CourseFragment_ViewBinding to CourseFragment.onClick, with
 * DebouncingOnClickListener dropping rapid repeat clicks before doClick is reached.
 */
package app.h3c.fragment.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.fragment.CourseFragment;
import com.project.h3c.fragment.CourseFragment_ViewBinding;

public class CourseClickListener extends DebouncingOnClickListener {

    public final CourseFragment_ViewBinding binding;
    public final CourseFragment fragment;

    public CourseClickListener(CourseFragment_ViewBinding binding, CourseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Every bound view ends up in this one fragment method, so onClick must tell views apart
        // by the View passed in.
        fragment.onClick(view);
    }
}
