/*
 * Holds one day label and that day's lives, both given at construction; value may be null, so code
 * that walks a day's lives must check it first.
 */
package com.project.h3c.bean

/**
 * 最近直播: the lives of one day (starttimeMD, MM-dd) and each live's channel logo, name,
 * lecturer, status ("2" 正在直播) and start in milliseconds.
 */
class LiveingBean(var starttimeMD: String, var value: List<ValueBean>?) {
    class ValueBean {
        var id: Int = 0
        var logo: String? = null
        var name: String? = null
        var lecturer: String? = null
        var liveBroadcastStatus: String? = null
        var starttime: Long = 0
    }
}
