/*
 * Binds an event row: title, begin time after a label, and the first picture of the
 * comma-separated qzHdDescPic list with corner radius 5.
 */
package com.project.circles.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.GlideUtils
import com.project.circles.R
import com.project.circles.bean.CircleEventBean

class CircleEventAdapter(layoutResId: Int, data: MutableList<CircleEventBean>) :
    BaseQuickAdapter<CircleEventBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CircleEventBean) {
        var img = helper.itemView.findViewById<ImageView>(R.id.iv_img)
        helper.setText(R.id.tv_name, item.title)
        // beginTime is inserted as it stands, with no date formatting.
        helper.setText(R.id.tv_time, "活动时间: ${item.beginTime}")
        // A null qzHdDescPic counts as no picture. An empty string still splits to [""], so index 0
        // always exists.
        val qzHdDescPic = mutableListOf(*(item.qzHdDescPic ?: "").split(Regex(",")).toTypedArray())

        // Example: "a.png,b.png" splits to two entries, so only "a.png" is loaded and later
        // pictures are ignored.
        GlideUtils.getInstance().loadRoundTransform(
            mContext,
            qzHdDescPic[0],
            img,
            5, R.color.color_f5
        )
    }
}
