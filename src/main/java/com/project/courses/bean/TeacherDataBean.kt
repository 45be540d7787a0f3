/*
 * Holds a teacher's statistics as a mutable bean with zero or null defaults, plus nested data
 * classes for a paged study list in which StudyBean pairs StudyItem rows with one PageParam.
 */
package com.project.courses.bean

class TeacherDataBean {

    var id = 0
    var updateTime:Long = 0
    var nickname:String?=null
    var headimg:String?=null
    var avageLearningTime = 0
    var completedNum = 0
    var totalLearningCnt = 0
    var kechengxiaojie = 0
    var dianzan = 0
    var neirongpingjia = 0
    var wanchenglv = 0
    var kcCourseBm = 0
    var renshu = 0
    var dsrenshu = 0//点赞人数
    var bmrenshu = 0//报名人数
    var tgrenshu = 0//听课通过率
    var passCnt = 0//听课通过数
    var totalCnt = 0//听课总数
    var praiseCnt = 0//点赞总数
    var createTime:Long=0
    var status = 0
    var userId = 0
    var auditStatus = 0
    /**
     * This nullable String is separate from the Int userId above, so setting one does not set the
     * other.
     */
    var userid: String? = null
    var nofinish = 0//未录制数量
    var finish = 0//已录制数量
    var refuse = 0//已驳回数量

    //学习数据列表
    data class StudyBean(
        var list: List<StudyItem>,
        var pageParam: PageParam
    )

    /**
     * Unlike the outer bean, every field here is non-null with no default, so each must be
     * supplied on construction.
     */
    data class StudyItem(
        var headimg: String,
        var nickname: String,
        var perValue: String,
        var truthValue: String,
        var userId: Int,
        var no: Int,
        //1 无学习时长   2  无完成课节
        var userStatus: Int
    )

    data class PageParam(var items: Int, var num: Int, var page: Int)
}
