package com.project.base.bean

/**
 * 关注的话题：话题id、标题、浏览数和帖子数；讲师、关注的用户和讲师：用户id、讲师类型和id、昵称、简介、
 * 标签、头像
 */
data class TeacherInfoList(
    var id: Int = 0,
    //话题标题
    var title: String? = null,
    //浏览次数
    var totalView: Int = 0,
    //帖子数
    var totalInvitation: Int = 0,
    //讲师
    var remark: String? = null,
    var labelname: String? = null,
    var headimg: String? = null,
    //关注的用户或讲师: 用户id、讲师类型(2外部讲师)、讲师id、昵称、头像、标签
    var userid: String? = null,
    var lecturerType: Int = 0,
    var lecturerid: Int = 0,
    var nickname: String? = null,
    var labelName: String? = null,
)
