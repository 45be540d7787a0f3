/*
 * Loads personal details with GET requests. Each request is tagged with this model and goes to a
 * callback that is given this model and the caller's listener.
 */
package com.project.mine.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.config.UrlPaths;
import com.project.mine.model.PersonalMsgModel;

import app.mine.model.callback.PersonalMsgCallback;
import app.mine.model.callback.StationCallback;

public class IPersonalModelImpl implements PersonalMsgModel {
    /**
     * Only the given id is sent, as userid.
     */
    @Override
    public void loadgetPersonalInfo(PersonalMsgOnLoadListener listener, String mId) {
        ((GetRequest) OkGo.get(UrlPaths.getUserInfo)
                .tag(this))
                .params("userid", mId)
                .execute(new PersonalMsgCallback(IPersonalModelImpl.this,listener));
    }

    @Override
    public void loadgetDepartments(DepartmentOnLoadListener listener) {
    }

    /**
     * Sent with no query parameters at all; the response goes to the station listener through
     * StationCallback.
     */
    @Override
    public void loadgetStationByDepid(StationOnLoadListener listener) {
        ((GetRequest) OkGo.get(UrlPaths.getStationByDepid)
                .tag(this))
                .execute(new StationCallback(IPersonalModelImpl.this,listener));
    }
}
