/*
 * Holds course, courseware and homework fields as mutable properties that default to 0 or null.
 * Nested data classes describe a paged homework submission list, where CourseJobListBean pairs
 * CourseJobListItem rows with a PageParam.
 */
package com.project.courses.student.bean

class CourseGroupBean {

    //是否收藏
    var followersStatus = 0
    var headimg: String? = null

    //课件ID //视频介绍id
    var id = 0
    var isDownload = 0

    //老师名字对应列表nickname（对应直播时的发布人名字）
    var nickname: String? = null

    //老师id（对应视频详情的userId）
    var userId = 0

    //是否为匿名0是，1否
    var cryptonym = 0

    var userStatus = 0

    //课后作业 课件名称（对应视频详情视频主介绍 ，视频下的详情listSearch）
    var name: String? = null

    //发布时间
    var createTime = 0L
    var isPraise = 0
    var discuss: String? = null

    //课后作业 课件描述（对应视频详情的视频子介绍）
    var coursewareVideoDes: String? = null

    //课后作业 02课后作业类型: 01:简单作业，02:提交文件，03:提交文件(图片/pdf/word/excel)
    var homeworkType: String? = null

    //课后作业 是否参加聘书颁发活动：0：没有1参加
    var coursewareBmAuditStatus: Int = 0

    //阿里视频ID
    var coursewareAliyunVideoId: String? = null

    //0：未参加，1：审核中，2：不通过，3：通过
    var coursewareVideoIsBm: Int = 0
    var homeworkRequire: String? = null

    //课后作业 是否配置课后作业(1:是，0：否)
    var homeworkIsBm: Int = 0

    var courseName: String? = null

    var lecturerType = 0
    var learningNum = 0
    var speakerId = 0

    //点赞数
    var praiseNum = 0

    data class CourseJobListBean(
            var list: List<CourseJobListItem>,
            var pageParam: PageParam
    )

    /**
     * Each row is one student's submission as bound by the homework adapter. A null homeworkScore
     * is shown as awaiting a score, and only userStatus 1 shows the student's avatar and name.
     */
    data class CourseJobListItem(
            //学员头像
            var headimg: String,
            var homeworkScore: Int? = null,
            //作业ID
            var id: Int,
            //学员姓名
            var nickname: String,
            //提交作业时间
            var updateTime: Long,
            var userId: Int,
            var userStatus: Int

    ) {}

    data class PageParam(
            var items: Int,
            var num: Int,
            var page: Int
    )

}
