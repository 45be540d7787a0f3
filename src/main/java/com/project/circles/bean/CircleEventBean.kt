package com.project.circles.bean

/**
 * 一个活动：列表和参加的人共用
 */
data class CircleEventBean(
    var id: Int = 0,
    //活动标题
    var title: String? = null,
    //开始、结束时间
    var beginTime: String? = null,
    var endTime: String? = null,
    //活动描述
    var qzHdDesc: String? = null,
    //活动图片，逗号分隔
    var qzHdDescPic: String? = null,
    //活动地点
    var qzHdSite: String? = null,
    //用户账号状态
    var userStatus: Int = 1,
    //用户昵称
    var nickname: String? = null,
    //头像
    var headimg: String? = null,
    //用户id
    var userId: Int = 0,
)
