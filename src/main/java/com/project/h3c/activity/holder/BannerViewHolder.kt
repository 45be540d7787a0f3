/*
 * Supplies MZBanner pages for HomeBean items. createView inflates item_banner and keeps its
 * ImageView, and onBind loads the item's img into that view through GlideUtils with a round
 * transform.
 */
package com.project.h3c.activity.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.project.base.utils.GlideUtils
import com.project.h3c.R
import com.project.h3c.bean.HomeBean

import com.zhouwei.mzbanner.holder.MZViewHolder

class BannerViewHolder : MZViewHolder<HomeBean> {

    var imageView: ImageView? = null

    /**
     * imageView is set only by createView, so that call must come before this binding.
     */
    override fun onBind(context: Context, position: Int, data: HomeBean) {
        GlideUtils.getInstance().loadRoundTransform(context, data.img, imageView, 3, R.color.color_f5)
    }

    override fun createView(context: Context?): View {
        // The layout is inflated with a null parent, so its root takes no layout params from a
        // container.
        val holder = LayoutInflater.from(context).inflate(R.layout.item_banner, null)
        imageView = holder.findViewById(R.id.iv_mage)
        return holder
    }
}
