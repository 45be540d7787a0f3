/*
 * Carries one downloaded course between pages as a Serializable extra; DownloadCourseAdapter fills
 * it from the first download info of the course.
 */
package com.project.courses.bean

import java.io.Serializable

/**
 * 已下载的一门课 (一级目录), handed to its download page as extra "model": the course and the
 * lecturer and label its downloads were made with, used again when a download is resumed.
 */
class DownloadedCourse : Serializable {
    var courseId: Int = 0
    var courseName: String? = null
    var speakName: String? = null
    var lableName: String? = null
}
