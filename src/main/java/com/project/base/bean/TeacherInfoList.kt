package com.project.base.bean

/**
 * 关注的话题：话题id、标题、浏览数和帖子数; 讲师：用户id、昵称、简介、标签、头像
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
    var userid: Int = 0,
    var nickname: String? = null,
    var remark: String? = null,
    var labelname: String? = null,
    var headimg: String? = null,
)
