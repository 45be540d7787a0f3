/*
 * Binds each event item to a row showing its title, its begin time after a fixed label, and a
 * rounded image taken from the first entry of its comma-separated picture list.
 */
package com.project.circles.event.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.app.MyApp
import com.project.base.utils.GlideUtils
import com.project.circles.R
import com.project.circles.bean.CircleEventBean

class CircleHuoDongAdapter(
        layoutResId: Int, data: MutableList<CircleEventBean>
) : BaseQuickAdapter<CircleEventBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CircleEventBean) {
        with(helper) {
            setText(R.id.tv_name, item.title)
            setText(R.id.tv_time, "活动时间:${item.beginTime}")
            if (item.qzHdDescPic != null) {
                // Splitting "a.jpg,b.jpg" gives [a.jpg, b.jpg], so imgs[0] is a.jpg; an empty
                // string still yields one empty element, so index 0 always exists.
                val imgs = listOf(*item.qzHdDescPic!!.split(",".toRegex()).toTypedArray())
                GlideUtils.getInstance().loadRoundTransform(MyApp.getInstance(), imgs[0], getView<ImageView>(R.id.iv_img), 5, R.color.color_f5)
            } else {
                // A null picture list still goes through the same loader, with an empty path and
                // the same placeholder color.
                GlideUtils.getInstance().loadRoundTransform(MyApp.getInstance(), "", getView<ImageView>(R.id.iv_img), 5, R.color.color_f5)
            }
        }
    }
}
