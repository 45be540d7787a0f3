/*
 * Lists topics with title, view and post counts, and registers clicks on the row content and on
 * tv_attention.
 */
package com.project.circles.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.TeacherInfoList
import com.project.circles.R

class TopicAttentionAdapter(layoutResId: Int, itemlist: MutableList<TeacherInfoList?>?) :
    BaseQuickAdapter<TeacherInfoList, BaseViewHolder>(layoutResId, itemlist as MutableList<TeacherInfoList>?) {
    private var items: MutableList<TeacherInfoList?>? = itemlist
    override fun convert(helper: BaseViewHolder, item: TeacherInfoList) {
        helper.addOnClickListener(R.id.ll_content)
        helper.addOnClickListener(R.id.tv_attention)
        // Visibility is set to VISIBLE on every bind, so a recycled row always shows tv_attention.
        helper.getView<View>(R.id.tv_attention).visibility = View.VISIBLE
        helper.setText(R.id.tv_tag, "#" + item.title)
        helper.setText(R.id.tv_browse, item.totalView.toString() + "次浏览")
        helper.setText(R.id.tv_invitation, item.totalInvitation.toString() + "篇帖子")

    }
    fun setList(itemlist: MutableList<TeacherInfoList?>?) {
        items = itemlist
        setNewData(itemlist as MutableList<TeacherInfoList>?)
    }

}
