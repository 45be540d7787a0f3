/*
 * Contract for paging through a user's credit list. The first page and every later page each
 * report back through their own listener type. Both listener types receive a list of MineBean on
 * success, or the failed OkGo response.
 */
package com.project.mine.model;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * 积分业务处理接口
 */

public interface CreditRemondModel {
     void loadRemondListData(RemondOnLoadListener listener, String userid, int page);
     /**
      * Takes the same inputs as the first-page call; only the listener type that receives the
      * result differs.
      */
     void loadRemondListMoreData(RemondMoreOnLoadListener listener, String userid, int page);

    interface RemondOnLoadListener{
        void onComplete(List<MineBean> data);
        void onError(Response<LzyResponse<List<MineBean>>> response);
    }
    interface RemondMoreOnLoadListener{
        void onComplete(List<MineBean> data);
        void onError(Response<LzyResponse<List<MineBean>>> response);
    }
}
