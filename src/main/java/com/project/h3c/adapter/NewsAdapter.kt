/*
 * Binds news rows in two styles chosen by type: 1 shows a rounded image and at most three rows,
 * and 2 shows a plain image and the click count. Every row gets its title and a time string in
 * which hyphens become 月 and 日 is appended. setList replaces newsList and refreshes the whole
 * list.
 */
package com.project.h3c.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.easefun.polyv.cloudclassdemo.R
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.h3c.bean.NewsDetailBean

class NewsAdapter(layoutResId:Int,newsList: MutableList<NewsDetailBean>,type:Int) :BaseQuickAdapter<NewsDetailBean,BaseViewHolder>(layoutResId,newsList){
    var newsList: List<NewsDetailBean> = newsList
    val type: Int = type
    /**
     * Shared by every bind and rewritten each time, so it only holds the text for the row being
     * bound.
     */
    private var time:String?=null;
    /**
     * Type 1 shows at most three rows; other types report newsList size.
     */
    override fun getItemCount(): Int {
        if (type==1){
            return minOf(3, data.size)
        }else{
            return newsList.size
        }
    }

    /**
     * Replaces the list that getItemCount reads for types other than 1, then redraws every row.
     */
    fun setList(newList: List<NewsDetailBean>){
        this.newsList=newList
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: NewsDetailBean) {
        helper.setText(R.id.tv_name,item.courseName)
        var timeI=DataUtils.formatNewsTime(item.updateTime)
        // A time string such as "MM-dd" becomes "MM月dd日", while strings with no hyphen are shown
        // unchanged.
        if (timeI.contains("-")){
            time = timeI.replace("-","月")+"日"
        }else{
            time = timeI
        }
        helper.setText(R.id.tv_time,time)


        // Any type other than 1 or 2 binds no image and no count.
        if (type==1){

          GlideUtils.getInstance().loadRoundedCorners(
              mContext,
              item.courseImg,
              helper.getView(R.id.iv_img),
              3,
              com.project.h3c.R.color.color_f5
          );
        }else if (type==2){
            GlideUtils.getInstance().loadWithoutOptions(
                mContext,
                item.courseImg,
                helper.getView(R.id.iv_img)
            );
            helper.setText(R.id.tv_count_people,item.clickCount.toString())
        }
    }
}
