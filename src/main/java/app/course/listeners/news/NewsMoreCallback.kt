/*
 * Fills NewsMoreActivity's column list from a network reply and then builds its tabs. A null data
 * field adds nothing and skips setupTabs. Otherwise the items are appended without clearing, so
 * entries from earlier replies stay in the list.
 */
package app.course.listeners.news

import android.content.Context
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.bean.NameIdBean
import com.project.h3c.activity.news.NewsMoreActivity

class NewsMoreCallback(
    private val activity: NewsMoreActivity,
    context: Context
) : JsonCallback<LzyResponse<List<NameIdBean>>>(context) {
    override fun onSuccess(response: Response<LzyResponse<List<NameIdBean>>>) {
        if ((response.body() as LzyResponse<*>).data != null) {
            activity.columnList.addAll((response.body() as LzyResponse<*>).data as Collection<Nothing>)
            activity.setupTabs()
        }
    }
}
