/*
 * A Serializable holder used both for a download record's course and for a courseware file; the
 * fields that one use does not need keep their defaults of 0 or null.
 */
package com.project.courses.bean

import java.io.Serializable

/**
 * 课件文件组 / 下载记录中的课程. A download record carries the course fields (courseName ...
 * courseType, state, visibleState); a courseware file carries name, coursewareFileUrl,
 * coursewareFilePicture and isDownload (1: the file may be downloaded).
 */
class CourseFileGroupBean : Serializable {
    var id = 0
    var courseName: String? = null
    var courseImg: String? = null
    var labelName: String? = null
    var nickname: String? = null
    var clickCount = 0
    var updateTime: Long = 0

    //1 录播课程 5 直播课程
    var courseType = 0

    //1 上架
    var state = 0

    //0 不可见
    var visibleState = 0

    //课件名称
    var name: String? = null
    var coursewareFileUrl: String? = null

    //课件图片，逗号分隔
    var coursewareFilePicture: String? = null
    var isDownload = 0
}
