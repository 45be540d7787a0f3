/*
 * Pages through the getFollowMeInfo list with GET requests, using a page index and a caller-chosen
 * page size. The first-page and load-more methods send the same parameters and differ only in the
 * callback.
 */
package com.project.mine.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.config.UrlPaths;
import com.project.mine.model.TeacherFollowModel;

import app.mine.model.callback.TeacherFollowCallback;
import app.mine.model.callback.TeacherFollowMoreCallback;

public class ITeacherFollowModelImpl implements TeacherFollowModel  {
    /**
     * For example, page 1 with num 20 is sent as userid, page "1" and num "20".
     */
    @Override
    public void loadTeacherAllListData(TeacherAllOnLoadListener listener, String userid, int page, int num) {
        ((GetRequest) OkGo.get(UrlPaths.getFollowMeInfo)
                .tag(this))
                .params("userid", userid)
                .params("page",String.valueOf(page))
                .params("num",String.valueOf(num))
                .execute(new TeacherFollowCallback(this,listener));

    }

    /**
     * Same query as the first page; TeacherFollowMoreCallback routes the result to the load-more
     * listener.
     */
    @Override
    public void loadTeacherAllMoreData(TeacherAllMoreOnLoadListener listener, String userid, int page, int num) {
        ((GetRequest) OkGo.get(UrlPaths.getFollowMeInfo)
                .tag(this))
                .params("userid", userid)
                .params("page",String.valueOf(page))
                .params("num",String.valueOf(num))
                .execute(new TeacherFollowMoreCallback(this,listener));
    }
}
