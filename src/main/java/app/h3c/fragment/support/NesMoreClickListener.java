/*
 * Sends debounced clicks on to NesMoreFragment.onClick, which takes no view, so every view bound
 * to this listener triggers the same action.
 */
package app.h3c.fragment.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.h3c.fragment.NesMoreFragment;
import com.project.h3c.fragment.NesMoreFragment_ViewBinding;

public class NesMoreClickListener extends DebouncingOnClickListener {
    public final NesMoreFragment_ViewBinding binding;
    public final NesMoreFragment fragment;

    public NesMoreClickListener(NesMoreFragment_ViewBinding binding, NesMoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
