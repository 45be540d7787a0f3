/*
 * Shows a mixed course list in two layouts chosen per item. The delegate reads each bean's
 * itemType, maps 1 and 2 to layouts, and convert fills only the views that layout holds. Type 1 is
 * a detailed card with lecturer, learner count, labels and a rounded cover. Type 2 shows only the
 * cover, name and time.
 */
package com.project.courses.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.courses.R
import com.project.courses.bean.CourseListBean

class CourseColumAdapter (data: List<CourseListBean>) : BaseQuickAdapter<CourseListBean, BaseViewHolder>(data){
    init {
        // The delegate must be assigned before registerItemType is called on it, and an itemType
        // other than 1 or 2 has no registered layout.
        multiTypeDelegate = object : MultiTypeDelegate<CourseListBean>() {
            override fun getItemType(t: CourseListBean): Int {
                return t.itemType
            }
        }
        multiTypeDelegate
            .registerItemType(1, R.layout.course_item_classify)
            .registerItemType(2, R.layout.course_item_news_more)
    }
    override fun convert(helper: BaseViewHolder, item: CourseListBean) {
        when (helper.itemViewType) {
            1 -> {
                if (null != item.nickname) {
                    helper.setText(R.id.tv_people, "讲师：" + item.nickname)
                }
                    helper.setText(R.id.tv_count_people, item.clickCount.toString() + " 人学习")
                    helper.setText(R.id.tv_name, item.courseName)
                        .setText(R.id.tv_time, DataUtils.formatTime(item.updateTime))
                    // Comma-separated labels are shown with " | " between them, so "a,b" becomes
                    // "a | b"; a null labelName sets null text.
                    helper.setText(R.id.tv_lable, item.labelName?.replace(",", " | "))
                GlideUtils.getInstance().loadRoundTransform(mContext,item.courseImg,helper.getView<ImageView>(R.id.iv_img),5, R.color.color_f5)
            }

            2 -> {
                    GlideUtils.getInstance().loadWithoutOptions(mContext,item.courseImg,helper.getView<ImageView>(R.id.course_iv_img))
                    helper.setText(R.id.course_tv_name,item.courseName.toString())
                    helper.setText(R.id.tv_time,DataUtils.formatTime(item.updateTime))

            }
        }
    }
}
