package com.project.circles.bean

/**
 * 一条评论
 */
data class QzDtPlDetails(
    var id: Int = 0,
    //评论内容
    var dtHtPlDesc: String? = null,
    //用户账号状态
    var userStatus: Int = 1,
    //真实身份字段
    var cryptonym: Int = 0,
    //用户昵称
    var nickname: String? = null,
    //头像
    var headimg: String? = null,
    //创建时间
    var createTime: Long = 0,
    //用户id
    var userId: Int = 0,
)
