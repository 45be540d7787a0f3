/*
 * After a request succeeds, resets the fragment to page 1 and sets the activity's page counter at
 * index msgType - 1 to 0, so type 1 uses index 0. It then reloads that type.
 */
package app.mine.fragment.listener

import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.mine.activity.MineMsgActivity
import com.project.mine.fragment.MineMsgFragment

class MineMsgPageCallback(
    private val fragment: MineMsgFragment,
    private val msgType: Int
) : JsonCallback<LzyResponse<Any?>>() {
    override fun onSuccess(response: Response<LzyResponse<Any?>>) {
        fragment.pageNo = 1
        (fragment.activity as MineMsgActivity).setPageNum(msgType - 1, 0)
        fragment.requestByType(msgType)
    }
}
