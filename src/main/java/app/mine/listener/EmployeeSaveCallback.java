/*
 * Completes the employee-info save. The activity's dialog is dismissed either way, with errors
 * first passed to refreshErrorUI(false, ...). On success the station, company and department texts
 * are written to AppPreferences and a toast confirms.
 */
package app.mine.listener;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.activity.EmployeesActivity;

import app.user.AppPreferences;

public class EmployeeSaveCallback extends JsonCallback<LzyResponse<Object>> {
    public final EmployeesActivity activity;

    public EmployeeSaveCallback(EmployeesActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onError(Response<LzyResponse<Object>> response)
    {
        activity.refreshErrorUI(false,response);
        EmployeesActivity.getDialog(activity).dismiss();
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response)
    {
        EmployeesActivity.getDialog(activity).dismiss();
        // Concatenating with "" turns the station value into a string; a null station is stored as
        // "null".
        AppPreferences.setStationName(EmployeesActivity.getStation(activity) + "");
        AppPreferences.setCompanyName(activity.tv_company.getText().toString());
        AppPreferences.setOrganizationName(activity.tv_bumeng.getText().toString());
        ToastUtils.showText("保存成功");
    }
}
