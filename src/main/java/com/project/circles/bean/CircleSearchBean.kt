package com.project.circles.bean

/**
 * 圈子搜索的一条结果：动态、话题或活动
 */
data class CircleSearchBean(
    var id: Int = 0,
    //发布人
    var userId: Int = 0,
    var userStatus: Int = 1,
    var cryptonym: Int = 0,
    //关注发布人状态：0已关注 1相互关注 其他未关注
    var followersStatus: Int = -1,
    var nickname: String? = null,
    var headimg: String? = null,
    //动态内容或话题标题、活动标题
    var title: String? = null,
    var dtHtDesc: String? = null,
    //话题的浏览、帖子数
    var viewCnt: Int = 0,
    var commentCnt: Int = 0,
    //活动时间、图片
    var beginTime: String? = null,
    var qzHdDescPic: String? = null,
) {
    /**
     * 搜索联想的一条
     */
    data class CircleSearchBeanItem(
        var name: String? = null,
    )
}
