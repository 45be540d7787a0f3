/*
 * Replaces the activity's employee option beans with the server's list and rebuilds the name list
 * from them, so name j is the name of bean j. A null data list leaves both lists as they were.
 */
package app.mine.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.EmployeesActivity;

import java.util.List;

public class EmployeeListCallback extends JsonCallback<LzyResponse<List<NameIdBean>>> {
    public final EmployeesActivity activity;

    public EmployeeListCallback(EmployeesActivity _activity, Context context) {
        super(context);
        this.activity = _activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<NameIdBean>>> response) {
        if (response.body().data != null)
        {
            // The size check only skips clearing a list that is already empty.
            if (EmployeesActivity.getOptionBeans(activity).size() != 0) {
                EmployeesActivity.getOptionBeans(activity).clear();
            }
            EmployeesActivity.getOptionBeans(activity).addAll(response.body().data);
            if (EmployeesActivity.getOptionNames(activity).size() != 0) {
                EmployeesActivity.getOptionNames(activity).clear();
            }
            // Walks the freshly filled bean list, which now holds exactly this reply's beans.
            for (int j = 0; j < EmployeesActivity.getOptionBeans(activity).size(); j++) {
                EmployeesActivity.getOptionNames(activity).add(EmployeesActivity.getOptionBeans(activity).get(j).getName());
            }
        }
    }
}
