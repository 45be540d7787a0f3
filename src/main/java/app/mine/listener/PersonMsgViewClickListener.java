package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.activity.PersonMsgActivity;
import com.project.mine.activity.PersonMsgActivity_ViewBinding;

/**
 * Butter Knife click listener for the profile screen; it drops repeated clicks, then passes the
 * view on.
 */
public class PersonMsgViewClickListener extends DebouncingOnClickListener {
    public final PersonMsgActivity_ViewBinding binding;
    public final PersonMsgActivity activity;

    public PersonMsgViewClickListener(PersonMsgActivity_ViewBinding binding, PersonMsgActivity _activity) {
        this.binding = binding;
        this.activity = _activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
