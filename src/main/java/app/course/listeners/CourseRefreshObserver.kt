/*
 * Applies one loaded page of recommended courses to ReCourseMoreActivity and stops the refresh
 * layout's animation. pages == 1 marks a pull-to-refresh and ends with finishRefreshing; any other
 * value ends with finishLoadmore. A null result hides the layout when index is 1 and otherwise
 * shows a no-data toast.
 */
package app.course.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.base.bean.CourseAllBean
import com.project.base.utils.ToastUtils
import com.project.h3c.R
import com.project.h3c.activity.ReCourseMoreActivity

class CourseRefreshObserver(
        private val activity: ReCourseMoreActivity,
        private val pages: Int,
        private val index: Int
) : Observer<List<CourseAllBean.CourseRecommend>> {
    override fun onChanged(it: List<CourseAllBean.CourseRecommend>?) {
        activity.refreshUI(true)
        if (it != null) {
            // The list is cleared only when both values are 1, so a refresh with another index
            // appends to the old entries.
            if (pages == 1 && index == 1) {
                activity.courseList.clear()
            }

            // 如果有新的数据加载就把返回的结果 it 添加到 list 中
            activity.courseList.addAll(it)

            // The adapter is reset with the whole accumulated list, not just the new page.
            activity.mAdapter.setNewData(activity.courseList)
        } else {
            if (index == 1) {
                val refreshLayout=activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout)
                refreshLayout.visibility = View.GONE
            } else {
                ToastUtils.showFormatted(activity.resources.getString(R.string.refresh_no_data))
            }
        }
        if (pages == 1) {
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
        } else {
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        }
    }
}
