/*
 * Pages through the getMyFollow list with GET requests. The two methods send identical parameters
 * and differ only in the callback that receives the result.
 */
package com.project.mine.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.config.UrlPaths;
import com.project.mine.model.TeacherAllModel;

import app.mine.model.callback.TeacherAllCallback;
import app.mine.model.callback.TeacherAllMoreCallback;

public class ITeacherAllModelImpl implements TeacherAllModel  {
    /**
     * page and num are sent as text. role is passed as an int under the key type; for example,
     * role 2 is sent as type=2.
     */
    @Override
    public void loadTeacherAllListData(TeacherAllOnLoadListener listener, String userid, int page, int num, int role) {
        ((GetRequest) OkGo.get(UrlPaths.getMyFollow)
                .tag(this))
                .params("userid", userid)
                .params("page",String.valueOf(page))
                .params("num",String.valueOf(num))
                .params("type",role)
                .execute(new TeacherAllCallback(this,listener));

    }

    /**
     * Same query as the first page; TeacherAllMoreCallback routes the result to the load-more
     * listener.
     */
    @Override
    public void loadTeacherAllMoreData(TeacherAllMoreOnLoadListener listener, String userid, int page, int num, int role) {
        ((GetRequest) OkGo.get(UrlPaths.getMyFollow)
                .tag(this))
                .params("userid", userid)
                .params("page",String.valueOf(page))
                .params("num",String.valueOf(num))
                .params("type",role)
                .execute(new TeacherAllMoreCallback(this,listener));
    }
}
