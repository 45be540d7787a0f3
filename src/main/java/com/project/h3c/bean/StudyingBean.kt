/*
 * One class serves both the statistics reply and the course-list items, so each use leaves the
 * other group of fields at their defaults.
 */
package com.project.h3c.bean

/**
 * 我的学习: the study statistics (today's and total time in milliseconds, streak days, the records
 * day by day), and in course lists one joined course (id, joinId, courseImg ... clickCount).
 */
class StudyingBean {
    var todayStudytime: Long = 0
    var days: Int = 0
    var totalStudytime: Long = 0
    /**
     * Defaults to an empty list, so a reply without days gives an empty loop instead of null.
     */
    var daysList: List<Days> = ArrayList()

    var id: Int = 0
    var joinId: Int = 0
    var courseImg: String? = null
    var courseName: String? = null
    var labelName: String = ""
    var nickname: String? = null
    /**
     * A String that defaults to "0", so parsing it as a number still works when the server leaves
     * it out.
     */
    var updateTime: String = "0"
    var clickCount: Int = 0

    /** One day's records; day is MM-dd. */
    class Days(var day: String, var data: List<Data>)

    /** One record: what was studied (pname, and its part cname if any) and when. */
    class Data(var pname: String, var cname: String?, var createTime: String)
}
