/*
 * Binds home-page live courses: image, name, level label, a status label, lecturer, creation time
 * and study count. The status label comes from a fixed mapping of the status codes "0" to "4", and
 * setList replaces the displayed data through setNewData.
 */
package com.project.h3c.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.easefun.polyv.cloudclassdemo.R
import com.project.base.bean.HomeLiveBean
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils

class MainLiveMoreAdapter(layoutId:Int,itemlist:MutableList<HomeLiveBean>) :BaseQuickAdapter<HomeLiveBean, BaseViewHolder>(layoutId,itemlist){
    /**
     * A copy of the list reference for callers; binding reads the base adapter's data.
     */
    var liveList: List<HomeLiveBean> = itemlist
    fun setList(itemList: List<HomeLiveBean>) {
        this.liveList=itemList
        setNewData(itemList)
    }

    /**
     * The bean parameter is nullable in this signature, but binding asserts it is present before
     * reading any field.
     */
    override fun convert(helper: BaseViewHolder, bean: HomeLiveBean?) {
        // With no course image, the load is skipped and the image view keeps whatever it showed
        // before.
        if(bean!!.courseImg!=null){
            GlideUtils.getInstance().loadWithoutOptions(
                mContext,
                bean.courseImg,
                helper.getView(R.id.iv_img)
            );
        }

        helper.setText(R.id.tv_name,bean.courseName)
            .setText(R.id.tv_level,bean.courseLabelName)
         // The codes "0" to "4" map to no live, waiting, live now, ended and replay labels; any
         // other value sets no text, so the label keeps its previous content.
         when(bean.liveBroadcastStatus){
                "0"-> {
                    helper.setText(com.project.courses.R.id.tv_live,"暂无直播")
                }
               "1"->{
                    helper.setText(com.project.courses.R.id.tv_live,"等待直播")
                }
               "2"->{
                    helper.setText(com.project.courses.R.id.tv_live,"正在直播")

                }
               "3"->{
                    helper.setText(com.project.courses.R.id.tv_live,"直播结束")
                }
               "4"->{
                    helper.setText(com.project.courses.R.id.tv_live,"直播回放")
                }
            }

        helper.setText(R.id.tv_people,"讲师："+bean.lecturerName)
        helper.setText(R.id.tv_time, DataUtils.formatCreateTime(bean.createTime))
        // The click count is shown as the number of learners, e.g. 12 becomes "12人学习".
        helper.setText(R.id.tv_count_people,bean.clickCount.toString()+"人学习")

    }
}
