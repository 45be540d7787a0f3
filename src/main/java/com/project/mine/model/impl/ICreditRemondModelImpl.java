/*
 * Pages through a user's credit list with GET requests to getUserCreditList. The page size is
 * always Constant.PageSize, whatever the caller wants. The two methods send identical parameters
 * and differ only in the callback that reaches the listener.
 */
package com.project.mine.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.mine.model.CreditRemondModel;

import app.mine.model.callback.CreditRemindCallback;
import app.mine.model.callback.CreditRemindMoreCallback;

public class ICreditRemondModelImpl implements CreditRemondModel  {
    /**
     * Tagged with this model so the request can be cancelled by tag. num is the fixed
     * Constant.PageSize, not a caller value; page 3, for example, is sent as page "3" with num set
     * to that constant.
     */
    @Override
    public void loadRemondListData(RemondOnLoadListener listener, String userid, int page) {
        ((GetRequest) OkGo.get(UrlPaths.getUserCreditList)
                .tag(this))
                .params("userid", userid)
                .params("page",String.valueOf(page))
                .params("num",String.valueOf(Constant.PageSize))
                .execute(new CreditRemindCallback(this,listener));

    }

    @Override
    public void loadRemondListMoreData(RemondMoreOnLoadListener listener, String userid, int page) {
        ((GetRequest) OkGo.get(UrlPaths.getUserCreditList)
                .tag(this))
                .params("userid", userid)
                .params("page",String.valueOf(page))
                .params("num",String.valueOf(Constant.PageSize))
                .execute(new CreditRemindMoreCallback(this,listener));
    }
}
