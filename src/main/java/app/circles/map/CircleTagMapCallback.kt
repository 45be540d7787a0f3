/*
 * Receives the tag list for the map screen, appends it to tagList and builds the view pager.
 * refreshUI(true) runs whether or not data arrived.
 */
package app.circles.map

import com.lzy.okgo.model.Response
import com.project.base.bean.NameIdBean
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.circles.map.activity.CircleTagMapActivity

/**
 *
 *      调接口获取tag标签
 *
 */
class CircleTagMapCallback(val activity: CircleTagMapActivity) : JsonCallback<LzyResponse<List<NameIdBean>>>() {
    override fun onSuccess(response: Response<LzyResponse<List<NameIdBean>>>) {
        // Only null data skips setup; an empty list still reaches setupViewPager.
        if (response.body().data != null) {
            activity.tagList.addAll(response.body().data)
            activity.setupViewPager()
        }
        activity.refreshUI(true)
    }
}
