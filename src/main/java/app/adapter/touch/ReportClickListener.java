/*
 * Opens the report dialog for one MineBean when its view is clicked. It passes the bean's
 * getDtHtId, getId and getUserId values as strings, and the dialog's confirm action does nothing.
 */
package app.adapter.touch;

import android.app.Activity;
import android.view.View;

import com.project.base.utils.AlertDialogUtils;
import com.project.mine.bean.MineBean;
import com.project.mine.student.adapter.MinePersonalTopicAdapter;

public class ReportClickListener implements View.OnClickListener {
    public final MinePersonalTopicAdapter minePersonalTopicAdapter;
    public final MineBean mineBean;

    public ReportClickListener(MinePersonalTopicAdapter minePersonalTopicAdapter, MineBean mineBean) {
        this.minePersonalTopicAdapter = minePersonalTopicAdapter;
        this.mineBean = mineBean;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the adapter's host context to be an Activity; any other Context throws
        // ClassCastException here.
        AlertDialogUtils.showReportDialog((Activity) MinePersonalTopicAdapter.getHostContext(this.minePersonalTopicAdapter), 1, "", "举报", () -> {
        }, "7", String.valueOf(this.mineBean.getDtHtId()), String.valueOf(this.mineBean.getId()), String.valueOf(this.mineBean.getUserId()));
    }
}
