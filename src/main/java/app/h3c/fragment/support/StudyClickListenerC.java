package app.h3c.fragment.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.fragment.StudyFragment;
import com.project.h3c.fragment.StudyFragment_ViewBinding;

/**
 * Butter Knife's debouncing base drops rapid repeat clicks; each accepted click goes to
 * fragment.onClick with its view.
 */
public class StudyClickListenerC extends DebouncingOnClickListener {

    public final StudyFragment_ViewBinding binding;
    public final StudyFragment fragment;

    public StudyClickListenerC(StudyFragment_ViewBinding binding, StudyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
