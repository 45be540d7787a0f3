/*
 * Holds one course record as a Serializable bean whose mutable fields start at zero or null until
 * assigned.
 */
package com.project.courses.bean

import java.io.Serializable

class CourseListBean : Serializable {
    var id = 0
    var courseName: String? = null
    var labelName: String? = null
    var clickCount = 0
    var updateTime: Long = 0
    var speakerId = 0
    var courseImg: String? = null
    var courseCover: String? = null
    /**
     * These two fields are typed Any?, so code reading them must check the runtime type before
     * use.
     */
    var nickname: Any? = null
    var courseStudyNum: Any? = null

    //0  音频  1  视频  2  直播
    var courseType = 0

    //课程ID
    var couresId = 0

    var itemType = 0

    companion object {
        const val FIRST_TYPE = 1
        const val SECOND_TYPE = 2
    }
}
