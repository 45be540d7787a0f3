/*
 * Binds live-session comment rows the same way as the file comment list. It passes the item's
 * status and userid fields, not userStatus and userId, to the shared binder and to the own-comment
 * check.
 */
package com.project.courses.student.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.ClassCommentUtils
import com.project.courses.R
import com.project.courses.student.bean.FileComment
import app.user.AppPreferences

/**
 * 直播互动的评论列表
 */
class LiveCommentAdapter(layoutResId: Int, data: List<FileComment.ListBean>) :
    BaseQuickAdapter<FileComment.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: FileComment.ListBean) {
        ClassCommentUtils.bindCommentItem(mContext, helper, item.discuss, item.status, item.cryptonym, item.nickname, item.headimg, item.createTime, item.userid.toString())
        helper.addOnClickListener(R.id.iv_more)
        val ivMore = helper.itemView.findViewById<ImageView>(R.id.iv_more)
        //自己的评论不显示更多按钮
        if (item.userid.toString() == AppPreferences.getUserId()) {
            ivMore.visibility = View.GONE
        } else {
            ivMore.visibility = View.VISIBLE
        }
    }
}
