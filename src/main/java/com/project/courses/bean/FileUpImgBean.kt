package com.project.courses.bean

/**
 * 文档上传并转换后的地址 (uploadFileConvert)
 */
class FileUpImgBean {
    //文档地址
    var fileUrl: String? = null
    //转换后的图片地址，多张以逗号分隔
    var pngUrl: String? = null
}
