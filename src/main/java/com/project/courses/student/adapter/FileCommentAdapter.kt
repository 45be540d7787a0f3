/*
 * Binds each file comment row through the shared comment binder, passing userStatus and userId. It
 * hides the row's more button when the comment belongs to the user id stored in AppPreferences.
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
 * 文件评论的适配器
 */
class FileCommentAdapter(layoutResId: Int, data: List<FileComment.ListBean>) :
    BaseQuickAdapter<FileComment.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: FileComment.ListBean) {
        ClassCommentUtils.bindCommentItem(mContext, helper, item.discuss, item.userStatus, item.cryptonym, item.nickname, item.headimg, item.createTime, item.userId.toString())
        // The click is registered even on rows where the button is then hidden, so every row
        // forwards iv_more clicks to the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_more)
        //自己的评论不显示更多按钮
        val ivMore = helper.itemView.findViewById<ImageView>(R.id.iv_more)
        // The Int userId is compared as a string with the stored id; both branches set visibility
        // so recycled rows stay correct.
        if (item.userId.toString() == AppPreferences.getUserId()) {
            ivMore.visibility = View.GONE
        } else {
            ivMore.visibility = View.VISIBLE
        }
    }
}
