/*
 * Searches by keyword one page at a time with OkGo, mapping the screen's tab index to the server's
 * type value. The reply is handed to SearchCallback, which gets the view model, the activity and
 * the tab. searchList and data are public fields that both the caller and the callback can reach.
 */
package com.project.h3c.model;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lzy.okgo.OkGo;
import com.project.base.base.BaseViewModel;
import com.project.base.bean.SearchBean;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;

import java.util.ArrayList;
import java.util.List;

import app.h3c.ui.callback.SearchCallback;
import app.user.AppPreferences;

/**
 * 搜索结果: one page of the results for a keyword, all kinds (searchType 0) or one kind
 * (1 课程, 2 直播, 3 讲师, 4 资讯).
 */
public class SearchVM extends BaseViewModel {
    /** The server's type for each search tab. */
    private static final String[] TYPES = {"", "1", "5", "2", "3"};

    public List<SearchBean> searchList = new ArrayList<>();
    public MutableLiveData<List<SearchBean>> data = new MutableLiveData<>();

    public SearchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns nothing. The request is tagged with this view model so OkGo can cancel it by tag,
     * and searchType is passed on to the callback as well.
     */
    public void loadSearch(Activity activity, int page, String keyword, int searchType) {
        OkGo.<String>get(UrlPaths.getSearch)
                .tag(this)
                .params("search", keyword)
                .params("type", TYPES[searchType])
                .params("page", String.valueOf(page))
                .params("num", String.valueOf(Constant.PageSize))
                .params("userid", AppPreferences.getUserId())
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .execute(new SearchCallback(this, activity, searchType));
    }
}
