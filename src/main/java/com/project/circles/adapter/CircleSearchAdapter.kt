/*
 * Binds one search result row, with type fixed per adapter to choose the fields. Type 1 is a post
 * with author and a more button, 2 is a topic with counts, and any other value is an event with a
 * cover image.
 */
package com.project.circles.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.GlideUtils
import com.project.circles.R
import com.project.circles.bean.CircleSearchBean

/**
 * 搜索结果的一行：1动态（作者、内容、更多） 2话题（标题、浏览、帖子） 3活动（标题、时间、封面）
 */
class CircleSearchAdapter<T>(layoutResId: Int, data: MutableList<CircleSearchBean>, val type: Int, val userId: String) :
    BaseQuickAdapter<CircleSearchBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CircleSearchBean) {
        when (type) {
            1 -> {
                // Account status is checked first, so a cancelled account shows the cancelled
                // label even for anonymous posts; otherwise cryptonym 0 shows the nickname.
                val name = when {
                    item.userStatus != 1 -> "已注销"
                    item.cryptonym == 0 -> item.nickname
                    else -> "匿名发布"
                }
                helper.setText(R.id.tv_people_name, name)
                helper.setText(R.id.tv_comment, item.dtHtDesc)
                // 自己发布的没有“更多”
                helper.getView<View>(R.id.iv_more).visibility = if (userId == item.userId.toString()) View.GONE else View.VISIBLE
                // Taps on the more icon reach the adapter's item-child click listener.
                helper.addOnClickListener(R.id.iv_more)
            }
            2 -> {
                helper.setText(R.id.tv_tag, "#" + item.title)
                helper.setText(R.id.tv_browse, item.viewCnt.toString() + "次浏览")
                helper.setText(R.id.tv_invitation, item.commentCnt.toString() + "篇帖子")
            }
            else -> {
                helper.setText(R.id.tv_name, item.title)
                helper.setText(R.id.tv_time, "活动时间:" + item.beginTime)
                // Only the first comma-separated picture is the cover, e.g. a.jpg,b.jpg gives
                // a.jpg. A null field becomes an empty path rather than failing.
                val cover = (item.qzHdDescPic ?: "").split(",")[0]
                GlideUtils.getInstance().loadRoundTransform(mContext, cover, helper.getView(R.id.iv_img), 5, R.color.color_f5)
            }
        }
    }
}
