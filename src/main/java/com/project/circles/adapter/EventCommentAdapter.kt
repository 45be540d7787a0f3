/*
 * Binds an event comment row. The shared comment fields go through ClassCommentUtils, the header
 * is made clickable, and the more icon is hidden on the signed-in user's own comments.
 */
package com.project.circles.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.CommentsBean
import com.project.base.utils.ClassCommentUtils
import com.project.circles.R

import app.user.AppPreferences

/**
 * 活动评论的一行
 */
class EventCommentAdapter(layoutResId: Int, itemList: MutableList<CommentsBean>) :
    BaseQuickAdapter<CommentsBean, BaseViewHolder>(layoutResId, itemList) {

    fun setList(list: MutableList<CommentsBean>) {
        // Replaces the whole data set rather than appending.
        setNewData(list)
    }

    override fun convert(helper: BaseViewHolder, item: CommentsBean) {
        ClassCommentUtils.bindCommentItem(
            mContext, helper, item.qzHdDesc, item.userStatus,
            item.cryptonym, item.nickname, item.headimg, item.createTime,
            item.userId.toString()
        )
        helper.addOnClickListener(R.id.ll_header)
        val more = helper.itemView.findViewById<ImageView>(R.id.iv_more)
        // findViewById gives null when the row layout has no iv_more, and the ?. then skips it.
        more?.visibility = if (AppPreferences.getUserId() == item.userId.toString()) View.GONE else View.VISIBLE
    }
}
