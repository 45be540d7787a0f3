/*
 * Refreshes the message tabs: the response replaces activity.nameBeans, each fragment's page
 * number is set from the matching bean's cnt, and the selected tab's custom view is marked
 * selected.
 */
package app.mine.listener

import com.androidkun.xtablayout.XTabLayout
import com.lzy.okgo.model.Response
import com.project.base.bean.NameIdBean
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.mine.R
import com.project.mine.activity.MineMsgActivity

class MineMsgTabsCallback(val activity: MineMsgActivity) : JsonCallback<LzyResponse<List<NameIdBean>>>() {
    override fun onSuccess(response: Response<LzyResponse<List<NameIdBean>>>) {
        if ((response.body() as LzyResponse<*>).data != null) {
            if (activity.nameBeans.size != 0) activity.nameBeans.clear()
            activity.nameBeans.addAll((response.body() as LzyResponse<*>).data as Collection<Nothing>)
            // nameBeans is read by fragment index, so the response needs at least as many beans as
            // there are fragments, or the lookup throws.
            for (i in activity.mFragments.indices) activity.setPageNum(i, (activity.nameBeans[i] as NameIdBean).cnt)
            activity.findViewById<XTabLayout>(R.id.tab_high).getTabAt(activity.findViewById<XTabLayout>(R.id.tab_high).selectedTabPosition)?.customView?.isSelected = true
        }
    }
}
