/*
 * Binds each CourseAllBean comment into a list row by passing its content, status, type, nickname,
 * avatar, time and user id to ClassCommentUtils.bindCommentView. There is no "more" button or
 * click wiring here.
 */
package com.project.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.CourseAllBean
import com.project.base.utils.ClassCommentUtils

class CourseCommentAdapter(layoutResId: Int, data: MutableList<CourseAllBean>) : BaseQuickAdapter<CourseAllBean, BaseViewHolder>(layoutResId, data) {
    public override fun convert(helper: BaseViewHolder, item: CourseAllBean) {
        val content = item.content//评论内容
        val userStatus = item.userStatus//用户身份

        val cryptonym = item.cryptonym//评论类型

        val nickname = item.nickname//真实用户昵称

        val headIcon = item.headimg//用户头像

        val time = item.createTime//创建时间
        val userId = item.userId.toString()
        ClassCommentUtils.bindCommentView(mContext,helper,content,userStatus,cryptonym,nickname,headIcon,time,userId)
    }
}
