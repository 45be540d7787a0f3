/*
 * Fetches the platform's required courses for the logged-in user, filtered by a status string.
 * Company id and user id are read from AppPreferences when the call is made, and the caller
 * supplies only status and the listener.
 */
package com.project.mine.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.config.UrlPaths;
import com.project.mine.model.StudentPlatModel;

import app.user.AppPreferences;
import app.mine.model.callback.StudentPlatCallback;

public class IStudentPlatmodelImpl implements StudentPlatModel {
    @Override
    public void loadgetStudentPlat(StudentPlatOnLoadListener listener,String status) {
        ((GetRequest) OkGo.get(UrlPaths.getUserPlatformCompulsuryCourse)
                .tag(this))
                .params("companyid",AppPreferences.getCompanyId())
                .params("userid",AppPreferences.getUserId())
                .params("status",status)
                .execute(new StudentPlatCallback(this,listener));
    }
}
