/*
 * Serializable record of one converted course, holding course, lecturer and label details plus its
 * convertTime.
 */
package com.project.mine.bean

import java.io.Serializable

class MineConversionBeanItem : Serializable {

    var courseType: Int = 0
    /**
     * These lateinit strings throw if read before they are set.
     */
    lateinit var courseName: String
    var lecturerId: Int = 0
    lateinit var labelName: String
    var convertTime: Long = 0
    var id: Int = 0
    lateinit var courseImg: String
    lateinit var lecturerName: String
}
