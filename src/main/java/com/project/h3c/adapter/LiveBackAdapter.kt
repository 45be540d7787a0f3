/*
 * Shows live sessions, each with a logo, name, lecturer, a live icon and a time line whose wording
 * depends on liveBroadcastStatus. setList keeps liveList and the base adapter's data pointing at
 * the same list.
 */
package com.project.h3c.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.HomeLiveBean
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.h3c.R

class LiveBackAdapter(layoutResId: Int, data: List<HomeLiveBean>) :
    BaseQuickAdapter<HomeLiveBean, BaseViewHolder>(layoutResId, data) {
    var liveList = data

    override fun convert(helper: BaseViewHolder, item: HomeLiveBean) {
        GlideUtils.getInstance().loadRoundedCorners(
            mContext,
            item.logo,
            helper.getView(R.id.iv_course),
            3,
            R.color.color_f5
        )
        helper.setText(R.id.item_tv_course, item.name)
        helper.setText(R.id.tv_teacher, "讲师：" + item.lecturer)
        GlideUtils.getInstance().loadResource(
            mContext,
            R.drawable.icon_liveing,
            helper.itemView.findViewById(R.id.iv_liveing)
        )

        // tv_time is looked up with the cloudclassdemo R id, and it is made visible on every bind
        // whatever the status.
        val tv_time = helper.itemView.findViewById<View>(com.easefun.polyv.cloudclassdemo.R.id.tv_time) as TextView
        tv_time.visibility = View.VISIBLE

        // Status "3" puts the ended label before the formatted starttime, and status "4" puts the
        // replay label there. Any other status leaves tv_time's text as the layout or an earlier
        // bind of this view set it.
        if (item.liveBroadcastStatus == "3") {
            helper.setText(com.easefun.polyv.cloudclassdemo.R.id.tv_time, "直播结束：" + DataUtils.formatTime(item.starttime))
        } else if (item.liveBroadcastStatus == "4") {
            helper.setText(com.easefun.polyv.cloudclassdemo.R.id.tv_time, "回放：" + DataUtils.formatTime(item.starttime))
        }

    }

    /**
     * Stores the list in liveList and in the base adapter, and redraws all rows.
     */
    fun setList(itemList: List<HomeLiveBean>) {
        liveList = itemList
        this.setNewData(itemList)
    }
}
