package com.project.circles.bean

/**
 * 知识地图的一条
 */
data class CircleMapBean(
    var id: Int = 0,
    var courseImg: String? = null,
    var courseName: String? = null,
    //所属栏目
    var labelName: String? = null,
    //直播状态名，没有直播时为空
    var liveBroadcastStatusName: String? = null,
    //讲师
    var nickname: String? = null,
    var updateTime: Long = 0,
    //学习人数
    var clickCount: Int = 0,
)
