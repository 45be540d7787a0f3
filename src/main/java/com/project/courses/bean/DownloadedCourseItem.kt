/*
 * A plain row model for DownloadItemAdapter: videoItemId is a row's selection id, item id and
 * infoMap key, videoUrl and percert carry the path and the progress, and every field starts at 0
 * or null.
 */
package com.project.courses.bean

/**
 * 已下载课程的子目录一行: one downloaded video (or live attachment) of a course, its progress in
 * percent (percert) and its save path (videoUrl). downType "1" course video, "2" live video,
 * "3" live attachment.
 */
class DownloadedCourseItem {
    var courseID: Int = 0
    var courseName: String? = null
    var videoItemId: Int = 0
    var videoname: String? = null
    var videoUrl: String? = null
    var percert: Int = 0
    var itemPos: Int = 0
    var downType: String? = null
    var groupType: String? = null
}
