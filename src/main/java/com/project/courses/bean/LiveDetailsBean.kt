/*
 * A plain holder of course details. Every property is mutable and starts at 0, null or false, and
 * nothing here checks or converts the values. isMe alone is a Boolean rather than a 0/1 Int.
 */
package com.project.courses.bean

/**
 * 直播课程 / 知识地图详情. The is* flags are 0 or 1 as the server sends them.
 */
class LiveDetailsBean {
    var id: Int = 0
    var courseName: String? = null
    var courseImg: String? = null
    var courseDesc: String? = null
    var speakerName: String? = null
    var speakerId: Int = 0
    var speakerType: Int = 0
    var userid: String? = null
    var labelName: String? = null
    var isCollect: Int = 0
    var isHave: Int = 0
    var isPraise: Int = 0
    var praiseCnt: Int = 0
    var clickCount: Int = 0
    var courseScore: Int = 0
    var mdValue: String? = null
    var isMe: Boolean = false
}
