/*
 * Opens a report dialog when the bound view is clicked on the post details screen, passing the
 * topic id, post id and post author id as strings.
 */
package app.circles.topic;

import android.view.View;

import com.project.base.utils.AlertDialogUtils;
import com.project.circles.topic.activity.TopicPostDetailsActivity;

public class ReportPostClickListener implements View.OnClickListener {
    public final TopicPostDetailsActivity activity;

    public ReportPostClickListener(TopicPostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.post must be non-null at click time, because getId and getUserId are called on
        // it here.
        AlertDialogUtils.showReportDialog(activity, 1, "", "举报", () -> reportPost(),
                "8", String.valueOf(activity.topicId), String.valueOf(activity.post.getId()), String.valueOf(activity.post.getUserId()));
    }

    private void reportPost() {
    }

}
