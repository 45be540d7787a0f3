/*
 * Binds the home page's live-session rows: a rounded logo, the course name and the lecturer. A row
 * whose status is "2" shows the live icon and label and hides the start time, and every other row
 * hides the icon and shows its start time formatted by DataUtils.formatLiveTime. setList hands the
 * new list to the base adapter.
 */
package com.project.h3c.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.HomeLiveBean
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.h3c.R

class MainZhiBoAdapter(layoutResId:Int, data:MutableList<HomeLiveBean>):BaseQuickAdapter<HomeLiveBean,BaseViewHolder>(layoutResId,data){
    /**
     * Updated by setList but never read while binding.
     */
    private var items: List<HomeLiveBean> = data
    override fun convert(helper: BaseViewHolder, item: HomeLiveBean) {
        GlideUtils.getInstance().loadRoundedCorners(
            mContext,
            item.logo,
            helper.getView(R.id.iv_course),
            3,
            R.color.color_f5
        );

        helper.setText(R.id.item_tv_course,item.name)
        helper.setText(R.id.tv_teacher,"讲师："+item.lecturer)

        // The live icon is loaded on every row, even rows that then hide it below.
        GlideUtils.getInstance().loadResourceIfAlive(
            mContext, R.drawable.icon_liveing, helper.itemView.findViewById(R.id.iv_liveing));
        val ivLiveing=helper.itemView.findViewById<ImageView>(R.id.iv_liveing)
        var tvLive=helper.itemView.findViewById<TextView>(com.project.courses.R.id.tv_live)
        var tvTime=helper.itemView.findViewById<TextView>(com.easefun.polyv.cloudclassdemo.R.id.tv_time)
        // Unlike the section list, this compares the status directly with the string "2".
        if (item.liveBroadcastStatus=="2"){
            ivLiveing.visibility=View.VISIBLE
            tvLive.visibility=View.VISIBLE
            tvTime.visibility=View.GONE

        }else{
            ivLiveing.visibility=View.GONE
            tvLive.visibility=View.GONE
            tvTime.visibility=View.VISIBLE
            helper.setText(com.easefun.polyv.cloudclassdemo.R.id.tv_time,"直播时间："+ DataUtils.formatLiveTime(item.starttime))
        }
    }

    /**
     * Rows are redrawn from the base adapter's data, which setNewData replaces here.
     */
    fun setList(itemList: List<HomeLiveBean>){
        this.items=itemList
        setNewData(itemList)
    }
}
