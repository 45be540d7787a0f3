/*
 * Turns four "done/total" progress strings from a successful study-data response into percentages
 * and appends one labelled entry per string to the activity's learningStats. It then asks the
 * activity to draw them, and does nothing when the response carries no data.
 */
package app.courses.callback2

import com.lzy.okgo.model.Response
import com.project.base.bean.NameBean
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.courses.activitys.StudyDataActivity
import com.project.courses.bean.StudyDataAllBean

class StudyDataInfoCallback(private val activity: StudyDataActivity) : JsonCallback<LzyResponse<StudyDataAllBean>>() {
    override fun onSuccess(response: Response<LzyResponse<StudyDataAllBean>>) {
        if (response.body().data != null) {
            val data = response.body().data
            // 直播进度
            val split1 = data.zhibo!!.split("/").toTypedArray()
            // Splits on "/" and divides as Float, so "3/4" gives 3f / 4 * 100 = 75.0; a total of 0
            // gives Infinity or NaN rather than throwing.
            val progressLive = (split1[0].toInt().toFloat() / split1[1].toInt() * 100).toFloat()
            // 视频进度
            val split2 = data.shipin!!.split("/").toTypedArray()
            val progressVideo = (split2[0].toInt().toFloat() / split2[1].toInt() * 100).toFloat()

            val split3 = data.wenjian!!.split("/").toTypedArray()
            val progressTicket = (split3[0].toInt().toFloat() / split3[1].toInt() * 100).toFloat()
            val split4 = data.zuoye!!.split("/").toTypedArray()
            val progressTask = (split4[0].toInt().toFloat() / split4[1].toInt() * 100).toFloat()

            // Entries are appended in this fixed order, and fillProgressBars is called only after
            // all four are in place.
            activity.learningStats.add(NameBean("作业", data.zuoye!!, progressTask))
            activity.learningStats.add(NameBean("视频", data.shipin!!, progressVideo))
            activity.learningStats.add(NameBean("直播", data.zhibo!!, progressLive))
            activity.learningStats.add(NameBean("文件", data.wenjian!!, progressTicket))
            activity.fillProgressBars()
        }
    }
}
