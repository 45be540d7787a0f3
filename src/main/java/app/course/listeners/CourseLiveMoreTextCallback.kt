package app.course.listeners

import android.content.Context
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.courses.bean.ColmunTextBean
import com.project.h3c.activity.CourseLiveMoreActivity

class CourseLiveMoreTextCallback(private val activity: CourseLiveMoreActivity, context: Context) : JsonCallback(context) {

    public override fun onSuccess(response: Response<*>) {
        activity.refreshUI(true)
        val rspbean = response.body() as LzyResponse<List<ColmunTextBean>>
        if (rspbean!!.data != null && !rspbean.data!!.isEmpty()) {
            if (activity.textList.size != 0) {
                activity.textList.clear()
            }
            // Only the first column's childList is shown. It must be non-null and non-empty, since
            // textList[0] is read below.
            activity.textList.addAll(rspbean.data!![0].childList!!)
            val size = activity.textList.size
            // The first tab starts selected and all others are cleared.
            for (i in 0 until size) {
                if (i==0) {
                    activity.textList[0].isClick = true
                }else{
                    activity.textList[i].isClick = false
                }

            }
            activity.textAdapter.setNewData(activity.textList)
            // Loads the first tab's courses from page 1, as a tap on that tab would.
            activity.courseColumnId = activity.textList[0].id.toString()
            activity.page = 1
            activity.loadColumnCourses()
        }
    }

}
