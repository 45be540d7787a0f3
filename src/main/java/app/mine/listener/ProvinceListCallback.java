/*
 * Builds the province, city and region picker data for the employees screen. Provinces from the
 * reply are appended to the activity's list. For each province, a list of city names and, per
 * city, a list of region names are appended to the city and region option lists, so entries line
 * up by province and city index. Meanwhile the ids of the province and city whose names equal the
 * activity's stored names are recorded.
 */
package app.mine.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.bean.ProvinceBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.EmployeesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取省市区县回调
 */
public class ProvinceListCallback extends JsonCallback<LzyResponse<List<ProvinceBean>>> {
    public final EmployeesActivity activity;

    public ProvinceListCallback(EmployeesActivity _activity, Context context) {
        super(context);
        this.activity = _activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<ProvinceBean>>> response) {
        if (response.body().data != null) {
            EmployeesActivity.getProvinceList(activity).addAll(response.body().data);
            for (int i = 0; i < EmployeesActivity.getProvinceList(activity).size(); i++) {//i是省级目录
                //用于进行数据初始化的容器
                ArrayList<String> Cities = new ArrayList<String>();
                ArrayList<List<String>> city_vo = new ArrayList<List<String>>();
                // Every match overwrites the id, so the last province with that name wins; the
                // stored name must be non-null since equals is called on it.
                if (EmployeesActivity.getProvinceName(activity).equals(EmployeesActivity.getProvinceList(activity).get(i).getName())) {
                    EmployeesActivity.setProvinceId(activity,EmployeesActivity.getProvinceList(activity).get(i).getId() + "");
                }

                for (int j = 0; j < EmployeesActivity.getProvinceList(activity).get(i).getCityList().size(); j++) {//j是市级目录
                    // City names are compared in every province, not only the matched one, so the
                    // last city with that name across all provinces supplies the id.
                    if (EmployeesActivity.getCityName(activity).equals(EmployeesActivity.getProvinceList(activity).get(i).getCityList().get(j).getName())) {
                        EmployeesActivity.setCityId(activity,EmployeesActivity.getProvinceList(activity).get(i).getCityList().get(j).getId() + "");
                    }
                    Cities.add(EmployeesActivity.getProvinceList(activity).get(i).getCityList().get(j).getName());
                    List<String> Region = new ArrayList<String>();

                    if (EmployeesActivity.getProvinceList(activity).get(i).getCityList().get(j).getRegionList() == null
                            || EmployeesActivity.getProvinceList(activity).get(i).getCityList().get(j).getRegionList().size() == 0
                            )
                    {
                        // A city with no regions still gets one "" entry: cities A (regions x, y)
                        // and B (none) give Cities [A, B] and city_vo [[x, y], [""]].
                        Region.add("");
                    } else {
                        List<ProvinceBean.CityListBean.RegionListBean> temp = EmployeesActivity.getProvinceList(activity).get(i).getCityList().get(j).getRegionList();
                        List<String> token = new ArrayList<>();
                        for (ProvinceBean.CityListBean.RegionListBean s : temp) {
                            String s1 = s.getName();
                            token.add(s1);
                        }
                        Region.addAll(token);
                    }

                    city_vo.add(Region);
                }
                // The loop walks the whole province list, including provinces appended by earlier
                // calls, so each call adds an entry here for every province in it.
                EmployeesActivity.getCityOptions(activity).add(Cities);
                EmployeesActivity.getRegionOptions(activity).add(city_vo);
            }
        }


    }
}
