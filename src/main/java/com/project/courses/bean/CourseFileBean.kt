/*
 * Holds a course's courseware list as parsed data, one ListBean per item; list stays null until it
 * is filled.
 */
package com.project.courses.bean

/**
 * 课程积件列表 (coursewareGroupList)
 */
class CourseFileBean {
    var list: MutableList<ListBean>? = null

    class ListBean {
        //积件ID
        var id = 0
        //积件名称
        var name: String? = null
        //积件类别: 1-1 作业, 1-2 测试, 2- 视频, 3-x 直播, 4- 文件
        var coursewareTypeAll: String? = null
        //积件类别别名
        var coursewareTypeAlias: String? = null
        //直播频道
        var channelId = 0
        //列表序号 (客户端编号)
        var index = 0
    }
}
