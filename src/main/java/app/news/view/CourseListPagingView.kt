/*
 * Callbacks for a paged course list: the first page, appended pages and errors, with every list
 * argument nullable.
 */
package app.news.view

import com.lzy.okgo.model.Response
import com.project.base.bean.CourseAllBean

interface CourseListPagingView {
    fun showNewsList(newsDetailBeans: List<CourseAllBean>?)
    fun moreData(morenewsDetailBeans: List<CourseAllBean>?)
    fun <T> showError(response: Response<T>?)
}
