/*
 * Loads the column tabs for CourseLiveMoreActivity. From a non-empty response it takes the first
 * column's childList into mListtext, marks only the first tab as clicked and hands the list to
 * textAdapter. It then selects that tab's id as courseColumnId and reloads courses from page 1. A
 * null or empty response leaves the tabs and courses unchanged.
 */
package app.course.listeners

import android.content.Context
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.courses.bean.ColmunTextBean
import com.project.h3c.activity.CourseLiveMoreActivity

class CourseLiveMoreTextCallback(private val activity: CourseLiveMoreActivity, context: Context) : JsonCallback<LzyResponse<List<ColmunTextBean>>>(context) {

    public override fun onSuccess(response: Response<LzyResponse<List<ColmunTextBean>>>) {
        activity.refreshUI(true)
        val rspbean = response.body()
        if (rspbean!!.data != null && !rspbean.data!!.isEmpty()) {
            if (activity.mListtext.size != 0) {
                activity.mListtext.clear()
            }
            // Only the first column's childList is shown. It must be non-null and non-empty, since
            // mListtext[0] is read below.
            activity.mListtext.addAll(rspbean.data!![0].childList!!)
            val size = activity.mListtext.size
            // For example, three children end up with isClick set to true, false, false.
            for (i in 0 until size) {
                if (i==0) {
                    activity.mListtext[0].isClick = true
                }else{
                    activity.mListtext[i].isClick = false
                }

            }
            activity.textAdapter.setNewData(activity.mListtext)
            activity.courseColumnId = activity.mListtext[0].id.toString()
            activity.page = 1
            activity.loadColumnCourses()
        }
    }

}
