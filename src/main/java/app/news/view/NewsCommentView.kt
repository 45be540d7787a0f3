/*
 * Callbacks for a detail screen: the detail bean, its comment list, the result of adding a comment
 * typed as Any, and errors.
 */
package app.news.view

import com.lzy.okgo.model.Response
import com.project.base.bean.CourseAllBean
import com.project.courses.bean.CourseDetailsBean

interface NewsCommentView {
    fun showNewsList(details: CourseDetailsBean?)
    fun showNewsCommentList(newsDetailBeans: List<CourseAllBean>?)
    fun addNewsComment(newsDetailBeans: Any?)
    fun <T> showError(response: Response<T>?)
}
