/*
 * Holds one homework submission: its submitter, lecturer, follow state, homework url, converted
 * pictures and score. Being Serializable, it can be put in an Intent or Bundle.
 */
package com.project.courses.student.bean

import java.io.Serializable

/**
 * 作业提交详情 (coursewareHomeworkCommitDetails)
 */
class CourseJVDetailsBean : Serializable {
    //提交记录ID
    var id = 0
    var courseid = 0
    /**
     * Nullable, unlike courseid, so a missing value stays null instead of becoming 0.
     */
    var coursewareId: Int? = null
    //提交人
    var userId = 0
    var nickname: String? = null
    var headimg: String? = null
    //讲师ID
    var speakerId = 0
    //是否关注提交人
    var followersStatus = 0
    //作业类型
    var homeworkType: String? = null
    //作业地址 (视频或文档)
    var homeworkUrl: String? = null
    //文档转换的图片，多张以逗号分隔
    var homeworkPicture: String? = null
    //讲师评分，未评分为null
    var homeworkScore: Int? = null
}
