/*
 * Declares the hot-search load, whose listener receives the word list or, unlike the other
 * listeners here, a plain error string.
 */
package com.project.h3c.model;

import com.project.h3c.bean.NewsDetailBean;

import java.util.List;

/**
 * 搜索: the hot search words.
 */
public interface ISearchModel {
    void loadSearchHot(SearchHotOnLoadListener listener);

    interface SearchHotOnLoadListener {
        void onComplete(List<NewsDetailBean> searchHots);

        void onError(String error);
    }
}
