/*
 * Holds one course's detail fields plus its label list. The properties are mutable and default to
 * zero or null.
 */
package com.project.courses.bean

class CourseDetailsBean {

    var id: Int = 0
    var courseName: String? = null
    var courseImg: String? = null
    var lecturerType: Int = 0
    var clickCount: Int = 0
    var courseScore: Int = 0
    var sourceFrom: String? = null
    var speakerId: Int = 0
    var speakerName: String? = null
    /**
     * This is a String here, unlike the Long time fields of ColmunTextBean.
     */
    var updateTime: String? = null
    var praiseCnt: Int = 0
    var mdValue: String? = null
    var courseDesc: String? = null
    var userId: Int = 0
    var isPraise: Int = 0
    var isCollect: Int = 0
    var isHave: Int = 0
    var kcCourseLabelCheckboxVoList: List<LabelCheckboxBean>? = null

    /**
     * name has no default, so each label must be given one at construction.
     */
    data class LabelCheckboxBean(var id: Int = 0,
                                 var name: String,
                                 var type: Int = 0)
}
