package com.project.circles.bean

/**
 * 我的发布的一条：动态、话题或活动
 */
data class CircleDataBean(
    var id: Int = 0,
    //话题或活动的标题
    var title: String? = null,
    //审核状态：0审核中 1通过 2未通过
    var auditState: Int = 1,
    //真实身份字段
    var cryptonym: Int = 0,
    var nickname: String? = null,
    var headimg: String? = null,
    //动态或话题的内容
    var dtHtDesc: String? = null,
    //图片，逗号分隔
    var dtHtPic: String? = null,
    //创建时间
    var createTime: Long = 0,
    //活动时间
    var beginTime: String? = null,
    //点赞总数
    var thumbCount: Int = 0,
    //评论总数
    var plCount: Int = 0,
    //点赞状态
    var actionType: Int = 0,
)
