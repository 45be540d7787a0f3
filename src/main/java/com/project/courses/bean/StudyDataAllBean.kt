/*
 * A plain mutable holder shared by the study summary and the ranking list, so a given response
 * uses only one group of fields. Nothing here parses the done/total strings.
 */
package com.project.courses.bean

/**
 * 学习数据 and 排行榜 rows. Study data: the four kinds as "done/total" text (zhibo 直播, shipin 视频,
 * wenjian 文件, zuoye 作业) and three percentages. A ranking row: its id, name, picture and count.
 */
class StudyDataAllBean {
    var zhibo: String? = null
    var shipin: String? = null
    var wenjian: String? = null
    var zuoye: String? = null
    var learningprogress: Int = 0
    var chaozongxueyuanbi: Int = 0
    var wanchenglv: Int = 0
    var id: Int = 0
    var name: String? = null
    var img: String? = null
    var count: Int = 0
}
