package com.project.circles.bean

/**
 * 话题详情里的跟帖：与 QzHtPlDetailsListBean 是同一份数据
 */
typealias QzHtPlDetails = QzHtPlDetailsListBean
