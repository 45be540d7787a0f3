/*
 * A generic recommendation list whose item class is chosen by comparing type with size. When they
 * are equal the items are teacher entries, when type is size - 1 the rows are left unbound, and
 * any other type means course entries.
 */
package com.project.courses.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.app.MyApp
import com.project.base.bean.CourseAllBean
import com.project.base.bean.TeacherInfoList
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.courses.R

/**
 * 推荐商品
 */
class QualityGoodsAdapter<T>(layoutResId: Int, itemList: MutableList<T>, val type: Int, val size: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, itemList) {
    var list: MutableList<T> = itemList

    override fun convert(helper: BaseViewHolder, item: T) {
        // For example, with size 3: type 2 binds nothing, type 3 casts items to TeacherInfoList,
        // and type 0 or 1 casts them to CourseAllBean. An item of another class throws
        // ClassCastException.
        if (type == size - 1) {
        } else if (type == size) {
            val list = item as TeacherInfoList
            helper.setText(R.id.tv_name, list.nickname)
                    .setText(R.id.tv_people, "   " + list.remark)
                    .setText(R.id.tv_count_1, list.labelname)
            // Images load with the application context from MyApp rather than the row's context.
            GlideUtils.getInstance().loadRoundTransform(MyApp.getInstance(),
                    list.headimg,helper.getView<ImageView>(R.id.iv_img),5, R.color.color_f5)
        } else {
            val mCourseAllBean = item as CourseAllBean
            helper.setText(R.id.tv_name, mCourseAllBean.courseName)
                    .setText(R.id.tv_count_people, mCourseAllBean.clickCount.toString() + "人学习")
                    .setText(R.id.tv_time, DataUtils.formatTime(mCourseAllBean.updateTime))
            helper.setText(R.id.tv_people, mCourseAllBean.nickname)
            GlideUtils.getInstance().loadRoundTransform(MyApp.getInstance(), mCourseAllBean.courseImg, helper.getView<ImageView>(R.id.iv_img), 5, R.color.color_f5)
        }
    }

}
