package com.project.circles.bean

/**
 * 帖子详情：帖子本身、作者和评论
 */
data class TopicPostBean(
    //帖子id
    var id: Int = 0,
    //所属话题id
    var dtHtId: Int = 0,
    //话题标题
    var title: String? = null,
    //帖子内容
    var dtHtPlDesc: String? = null,
    //帖子图片
    var dtHtPlPic: String? = null,
    //用户账号状态
    var userStatus: Int = 1,
    //真实身份字段
    var cryptonym: Int = 0,
    //用户id
    var userId: Int = 0,
    //用户昵称
    var nickname: String? = null,
    //头像
    var headimg: String? = null,
    //创建时间
    var createTime: Long = 0,
    //点赞总数
    var thumbCount: Int = 0,
    //评论总数
    var plCount: Int = 0,
    //点赞状态 1已点赞
    var actionType: Int = 0,
    //关注作者状态：0已关注 1相互关注 其他未关注
    var followersStatus: Int = -1,
    //评论列表
    var qzHtPlDetailsList: MutableList<QzDtPlDetails> = mutableListOf(),
    //本次加载的方式（不来自服务器）
    var refreshType: Int = 0,
)
