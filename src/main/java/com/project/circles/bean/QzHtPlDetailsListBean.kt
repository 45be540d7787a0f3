package com.project.circles.bean

/**
 * All thirteen fields are non-null without defaults, so each must be supplied when building an
 * entry.
 */
data class QzHtPlDetailsListBean(
    //创建时间
    var createTime: Long,
    //真实身份字段
    var cryptonym: Int,
    //评论描述
    var dtHtPlDesc: String,
    var dtHtPlPic: String,
    //头像
    var headimg: String,
    var id: Int,
    //用户昵称
    var nickname: String,
    //评论总数
    var plCount: Int,
    //举报关联key
    var reportKey: String,
    //点赞总数
    var thumbCount: Int,
    //用户id
    var userId: Int,
    //用户账号状态
    var userStatus: Int,
    //关注状态
    var followersStatus: Int,
)
