/*
 * Same callbacks as CourseListPagingView, except that showNewsList here takes a non-null list.
 */
package app.news.view

import com.lzy.okgo.model.Response
import com.project.base.bean.CourseAllBean

interface CourseListView {
    fun showNewsList(newsDetailBeans: List<CourseAllBean>)
    fun moreData(morenewsDetailBeans: List<CourseAllBean>?)
    fun <T> showError(response: Response<T>?)
}
