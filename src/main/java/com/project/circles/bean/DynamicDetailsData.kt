package com.project.circles.bean

/**
 * 动态详情：动态本身、作者的关注状态和一页评论
 */
data class DynamicDetailsData(
    var id: Int = 0,
    //动态内容
    var dtHtDesc: String? = null,
    //动态图片，逗号分隔
    var dtHtPic: String? = null,
    //用户账号状态
    var userStatus: Int = 1,
    //真实身份字段
    var cryptonym: Int = 0,
    //用户昵称
    var nickname: String? = null,
    //头像
    var headimg: String? = null,
    //用户id
    var userId: Int = 0,
    //创建时间
    var createTime: Long = 0,
    //点赞总数
    var thumbCount: Int = 0,
    //评论总数
    var plCount: Int = 0,
    //点赞状态
    var actionType: Int = 0,
    //关注作者状态：0已关注 1相互关注 其他未关注
    var followersStatus: Int = -1,
    //评论
    var qzDtPlDetailsList: MutableList<QzDtPlDetails> = ArrayList(),
)
