/*
 * Fills three circular progress views of the activity from a successful study-data response and
 * then refreshes the activity's UI.
 */
package app.courses.callback2

import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.courses.R
import com.project.courses.activitys.StudyDataActivity
import com.project.courses.bean.StudyDataAllBean
import com.white.progressview.CircleProgressView

class StudyProgressCallback(private val activity: StudyDataActivity) : JsonCallback<LzyResponse<StudyDataAllBean>>() {
    override fun onSuccess(response: Response<LzyResponse<StudyDataAllBean>>) {
        if (response.body().data != null) {
            val data = response.body().data
            // Each view is looked up by id on the activity and paired with one field, in the order
            // learningprogress, chaozongxueyuanbi, wanchenglv.
            activity.setCircleProgress(activity.findViewById<CircleProgressView>(R.id.circle_progress_1), data!!.learningprogress)
            activity.setCircleProgress(activity.findViewById<CircleProgressView>(R.id.circle_progress_2), data.chaozongxueyuanbi)
            activity.setCircleProgress(activity.findViewById<CircleProgressView>(R.id.circle_progress_3), data.wanchenglv)
        }
        // This call sits outside the null check, so the UI is refreshed even when the response has
        // no data.
        activity.refreshUI(true)
    }
}
