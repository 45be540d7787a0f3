package com.project.circles.bean

/**
 * 动态列表的一条
 */
data class DynamicDataItem(
    var id: Int = 0,
    //动态内容
    var dtHtDesc: String? = null,
    //动态图片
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
    var createTime: Long? = null,
    //点赞总数
    var thumbCount: Int = 0,
    //评论总数
    var plCount: Int = 0,
    //点赞状态
    var actionType: Int = 0,
    //关注作者状态：0已关注 1相互关注 其他未关注
    var followersStatus: Int = -1,
)
