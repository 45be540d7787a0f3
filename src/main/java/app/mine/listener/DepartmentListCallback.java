/*
 * Fills the department tree from the server's list. A null or empty reply shows the empty view;
 * otherwise the departments are appended to the activity's list, nodes are built from it and the
 * adapter is given the node list.
 */
package app.mine.listener;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.widgets.expendlist.Dept;
import com.project.base.widgets.expendlist.NodeHelper;
import com.project.mine.activity.DeparmentActivity;

import java.util.List;

/**
 *  获取部门列表回调
 */
public class DepartmentListCallback extends JsonCallback<LzyResponse<List<Dept>>> {
    public final DeparmentActivity activity;

    public DepartmentListCallback(DeparmentActivity _activity,Context context) {
        super(context);
        this.activity = _activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<Dept>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {
            activity.recycler.setVisibility(View.GONE);
            activity.empty_view.setVisibility(View.VISIBLE);
            return;
        }
        activity.recycler.setVisibility(View.VISIBLE);
        activity.empty_view.setVisibility(View.GONE);
        // Appends rather than replaces, so initDeptNodes receives every department gathered so
        // far, not just this reply.
        activity.deptList.addAll(response.body().data);
        activity.initDeptNodes(activity.deptList);

        // The result of sorting the node list is added back onto that same list before the adapter
        // receives it.
        DeparmentActivity.getNodeList(activity).addAll(NodeHelper.getSortedNodes(DeparmentActivity.getNodeList(activity)));
        DeparmentActivity.getNodeAdapter(activity).setNewData(DeparmentActivity.getNodeList(activity));
    }
}
