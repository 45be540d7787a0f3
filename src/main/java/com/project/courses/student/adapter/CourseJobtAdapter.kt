/*
 * Binds each homework submission row in a course's student homework list. The submission time is
 * always shown, and userStatus decides the rest of the row: either the student's avatar, name and
 * score, or a fixed deregistered label with a default icon and no score.
 */
package com.project.courses.student.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.courses.R
import com.project.courses.student.bean.CourseGroupBean

/**
 * 课后作业适配器,针对课程学员作业列表
 */
class CourseJobtAdapter(layoutResId: Int, data: List<CourseGroupBean.CourseJobListItem>) :
    BaseQuickAdapter<CourseGroupBean.CourseJobListItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CourseGroupBean.CourseJobListItem) {
        val tvFen = helper.itemView.findViewById<TextView>(R.id.item_tv_fen)
        //课后作业提交时间
        helper.setText(R.id.tv_time, "提交时间：" + DataUtils.formatTime(item.updateTime))
        // Only userStatus 1 counts as an active account; any other value, including the default 0,
        // takes the else branch.
        if (item.userStatus == 1) {
            //学员头像和姓名
            GlideUtils.getInstance().loadFromActivity(mContext as Activity, item.headimg,
                helper.getView(R.id.iv_img), R.color.color_f5)
            helper.setText(R.id.tv_people_name, item.nickname)

            // The score view is shown or hidden in both branches because recycled rows otherwise
            // keep the previous item's visibility.
            tvFen.visibility = View.VISIBLE
            // A null homeworkScore shows the awaiting-score label; a score of 85 shows as 85
            // followed by the points character.
            if (null == item.homeworkScore){
                helper.setText(R.id.item_tv_fen,"待评分")
            }else{
                helper.setText(R.id.item_tv_fen, item.homeworkScore.toString() + "分")

            }
        } else {
            tvFen.visibility = View.GONE
            helper.setText(R.id.tv_people_name, "已注销")
            //无头像的默认图
            GlideUtils.getInstance().loadResourceFromActivity(mContext as Activity,
                R.drawable.icon_unuser, helper.getView(R.id.iv_img), R.color.color_f5)
        }
    }
}
