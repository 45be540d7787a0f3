/*
 * A debounced click listener that forwards each click on a MineEventDetailsActivity view to the
 * activity's onClick.
 */
package circles.mine.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.mine.MineEventDetailsActivity;
import com.project.circles.mine.MineEventDetailsActivity_ViewBinding;

public class EventDetailsClickListener extends DebouncingOnClickListener {

    public final MineEventDetailsActivity activity;
    public final MineEventDetailsActivity_ViewBinding binding;

    public EventDetailsClickListener(MineEventDetailsActivity_ViewBinding binding, MineEventDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The ButterKnife base class calls doClick only for clicks that pass its debounce check.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
