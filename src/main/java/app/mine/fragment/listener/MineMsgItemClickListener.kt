/*
 * Handles taps on a message row. It picks the tapped item from whichever of the fragment's three
 * lists matches its msgType and stores it as the fragment's beanItem. Unless AppUtil reports a
 * fast click, it then marks the item read and routes by the item's push fields.
 */
package app.mine.fragment.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.AppUtil
import com.project.base.utils.ClassCommentUtils
import com.project.mine.bean.MineMsgBeanItem
import com.project.mine.fragment.MineMsgFragment

class MineMsgItemClickListener(
    private val fragment: MineMsgFragment
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, position: Int) {
        // When msgType is outside 1 to 3, no branch runs and beanItem keeps whatever item was
        // stored before.
        when {
            fragment.msgType == 1 -> fragment.beanItem = (fragment.messageItems[position] as MineMsgBeanItem)
            fragment.msgType == 2 -> fragment.beanItem = (fragment.secondItems[position] as MineMsgBeanItem)
            fragment.msgType == 3 -> fragment.beanItem = (fragment.thirdItems[position] as MineMsgBeanItem)
        }
        // The item is stored even on a fast click; only the read update and the navigation are
        // skipped.
        if (!AppUtil.isFastClick()) {
            fragment.updateReadStatus(fragment.beanItem.id.toString())
            // Every routing argument comes from the same beanItem chosen above, so the route
            // matches the row whose read status was just updated.
            ClassCommentUtils.routeByPushCode(fragment.activity, fragment.beanItem.type,
                fragment.beanItem.courseId, fragment.beanItem.circleId, fragment.beanItem.activityLectureId,
                fragment.beanItem.coursewareId, fragment.beanItem.userid, fragment.beanItem.channelId,
                fragment.beanItem.livebroadcastId, fragment.beanItem.graoupId, fragment.beanItem.coursewareType,
                fragment.beanItem.lecturerId, fragment.beanItem.luserId, fragment.beanItem.url,
                fragment.beanItem.typeId, fragment.beanItem.homeworkType, fragment.beanItem.coursewareCommitId,
                fragment.beanItem.headimg, fragment.beanItem.nickname)
        }
    }
}
