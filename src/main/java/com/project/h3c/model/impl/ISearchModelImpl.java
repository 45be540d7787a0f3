/*
 * Fetches the hot search list with a parameterless GET tagged with this model.
 */
package com.project.h3c.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.config.UrlPaths;
import com.project.h3c.model.ISearchModel;

import model.callback.SearchHotCallback;

public class ISearchModelImpl implements ISearchModel {
    /**
     * The result reaches the listener only through SearchHotCallback.
     */
    @Override
    public void loadSearchHot(final SearchHotOnLoadListener listener) {
        ((GetRequest) OkGo.get(UrlPaths.getHotSearch)
                .tag(this))
                .execute(new SearchHotCallback(this, listener));
    }
}
