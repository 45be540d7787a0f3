/*
 * Runs after the feedback post succeeds: it shows a success toast and finishes the feedback
 * activity, reached through the submitter and its click listener.
 */
package app.mine.listener

import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils

class FeedbackCallback(val submitter: FeedbackSubmitter) : JsonCallback<LzyResponse<Any>>() {
    override fun onSuccess(response: Response<LzyResponse<Any>>?) {
        ToastUtils.showFormatted("反馈成功!")
        submitter.owner.activity.finish()
    }
}
