/*
 * Binds comment rows under a post: ClassCommentUtils.bindCommentItem fills in the text, author and
 * time. The row then registers header and more-button clicks, and hides the more button on the
 * current user's own comments. setList keeps items and the displayed data in step.
 */
package com.project.circles.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.ClassCommentUtils
import com.project.circles.R
import com.project.circles.bean.QzDtPlDetails

import app.user.AppPreferences

class DynamicCommentAdapter(layoutResId: Int, itemList: MutableList<QzDtPlDetails>) :
    BaseQuickAdapter<QzDtPlDetails, BaseViewHolder>(layoutResId, itemList) {
    var items: MutableList<QzDtPlDetails> = itemList
    fun setList(mList: MutableList<QzDtPlDetails>) {
        items = mList
        setNewData(mList)
    }

    override fun convert(helper: BaseViewHolder, item: QzDtPlDetails) {
        ClassCommentUtils.bindCommentItem(
            mContext, helper, item.dtHtPlDesc, item.userStatus,
            item.cryptonym, item.nickname,item.headimg, item.createTime,
            item.userId.toString()
        )
        helper.addOnClickListener(R.id.iv_more)
            .addOnClickListener(R.id.ll_header)
        val details = helper.itemView.findViewById<ImageView>(R.id.iv_more)
        // User ids are compared as strings, so userId is converted with toString before matching
        // the stored id.
        if (AppPreferences.getUserId() == item.userId.toString()) {
            details.visibility = View.GONE
        } else {
            details.visibility = View.VISIBLE
        }

    }

}
