/*
 * Supplies the banner widget with one page view per BannerBean, inflating the item layout and
 * loading the bean's image with corner radius 5.
 */
package com.project.base.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.project.base.R
import com.project.base.bean.BannerBean
import com.project.base.utils.GlideUtils
import com.zhouwei.mzbanner.holder.MZViewHolder as BannerHolder

class BannerViewHolder : BannerHolder<BannerBean> {
    var image: ImageView? = null
    /**
     * Relies on createView having run first for this holder, since image is only set there.
     */
    override fun onBind(context: Context, position: Int, data: BannerBean) {
        GlideUtils.getInstance().loadRoundedCorners(context, data.img, image, 5, R.color.color_f5)
    }

    override fun createView(context: Context?): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_big_banner, null)
        image = view.findViewById(R.id.iv_mage)
        return view
    }

}
