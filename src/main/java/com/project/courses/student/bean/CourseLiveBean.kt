/*
 * Plain holder for one replay as parsed from a response; it has no logic.
 */
package com.project.courses.student.bean

/**
 * 直播回放: a live broadcast's replay with its video, introduction and this user's praise.
 */
class CourseLiveBean {
    var id = 0
    var name: String? = null
    var courseName: String? = null

    //阿里视频ID
    var aliyunVideoId: String? = null
    var courseid = 0

    //回放介绍 (html)
    var introduce: String? = null

    //讲师的用户id
    var userid: String? = null
    var lecturer: String? = null
    var lecturerid: String? = null

    //1 可下载
    @get:JvmName("getIsDownload")
    var isDownload = 0
    var learnCnt = 0
    var praiseCnt = 0
    /**
     * JvmName makes the Java getter getIsPraise instead of isPraise, the name Kotlin would give an
     * is-prefixed property; isDownload above does the same.
     */
    @get:JvmName("getIsPraise")
    var isPraise = 0
}
