/*
 * Pull-down resets page to 1 and calls presenter.loadTeacherAllList. Pull-up pre-increments page
 * inside the call, so loadTeacherAllMore receives the new value, for example 2 after a first
 * refresh. pageSize is passed unchanged.
 */
package app.course.listeners

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.h3c.activity.TeacherListActivity

/**
 * desc   : 讲师列表刷新监听
 */
class TeacherListRefreshListener(private val activity: TeacherListActivity) :
    RefreshListenerAdapter() {

    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
        activity.page = 1
        activity.presenter.loadTeacherAllList(activity.page, activity.pageSize)
    }

    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
        activity.presenter.loadTeacherAllMore(++activity.page, activity.pageSize)
    }
}
