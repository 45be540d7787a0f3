/*
 * One page of comment rows together with its paging info.
 */
package com.project.courses.student.bean

/**
 * 积件/作业评论列表
 */
class FileComment {
    /**
     * Starts empty rather than null, so code can iterate it before a response fills it.
     */
    var list: MutableList<ListBean> = ArrayList()
    var pageParam: CourseGroupBean.PageParam? = null

    class ListBean {
        var id = 0
        //评论人ID
        var userId = 0
        //评论人ID (直播评论)
        var userid = 0
        var nickname: String? = null
        var headimg: String? = null
        //评论内容
        var discuss: String? = null
        var createTime = 0L
        //是否匿名0是，1否
        var cryptonym = 0
        var status = 0
        var userStatus = 0
        //是否关注评论人
        var followersStatus = 0
    }
}
