package com.project.circles.bean

/**
 * 话题或话题下的帖子（跟帖）：列表、详情和编辑共用
 */
data class TopicBean(
    //帖子id
    var id: Int = 0,
    //所属话题id
    var dtHtId: Int = 0,
    //话题标题
    var title: String? = null,
    //话题描述
    var dtHtDesc: String? = null,
    //话题图片
    var dtHtPic: String? = null,
    //话题分类
    var dtHtType: Int = 0,
    //帖子内容
    var dtHtPlDesc: String? = null,
    //帖子图片
    var dtHtPlPic: String? = null,
    //用户账号状态
    var status: Int = 1,
    //真实身份字段
    var cryptonym: Int = 0,
    //用户id
    var userId: Int = 0,
    //关注状态
    var followersStatus: Int = -1,
    //用户昵称
    var nickname: String? = null,
    //头像
    var headimg: String? = null,
    //创建时间
    var createTime: Long? = null,
    //点赞总数
    var thumbCount: Int = 0,
    //评论总数
    var plCount: Int = 0,
    //点赞状态
    var actionType: Int = 0,
    //浏览次数
    var viewCnt: Int = 0,
    //帖子数
    var commentCnt: Int = 0,
)
