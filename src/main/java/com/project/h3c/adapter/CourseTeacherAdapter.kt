/*
 * Lists history grouped by day. Each row shows a day title and a nested vertical list of that
 * day's entries, shown through a TeacherChildAdapter. setList keeps dayList and the base adapter's
 * data on the same list.
 */
package com.project.h3c.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.DataUtils
import com.project.h3c.R
import com.project.h3c.bean.TeacherHistoryBean

class CourseTeacherAdapter (layoutIdRes: Int, data: List<TeacherHistoryBean.Days>):
    BaseQuickAdapter<TeacherHistoryBean.Days, BaseViewHolder>(layoutIdRes,data){

    var dayList=data

    override fun convert(helper: BaseViewHolder, item: TeacherHistoryBean.Days) {
        // Only the first row can read "今天". Its day is compared with the last five characters of
        // DataUtils.getCurrentTime_Today, so day must use that same trailing format to match.
        if(helper.adapterPosition == 0){
            if(item.day ==  DataUtils.getCurrentTime_Today().substring(DataUtils.getCurrentTime_Today().length - 5)){
                helper.setText(R.id.tv_title,"今天")
            }else{
                helper.setText(R.id.tv_title,item.day)
            }
        }else{
            helper.setText(R.id.tv_title,item.day)
        }

        val child_day = item.data

        val child = helper.getView<RecyclerView>(R.id.rv_child)
        val childAdapter = TeacherChildAdapter(R.layout.item_text_history,child_day)
        child.layoutManager = LinearLayoutManager(mContext)
        child.adapter = childAdapter
        // With nested scrolling turned off, this inner list leaves scrolling to the outer list.
        child.isNestedScrollingEnabled = false

    }

    fun setList(data: List<TeacherHistoryBean.Days>){
        dayList = data
        this.setNewData(data)
    }
}
