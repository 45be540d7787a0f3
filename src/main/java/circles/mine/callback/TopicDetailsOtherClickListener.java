package circles.mine.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.mine.MineTopicDetailsActivity;
import com.project.circles.mine.MineTopicDetailsActivity_ViewBinding;

/**
 * Passes debounced clicks to the same onClick as TopicDetailsClickListener, which tells views
 * apart by the view passed in.
 */
public class TopicDetailsOtherClickListener extends DebouncingOnClickListener {

    public final MineTopicDetailsActivity activity;
    public final MineTopicDetailsActivity_ViewBinding binding;

    public TopicDetailsOtherClickListener(MineTopicDetailsActivity_ViewBinding binding, MineTopicDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
