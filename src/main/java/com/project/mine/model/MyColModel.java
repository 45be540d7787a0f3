/*
 * Contract for loading a user's favourites a page at a time, filtered by a type string. The first
 * load and later loads use separate listener types. Both listener types receive a list of
 * MineBean, or the failed OkGo response.
 */
package com.project.mine.model;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * 收藏业务处理接口
 */
public interface MyColModel {
    /**
     * page is the page index, num is the page size, and type selects the kind of favourite.
     */
    void loadColData(ColOnLoadListener listener, String userid, int page, int num, String type);
    void loadColMoreData(ColMoreOnLoadListener listener, String userid, int page, int num, String type);

    interface ColOnLoadListener{
        void onComplete(List<MineBean> data);
        void onError(Response<LzyResponse<List<MineBean>>> response);
    }
    interface ColMoreOnLoadListener{
        void onComplete(List<MineBean> data);
        void onError(Response<LzyResponse<List<MineBean>>> response);
    }
}
