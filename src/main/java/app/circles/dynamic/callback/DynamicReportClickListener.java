/*
 * Opens a report confirmation dialog for the current post with type code "6". The post id and the
 * author id are passed as strings, and a callback runs when the user confirms.
 */
package app.circles.dynamic.callback;

import android.view.View;

import com.project.base.utils.AlertDialogUtils;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;

public class DynamicReportClickListener implements View.OnClickListener {
    private final DynamicDetailsActivity activity;

    public DynamicReportClickListener(DynamicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The int ids are joined with "" to turn them into the string arguments AlertDialogUtils
        // takes.
        AlertDialogUtils.showDialog(activity, 1, "", "举报", () -> onReportConfirmed(), "6",
                activity.dynamicId + "", "", activity.authorId + "");
    }

    private void onReportConfirmed() {
    }
}
