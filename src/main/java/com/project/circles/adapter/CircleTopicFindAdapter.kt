/*
 * Lists topics as a "#"-prefixed title with view and post counts, each number followed by a fixed
 * suffix label; setList records the new list in items and hands it to setNewData, which replaces
 * the shown data.
 */
package com.project.circles.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.circles.R
import com.project.circles.bean.TopicBean

class CircleTopicFindAdapter(layoutResId: Int, itemList: MutableList<TopicBean>) :
    BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutResId, itemList) {
    var items: MutableList<TopicBean> = itemList
    fun setList(data: MutableList<TopicBean>) {
        items = data
        setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: TopicBean) {
        helper.setText(R.id.tv_tag, "#" + item.title)
        helper.setText(R.id.tv_browse, item.viewCnt.toString() + "次浏览")
        helper.setText(R.id.tv_invitation, item.commentCnt.toString() + "篇帖子")

    }

}
