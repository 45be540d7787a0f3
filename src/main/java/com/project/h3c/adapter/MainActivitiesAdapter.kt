/*
 * Shows each home activity entry as a single image with corners rounded to radius 3 and color_f5
 * as the placeholder colour; no text is bound.
 */
package com.project.h3c.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.GlideUtils
import com.project.h3c.R
import com.project.h3c.bean.HomeBean

class MainActivitiesAdapter(layoutId:Int,newsList: MutableList<HomeBean>) :BaseQuickAdapter<HomeBean, BaseViewHolder>(layoutId,newsList){
    override fun convert(helper: BaseViewHolder, item: HomeBean) {
        GlideUtils.getInstance().loadRoundedCorners(
            mContext,
            item.img,
            helper.getView(R.id.iv_img),
            3,
            R.color.color_f5
        );
    }

}
