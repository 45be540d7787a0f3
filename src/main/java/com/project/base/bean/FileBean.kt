/*
 * Stores a live course's details as a record that LitePal can persist and that is Serializable.
 */
package com.project.base.bean

import java.io.Serializable

import org.litepal.crud.LitePalSupport

class FileBean:LitePalSupport(),Serializable{
    var id = 0
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var speakName: String    //讲师姓名
    var courseId = 0    //直播课id
    lateinit var courseImg: String//直播课主图
    lateinit var courseName: String   //直播课程名称
    lateinit var lableName: String    //标签
    lateinit var password: ByteArray  //服务密码
}
