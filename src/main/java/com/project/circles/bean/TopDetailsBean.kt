package com.project.circles.bean

/**
 * The comment list is non-null, so a post with no comments carries an empty list; equality
 * compares every entry.
 */
data class TopDetailsBean(
    //创建时间
    var createTime: Long,
    //真实身份字段
    var cryptonym: Int,
    //动态描述
    var dtHtDesc: String,
    //动态图片
    var dtHtPic: String,
    //关注状态
    var followersStatus: Int,
    //头像
    var headimg: String,
    var id: Int,
    var llCount: Int,
    //用户昵称
    var nickname: String,
    //评论总数
    var plCount: Int,
    //评论列表
    var qzHtPlDetailsList: List<QzHtPlDetails>,
    //标题
    var title: String,
    //用户id
    var userId: Int,
    //用户账号状态
    var userStatus: Int,
)
