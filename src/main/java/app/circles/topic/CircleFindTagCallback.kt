/*
 * Builds the topic square's tag tabs. On a non-empty tag list it fills mList with a leading
 * combined entry followed by the server tags, then sets up the view pager.
 */
package app.circles.topic

import com.lzy.okgo.model.Response
import com.project.base.bean.NameIdBean
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.circles.topic.activity.CircleFindActivity

/**
 *
 *      获取标签列表
 *
 */
class CircleFindTagCallback(val activity: CircleFindActivity) : JsonCallback<LzyResponse<List<NameIdBean>>>() {
    override fun onSuccess(response: Response<LzyResponse<List<NameIdBean>>>) {
        if (response.body().data != null && response.body().data.isNotEmpty()) {
            // The prepended entry takes id -1 and sits at index 0, ahead of the real tags.
            activity.mList.add(NameIdBean("综合", -1))
            activity.mList.addAll(response.body().data)
            activity.setupViewPager()
        }
    }
}
