package com.project.mine.bean

/**
 * Every field through liveBroadcastStatus must be passed and is non-null; the later ones default
 * to null. Equality and hashCode compare all fields, isRead included.
 */
data class MineMsgBeanItem(
    var content: String,
    var createTime: Long,
    var id: Int,
    var isRead: Int,
    var type: String,
    var typeId: Int,
    var userid: String,
    var coursewareType: String,
    var courseId: String,
    var coursewareId: String,

    //直播 直播ID
    var livebroadcastId: String,

    //直播 聊天室ID
    var channelId: String,

    //直播 讲师ID
    var lecturerId: String,
    //学习圈 学习圈评论ID
    var circleId: String,

    //活动讲座消息
    var activityLectureId: String,
    //群id
    var graoupId: String,
    //直播时 直播状态
    var liveBroadcastStatus: String,
    //直播时 用户ID
    var luserId: String? = null,
    var url: String? = null,
    //作业 作业类型
    var homeworkType: String? = null,
    //作业 作业ID
    var coursewareCommitId: String? = null,
    var headimg: String? = null,
    var nickname: String? = null
)
