package com.project.circles.bean

import com.project.base.bean.CommentsBean

/**
 * 活动详情：活动、发起人、我是否参加和一页评论
 */
data class EventDetailsBean(
    var id: Int = 0,
    //活动状态：1正常
    var status: Int = 0,
    //审核状态：0审核中 1通过 2未通过
    var auditState: Int = 0,
    var title: String? = null,
    //发起人账号状态
    var userStatus: Int = 1,
    var headimg: String? = null,
    var nickname: String? = null,
    //0未参加 1已参加
    var userIsBm: Int = 0,
    //发起人id
    var userId: Int = 0,
    //关注发起人状态：0已关注 1相互关注 其他未关注
    var followersStatus: Int = -1,
    var qzHdDesc: String? = null,
    var beginTime: String? = null,
    var endTime: String? = null,
    var qzHdSite: String? = null,
    //参加人数
    var bmCount: Int = 0,
    //评论总数
    var plCount: Int = 0,
    //活动图片，逗号分隔
    var qzHdDescPic: String? = null,
    //评论
    var qzHdPlViewList: MutableList<CommentsBean> = ArrayList(),
)
