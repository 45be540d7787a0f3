/*
 * Holds course records in mutable properties that default to zero, false or null, so an empty
 * instance can be filled in one field at a time; a nested data class holds recommendation records.
 */
package com.project.base.bean

class CourseAllBean {
    var id = 0
    var courseType = 0
    var courseName:String?=null
    var nickname:String?=null
    var headimg:String?=null
    /**
     * Typed Any? so any kind of value fits; readers must check its type before using it.
     */
    var courseCover:Any?=null
    var lecturerId = 0
    var lecturerName:String? =null

    var updateUser = 0
    var createTime:Long = 0
    var updateTime:Long = 0

    var num = 0
    var page = 0

    var content:String?=null
    var courseImg:String?=null
    var courseId = 0
    var cryptonym = 0
    var createUser = 0
    var visibleState = 0
    var state = 0
    var discuss:String?=null
    var sort = 0
    var userId = 0
    var clickCount = 0
    var status = 0
    var followersStatus = 0


    var courseStudyNum:Any?=null
    var labelName:String?=null

    var isExpend = false


    var userStatus = 0
    var clickCnt = 0
    var repurchaseFlag = 0


    /**
     * Unlike the outer class, every parameter is required and non-null, and updateTime is a String
     * rather than a Long.
     */
    data class  CourseRecommend(

        var clickCount:Int,
        var courseCover:Any,
        var courseImg: String,
        var courseName: String,
        var courseType: Any,
        var id: Int,
        var labelName : String,
        var nickname: String,
        var state: Any,
        var updateTime: String,
        var visibleState : Any
    )
}
