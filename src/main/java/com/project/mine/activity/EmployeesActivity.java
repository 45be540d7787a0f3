/*
 * Edits the user's employee record, made up of company, department, station and region, and then
 * posts it to the server. initData requests the company list and the province tree, and their
 * callbacks get this activity and reach the option lists through the static accessors. Picking a
 * company clears the department. The department comes back from DeparmentActivity and triggers a
 * station request for that department. The region is picked through three chained dialogs. Saving
 * requires a company, a department and a station, and shows a LoadingDialog that is kept in a
 * field.
 */
package com.project.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.bean.NameIdBean;
import com.project.base.bean.ProvinceBean;
import com.project.base.config.UrlPaths;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.R2;

import java.util.ArrayList;
import java.util.List;

import app.mine.listener.EmployeeListCallback;
import app.mine.listener.EmployeeNamesCallback;
import app.mine.listener.EmployeeSaveCallback;
import app.mine.listener.ProvinceListCallback;
import app.ui.popup.LoadingDialog;
import app.user.AppPreferences;

/**
 * 员工信息: company, department, station and region, each picked from what the server offers.
 */
public class EmployeesActivity extends BaseActivity {
    /**
     * Request code for DeparmentActivity, matched again in onActivityResult.
     */
    public static final int REQUEST_DEPARTMENT = 3;

    @BindView(R2.id.tv_company)
    public TextView tv_company;
    @BindView(R2.id.tv_bumeng)
    public TextView tv_bumeng;
    @BindView(R2.id.tv_station)
    public TextView tv_station;
    @BindView(R2.id.tv_region)
    public TextView tv_region;
    @BindView(R2.id.tv_save)
    public TextView tv_save;

    public LoadingDialog dialog;
    /** 公司 */
    public List<NameIdBean> optionBeans = new ArrayList<>();
    /**
     * Runs parallel to optionBeans: the dialog shows these names, and the picked index looks up
     * the id in optionBeans, so both lists must keep the same order and size.
     */
    public List<String> optionNames = new ArrayList<>();
    /** 岗位 */
    public List<NameIdBean> nameIdBeans = new ArrayList<>();
    /**
     * Runs parallel to nameIdBeans in the same way, but for stations.
     */
    public List<String> names = new ArrayList<>();
    /** 地区: provinces, and per province its city names and per city its region names */
    public List<ProvinceBean> provinceList = new ArrayList<>();
    /**
     * cityOptions.get(p) lists province p's cities and regionOptions.get(p).get(c) lists that
     * city's regions, so both are indexed like provinceList.
     */
    public List<List<String>> cityOptions = new ArrayList<>();
    public List<List<List<String>>> regionOptions = new ArrayList<>();
    public String provinceName = "";
    public String cityName = "";
    public String regionName = "";
    /**
     * Ids are kept as strings, stay empty until a region is picked, and are sent as they are on
     * save.
     */
    public String provinceId = "";
    public String cityId = "";
    /**
     * 0 means not chosen, and save refuses while companyId, departmentId or stationId is 0.
     */
    public int companyId;
    public int departmentId;
    public int stationId;
    public String station = "";

    // 供回调类访问的方法
    public static LoadingDialog getDialog(EmployeesActivity activity) {
        return activity.dialog;
    }

    public static String getStation(EmployeesActivity activity) {
        return activity.station;
    }

    public static List<NameIdBean> getOptionBeans(EmployeesActivity activity) {
        return activity.optionBeans;
    }

    public static List<String> getOptionNames(EmployeesActivity activity) {
        return activity.optionNames;
    }

    public static List<NameIdBean> getNameIdBeans(EmployeesActivity activity) {
        return activity.nameIdBeans;
    }

    public static List<String> getNames(EmployeesActivity activity) {
        return activity.names;
    }

    public static List<ProvinceBean> getProvinceList(EmployeesActivity activity) {
        return activity.provinceList;
    }

    public static String getProvinceName(EmployeesActivity activity) {
        return activity.provinceName;
    }

    public static String getCityName(EmployeesActivity activity) {
        return activity.cityName;
    }

    public static void setProvinceId(EmployeesActivity activity, String id) {
        activity.provinceId = id;
    }

    public static void setCityId(EmployeesActivity activity, String id) {
        activity.cityId = id;
    }

    public static List<List<String>> getCityOptions(EmployeesActivity activity) {
        return activity.cityOptions;
    }

    public static List<List<List<String>>> getRegionOptions(EmployeesActivity activity) {
        return activity.regionOptions;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_employees;
    }

    @Override
    public void initViews() {
        setTitle("员工信息");
        // The stored company and organization names are shown at first, but companyId stays 0
        // until a company is picked, so saving still asks for a choice.
        tv_company.setText(AppPreferences.getCompanyName());
        tv_bumeng.setText(AppPreferences.getOrganizationName());
    }

    @Override
    public void initData() {
        // The two requests run independently, and nothing here orders them.
        OkGo.<String>get(UrlPaths.getCompanyList).tag(this)
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .execute(new EmployeeListCallback(this, this));
        OkGo.<String>get(UrlPaths.getProvinceList).tag(this)
                .execute(new ProvinceListCallback(this, this));
    }

    @Override
    public void initListeners() {
    }

    @OnClick({R2.id.tv_company, R2.id.tv_bumeng, R2.id.tv_station, R2.id.tv_region, R2.id.tv_save})
    public void onClick(View view) {
        if (view == tv_company) {
            choose("选择公司", optionNames, which -> {
                // which indexes the dialog built from optionNames, so it is also valid for
                // optionBeans as long as the two lists stay parallel.
                companyId = optionBeans.get(which).getId();
                tv_company.setText(optionNames.get(which));
                // A department belongs to a company, so choosing a new company clears the old
                // department.
                departmentId = 0;
                tv_bumeng.setText("");
            });
        } else if (view == tv_bumeng) {
            // The department list is requested by company id, so a company must be chosen first.
            if (companyId == 0) {
                ToastUtils.showText("请先选择公司");
                return;
            }
            // The chosen department's id and name come back in onActivityResult.
            startActivityForResult(new Intent(this, DeparmentActivity.class).putExtra("companyId", companyId), REQUEST_DEPARTMENT);
        } else if (view == tv_station) {
            choose("选择岗位", names, which -> {
                stationId = nameIdBeans.get(which).getId();
                station = names.get(which);
                tv_station.setText(station);
            });
        } else if (view == tv_region) {
            // Each pick opens the next dialog with the list at that index; for example, province 2
            // and then city 0 shows regionOptions.get(2).get(0). Values are stored only after a
            // region is picked, so backing out earlier changes nothing. If a level's list is
            // empty, choose shows nothing and the chain stops.
            choose("选择省份", names(provinceList), p -> choose("选择城市", cityOptions.get(p), c -> choose("选择区县", regionOptions.get(p).get(c), r -> {
                provinceName = provinceList.get(p).getName();
                cityName = cityOptions.get(p).get(c);
                regionName = regionOptions.get(p).get(c).get(r);
                setProvinceId(this, provinceList.get(p).getId() + "");
                // The city id comes from the province bean's own city list, so that list must be
                // in the same order as cityOptions.get(p).
                setCityId(this, provinceList.get(p).getCityList().get(c).getId() + "");
                tv_region.setText(provinceName + " " + cityName + " " + regionName);
            })));
        } else if (view == tv_save) {
            // Region is not required; if none was picked, empty provinceid, cityid and region
            // values are sent.
            if (companyId == 0 || departmentId == 0 || stationId == 0) {
                ToastUtils.showText("请选择公司、部门和岗位");
                return;
            }
            // Kept in the field, where getDialog exposes it.
            dialog = LoadingDialog.showLoading(this);
            OkGo.<String>post(UrlPaths.updateUserEmployee).tag(this)
                    .params("userid", AppPreferences.getUserId())
                    .params("companyid", String.valueOf(companyId))
                    .params("departmentid", String.valueOf(departmentId))
                    .params("stationid", String.valueOf(stationId))
                    .params("provinceid", provinceId)
                    .params("cityid", cityId)
                    .params("region", regionName)
                    .execute(new EmployeeSaveCallback(this));
        }
    }

    interface Choice {
        void chosen(int which);
    }

    /**
     * Does nothing for a null or empty list, so a tap before the options have loaded is ignored.
     */
    private void choose(String title, List<String> items, Choice choice) {
        if (items == null || items.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this).setTitle(title)
                .setItems(items.toArray(new String[0]), (d, which) -> choice.chosen(which)).show();
    }

    /**
     * Names are kept in provinceList order, so a dialog index maps straight back to provinceList.
     */
    private static List<String> names(List<ProvinceBean> provinces) {
        List<String> out = new ArrayList<>();
        for (ProvinceBean p : provinces) {
            out.add(p.getName());
        }
        return out;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the department as it was.
        if (requestCode == REQUEST_DEPARTMENT && resultCode == RESULT_OK && data != null) {
            departmentId = data.getIntExtra("id", 0);
            tv_bumeng.setText(data.getStringExtra("name"));
            // 岗位 belong to the chosen department
            nameIdBeans.clear();
            names.clear();
            // Clearing both lists and the station before the new request means a station tap
            // before the reply arrives finds nothing to show.
            stationId = 0;
            tv_station.setText("");
            OkGo.<String>get(UrlPaths.getStationByDepid).tag(this)
                    .params("depid", String.valueOf(departmentId))
                    .execute(new EmployeeNamesCallback(this, this));
        }
    }
}
