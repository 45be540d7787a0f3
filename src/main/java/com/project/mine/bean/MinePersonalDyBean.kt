/*
 * Mutable holder for one post row, with author fields, post text, a comma-separated picture string
 * and the like and comment counts that the list adapter shows.
 */
package com.project.mine.bean

class MinePersonalDyBean {

    var courseGather: String? = null
    var courseImg: String? = null
    var courseName: String? = null
    var createTime: Long = 0
    var cryptonym: Int = 0
    var dtHtDesc: String? = null
    var headimg: String? = null
    var id: Int = 0
    var llCount: Int? = null
    var nickname: String? = null
    var userId: Int = 0
    var qzDtHtPlViewList: List<*>? = null
    var title: Any? = null

    /**
     * The adapter reads this without a guard, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dtHtPic: String

    // 1 已点赞  0 未点赞
    var actionType: Int = 0

    var thumbCount: Int = 0

    var plCount: Int = 0

    var followersStatus: Int = 0

}
