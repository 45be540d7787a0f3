/*
 * Shows a teacher's history summary. The reply's data fills three text views with broadcast
 * duration, continuity days and duration hours. Then daysList replaces activity.days, and the
 * history adapter is given that list.
 */
package app.teacher.listeners

import android.content.Context
import android.widget.TextView
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.h3c.R
import com.project.h3c.bean.TeacherHistoryBean
import com.project.h3c.teacher.activity.TeacherHistoryActivity

class TeacherHistoryCallback(val activity: TeacherHistoryActivity, context: Context) : JsonCallback<LzyResponse<TeacherHistoryBean>>(context) {
    override fun onSuccess(response: Response<LzyResponse<TeacherHistoryBean>>) {
        // data is used without a null check, so a reply lacking it throws at the first text
        // assignment.
        val data = response.body().data
        activity.findViewById<TextView>(R.id.tv_1).text = data.liveBroadcastDuration
        activity.findViewById<TextView>(R.id.tv_2).text = data.continuityDays
        activity.findViewById<TextView>(R.id.tv_3).text = data.durationHour
        if (activity.days.size != 0) {
            activity.days.clear()
        }
        // The non-null assertion throws if daysList is absent; the days list has already been
        // emptied by then.
        activity.days.addAll(data.daysList!!)
        activity.teacherHistoryAdapter.setList(activity.days)
    }
}
