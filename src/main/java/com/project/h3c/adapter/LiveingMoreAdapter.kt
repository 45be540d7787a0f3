/*
 * Binds a sectioned list of live sessions. convertHead draws each date header, and convert draws
 * each session row beneath it. Both compare the section header with the last five characters of
 * today's time string from DataUtils, so today's section and its rows get today-specific text. A
 * row whose broadcast status is "2" shows the live icon and label and hides its start time, and
 * any other row does the reverse.
 */
package com.project.h3c.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.h3c.R
import com.project.h3c.bean.LiveingBean
import com.project.h3c.bean.SectionLiveMoreEntity

class LiveingMoreAdapter(layoutResId: Int, layoutHeaderId: Int, data: List<SectionLiveMoreEntity>): BaseSectionQuickAdapter<SectionLiveMoreEntity, BaseViewHolder>(layoutResId,layoutHeaderId, data) {

    /**
     * Holds the list from the constructor or from setList; convert and convertHead receive their
     * entities from the base adapter, not from this field.
     */
    private var items: List<SectionLiveMoreEntity> = data

    override fun convert(helper: BaseViewHolder, item: SectionLiveMoreEntity) {
        // The session data for a row sits in the entity's t field, while the header string travels
        // on the same entity.
        val bean: LiveingBean.ValueBean = item.t
        GlideUtils.getInstance().loadRoundTransform(mContext,
            bean.logo, helper.itemView.findViewById(R.id.iv_course), 5, R.color.color_f5)
        helper.setText(R.id.item_tv_course,bean.name)
        helper.setText(R.id.tv_teacher,"讲师："+bean.lecturer)
        val ivLiveing=helper.itemView.findViewById<ImageView>(R.id.iv_liveing)
        var tvLive=helper.itemView.findViewById<TextView>(com.project.courses.R.id.tv_live)
        var tvTime=helper.itemView.findViewById<TextView>(com.easefun.polyv.cloudclassdemo.R.id.tv_time)
        // Comparing through toString() makes the check work whatever type the status field has;
        // only "2" counts as live now.
        if ("2"==bean.liveBroadcastStatus.toString()){
            ivLiveing.visibility=View.VISIBLE
            tvLive.visibility=View.VISIBLE
            tvTime.visibility=View.GONE
            // The animated live icon is loaded only on this branch, so non-live rows never start
            // it.
            GlideUtils.getInstance().loadResourceIfAlive(
                mContext, R.drawable.icon_liveing, ivLiveing);

        }else{
            ivLiveing.visibility=View.GONE
            tvLive.visibility=View.GONE
            tvTime.visibility=View.VISIBLE
            // last five characters of today's date, compared with the section header
            var time = DataUtils.getCurrentTime_Today()
            time = time.substring(DataUtils.getCurrentTime_Today().length - 5)
            // Rows under today's section format the start time with formatTodayLiveTime, and every
            // other row uses formatLiveTime.
            if (item.header == time) {
                helper.setText(com.easefun.polyv.cloudclassdemo.R.id.tv_time,"直播时间："+DataUtils.formatTodayLiveTime(bean.starttime))
            }else{
                helper.setText(com.easefun.polyv.cloudclassdemo.R.id.tv_time,"直播时间："+DataUtils.formatLiveTime(bean.starttime))
            }
        }



    }

    override fun convertHead(helper: BaseViewHolder, entity: SectionLiveMoreEntity?) {
          var time = DataUtils.getCurrentTime_Today()
        time = time.substring(DataUtils.getCurrentTime_Today().length - 5)
        // The header matches only when it has the same five-character form as the tail of today's
        // time string.
        if (entity!!.header==time){
            helper.setText(R.id.tv_header,"今天")
        }else{
            // Each hyphen becomes 月 and 日 is appended, so a header "MM-dd" reads "MM月dd日".
            helper.setText(R.id.tv_header,entity!!.header.replace("-","月")+"日")
        }

    }

    /**
     * Replaces the stored list and redraws every visible row.
     */
    fun setList(itemList: List<SectionLiveMoreEntity>){
        this.items= itemList
        notifyDataSetChanged()
    }
}
