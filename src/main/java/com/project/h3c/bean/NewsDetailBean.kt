package com.project.h3c.bean

/**
 * 资讯 / 搜索词: a news item (courseName, courseImg, updateTime in milliseconds, clickCount), or a
 * hot or suggested search word (name; index is its place in the hot list).
 */
class NewsDetailBean {
    var id: Int = 0
    var name: String? = null
    var index: Int = 0
    var courseName: String? = null
    var courseImg: String? = null
    var updateTime: Long = 0
    var clickCount: Int = 0
}
