package circles.mine.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.mine.MineEventDetailsActivity;
import com.project.circles.mine.MineEventDetailsActivity_ViewBinding;

/**
 * Passes debounced clicks to the same onClick as EventDetailsClickListener, which tells views
 * apart by the view passed in.
 */
public class EventDetailsOtherClickListener extends DebouncingOnClickListener {

    public final MineEventDetailsActivity activity;
    public final MineEventDetailsActivity_ViewBinding binding;

    public EventDetailsOtherClickListener(MineEventDetailsActivity_ViewBinding binding, MineEventDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
