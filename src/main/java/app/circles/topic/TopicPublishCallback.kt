/*
 * Confirms a published comment with a toast, closes the activity's progress dialog and finishes
 * the activity. The Int payload in the response is not read.
 */
package app.circles.topic

import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils
import com.project.circles.topic.activity.TopicCommentActivity

/**
 *
 *      评论动态
 *
 */
class TopicPublishCallback(val activity: TopicCommentActivity) : JsonCallback<LzyResponse<Int>>() {
    override fun onSuccess(response: Response<LzyResponse<Int>>) {
        ToastUtils.showFormatted("发布成功")
        activity.dialog.dismiss()
        activity.finish()
    }
}
