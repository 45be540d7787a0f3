/*
 * Binds each CourseAllBean comment into a list row. Its fields are read out and handed to
 * ClassCommentUtils.bindCommentItem, then a "more" button is wired for clicks and hidden when the
 * comment's userId equals the stored user id.
 */
package com.project.base.adapter

import android.view.View
import android.widget.ImageView
import app.user.AppPreferences
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.R
import com.project.base.bean.CourseAllBean
import com.project.base.utils.ClassCommentUtils

class CommentAdapter(layoutResId: Int, data: MutableList<CourseAllBean>) : BaseQuickAdapter<CourseAllBean, BaseViewHolder>(layoutResId, data) {


    public override fun convert(helper: BaseViewHolder, item: CourseAllBean) {
        val content = item.content//评论内容
        val userStatus = item.userStatus//用户身份

        val cryptonym = item.cryptonym//评论类型

        val nickname = item.nickname//真实用户昵称

        val headIcon = item.headimg//用户头像

        val time = item.createTime//创建时间
        val userId = item.userId.toString()
        ClassCommentUtils.bindCommentItem(mContext, helper, content, userStatus, cryptonym, nickname, headIcon, time, userId)
        val iv_more = helper.itemView.findViewById<ImageView>(R.id.iv_more)
        // This is registered on every row, so the adapter's child-click listener receives taps on
        // iv_more, but a view set to GONE gets no taps.
        helper.addOnClickListener(R.id.iv_more)
        // the current user's own comments get no "more" button
        if (item.userId.toString() == AppPreferences.getUserId()) {
            iv_more.visibility = View.GONE
        } else {
            // Visibility is set in both branches because rows are recycled; a row hidden for the
            // user's own comment would otherwise stay hidden.
            iv_more.visibility = View.VISIBLE
        }


    }
}
