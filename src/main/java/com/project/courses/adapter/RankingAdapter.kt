/*
 * Fills ranking rows through BaseQuickAdapter. The rank shown is the row position plus one, so the
 * data must arrive already sorted. The count's unit is 学分 for ranking type 3 and 人学习 for any other
 * type.
 */
package com.project.courses.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.GlideUtils
import com.project.courses.R
import com.project.courses.bean.StudyDataAllBean

/**
 * 排行榜: rank, picture, name and count; the count's unit follows the ranking type (1 课程榜 人学习,
 * 2 讲师榜 人学习, 3 学员榜 学分).
 */
class RankingAdapter(private val rankingType: Int, data: MutableList<StudyDataAllBean>) :
    BaseQuickAdapter<StudyDataAllBean, BaseViewHolder>(R.layout.course_item_ranking, data) {
    override fun convert(helper: BaseViewHolder, item: StudyDataAllBean) {
        helper.setText(R.id.tv_rank, (helper.adapterPosition + 1).toString())
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_count, item.count.toString() + if (rankingType == 3) "学分" else "人学习")
        // Loads item.img into the row's image view with a rounded transform through GlideUtils.
        GlideUtils.getInstance().loadRoundTransform(mContext, item.img, helper.getView<ImageView>(R.id.iv_img), 20, R.color.color_f5)
    }
}
