/*
 * Holds one event as read from the server; content starts empty rather than null, while title and
 * img may stay null.
 */
package com.project.h3c.bean

/**
 * 活动详情: title, cover, whether it takes sign-ups (isOpen 1), its start and end in milliseconds,
 * whether the user signed up (isJoin 1), and its html content.
 */
class EventDetailsBean {
    var title: String? = null
    var img: String? = null
    var isOpen: Int = 0
    var starttime: Long = 0
    var endtime: Long = 0
    var isJoin: Int = 0
    var content: String = ""
}
