/*
 * A debounced click listener that forwards each click on a MineTopicDetailsActivity view to the
 * activity's onClick.
 */
package circles.mine.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.circles.mine.MineTopicDetailsActivity;
import com.project.circles.mine.MineTopicDetailsActivity_ViewBinding;

public class TopicDetailsClickListener extends DebouncingOnClickListener {

    public final MineTopicDetailsActivity activity;
    public final MineTopicDetailsActivity_ViewBinding binding;

    public TopicDetailsClickListener(MineTopicDetailsActivity_ViewBinding binding, MineTopicDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The ButterKnife base class calls doClick only for clicks that get past its debounce filter.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
