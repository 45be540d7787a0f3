/*
 * One class serves both the lecturer's statistics and the course-list items; the statistics arrive
 * as Strings, not numbers.
 */
package com.project.h3c.bean

/**
 * 教学记录: a lecturer's live hours, days in a row and total hours, with the courses taught day by
 * day; in a lecturer's course list, one recorded course (couresId, as the server spells it).
 */
class TeacherHistoryBean {
    var liveBroadcastDuration: String? = null
    var continuityDays: String? = null
    var durationHour: String? = null
    /**
     * Nullable, unlike StudyingBean's daysList, so callers must check it before walking the days.
     */
    var daysList: List<Days>? = null

    var couresId: Int = 0
    var courseImg: String? = null
    var courseName: String? = null
    var courseLabel: String? = null
    var updateTime: String = "0"
    var learncnt: Int = 0

    /** One day (MM-dd) and what was taught on it. */
    class Days(var day: String, var data: List<Data>)

    /** One course taught, and when. */
    class Data(var courseName: String, var updateTime: String)
}
