/*
 * Binds a mixed search result list in which each SearchBean picks its own row layout through its
 * itemType, with codes 1 to 4 mapped to four layouts in init. convert then switches on the
 * holder's view type, which is that same code, and fills the views that layout holds: an image
 * loaded through GlideUtils, a name, and per-type text such as formatted dates, lecturer, live
 * status, read count or label. The codes registered in init and the branches in convert must stay
 * in step, since a code outside 1 to 4 has no branch in convert.
 */
package com.project.h3c.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.project.base.bean.SearchBean
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.h3c.R

class SearchOneAdapter(mData: List<SearchBean>) : BaseQuickAdapter<SearchBean, BaseViewHolder>(mData) {
    init {
        // The delegate is assigned first because the registerItemType calls below are made on it.
        multiTypeDelegate = object : MultiTypeDelegate<SearchBean>() {
            override fun getItemType(t: SearchBean): Int {
                return t.itemType
            }
        }
        multiTypeDelegate
            .registerItemType(1, R.layout.item_quality_goods)
            .registerItemType(2, R.layout.item_live_more)
            .registerItemType(3, R.layout.item_teacher)
            .registerItemType(4, R.layout.item_news_more)
    }


    override fun convert(helper: BaseViewHolder, bean: SearchBean) {
        // Types 1 and 3 load a rounded image and types 2 and 4 a plain one; types 1 and 4 show
        // only a date through formatDate, while type 2 uses formatDateTime.
        when (helper.itemViewType) {
            1 -> {
                GlideUtils.getInstance()
                    .loadRoundTransform(mContext, bean.img, helper.getView(R.id.iv_img), 5, R.color.color_f5)
                helper.setText(R.id.tv_name, bean.name)
                    .setText(R.id.tv_time, DataUtils.formatDate(bean.createtime))
                    .setText(R.id.tv_people, bean.lecturerName)
            }
            2 -> {
                val ivImg = helper.itemView.findViewById<ImageView>(R.id.iv_img)
                GlideUtils.getInstance().loadWithoutOptions(mContext, bean.img, ivImg)
                helper.setText(R.id.tv_name, bean.name)
                // Maps the string status code to a fixed label; a code other than "0" to "4" sets
                // nothing on tv_live.
                when (bean.liveBroadcastStatus) {
                    "0" -> {
                        helper.setText(R.id.tv_live, "暂无直播")
                    }
                    "1" -> {
                        helper.setText(R.id.tv_live, "等待直播")
                    }
                    "2" -> {
                        helper.setText(R.id.tv_live, "正在直播")
                    }
                    "3" -> {
                        helper.setText(R.id.tv_live, "直播结束")
                    }
                    "4" -> {
                        helper.setText(R.id.tv_live, "直播回放")
                    }
                }
                helper.setText(R.id.tv_people, "讲师：" + bean.lecturerName)
                    .setText(R.id.tv_time, DataUtils.formatDateTime(bean.createtime))
                    .setText(R.id.tv_count_people, "${bean.readcnt}人学习")
            }
            3 -> {
                GlideUtils.getInstance()
                    .loadRoundTransform(mContext, bean.img, helper.getView(R.id.iv_img), 5, R.color.color_f5)
                helper.setText(R.id.tv_name, bean.name)
                    .setText(R.id.tv_count_1, bean.labelname)
                    .setText(R.id.tv_people, bean.remark)
            }
            4 -> {
                GlideUtils.getInstance().loadWithoutOptions(mContext, bean.img, helper.getView(R.id.iv_img))
                helper.setText(R.id.tv_name, bean.name)
                    .setText(R.id.tv_time, DataUtils.formatDate(bean.createtime))
            }
        }
    }
}
