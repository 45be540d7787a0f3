/*
 * Fills the comment screen with an existing comment for editing: its text, its anonymous flag and,
 * when present, its picture URLs. The URLs are split into selectedPaths and shown in the picture
 * grid in place of the add banner.
 */
package app.circles.topic

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.circles.R
import com.project.circles.bean.TopicBean
import com.project.circles.topic.activity.TopicCommentActivity
import kotlin.text.Regex

/**
 *
 *      编辑动态获取数据
 *
 */
class TopicDetailCallback(val activity: TopicCommentActivity) : JsonCallback<LzyResponse<TopicBean>>() {
    override fun onSuccess(response: Response<LzyResponse<TopicBean>>) {
        if (response.body().data != null) {
            val data = response.body().data
            activity.findViewById<EditText>(R.id.edittext).setText(data!!.dtHtPlDesc)
            activity.anonFlag = data.cryptonym
            // The anonymous icon is activated only when cryptonym equals 1.
            activity.findViewById<ImageView>(R.id.icon_niming).isActivated = (activity.anonFlag == 1)
            // A comment without pictures leaves selectedPaths, the adapter and the grid untouched.
            if (!TextUtils.isEmpty(data.dtHtPlPic)) {
                activity.imagePaths = data.dtHtPlPic!!
                // dtHtPlPic holds comma-separated entries, so "a.jpg,b.jpg" appends two entries to
                // selectedPaths.
                activity.selectedPaths.addAll(activity.imagePaths!!.split(Regex(",")))
                if (activity.selectedPaths.size != 0) {
                    activity.adapter.setData(activity.selectedPaths)
                    activity.findViewById<RecyclerView>(R.id.rv_recycler).visibility = View.VISIBLE
                    activity.findViewById<ImageView>(R.id.iv_add_banner).visibility = View.GONE
                }
            }
        }
    }
}
