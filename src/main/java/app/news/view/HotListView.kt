/*
 * Callbacks for a hot news list, with errors passed as a message string.
 */
package app.news.view

import com.project.h3c.bean.NewsDetailBean

interface HotListView {
    fun showHotList(newsDetailBeans: List<NewsDetailBean>?)
    fun showError(mssage: String?)
}
