/*
 * Appends the reply's name/id beans and their names to two activity lists without clearing either,
 * so each call adds to what earlier calls left.
 */
package app.mine.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.EmployeesActivity;

import java.util.List;

public class EmployeeNamesCallback extends JsonCallback<LzyResponse<List<NameIdBean>>> {
    public final EmployeesActivity activity;

    public EmployeeNamesCallback(EmployeesActivity _activity, Context context) {
        super(context);
        this.activity = _activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<NameIdBean>>> response) {
        if (response.body().data != null)
        {
            // Names stay index-aligned with beans only if both lists had the same length before;
            // e.g. 2 beans and 1 name, plus 3 from the reply, gives 5 beans and 4 names.
            EmployeesActivity.getNameIdBeans(activity).addAll(response.body().data);
            // Loops over the beans in this response only.
            for (int j = 0; j < response.body().data.size(); j++) {
                EmployeesActivity.getNames(activity).add(response.body().data.get(j).getName());

            }
        }
    }
}
