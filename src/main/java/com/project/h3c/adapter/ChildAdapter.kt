/*
 * Lists a group's child columns as clickable name rows. convert sets each row's text and attaches
 * a ChildItemClickListener built from this adapter and the row's item. openChild lets that
 * listener open the child's column screen through ARouter.
 */
package com.project.h3c.adapter

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.Child
import com.project.h3c.R

class ChildAdapter(
    layoutResId: Int,
    data: List<Child>,
    val columnType: Int
) : BaseQuickAdapter<Child, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Child?) {
        // 获取适配器Item中的控件并为其设置属性
        helper.setText(R.id.tv_child, item?.columnName)
        helper.itemView.setOnClickListener(app.adapter.ChildItemClickListener(this, item))
    }

    // For the row click listener (ChildItemClickListener), which starts screens with it.
    val context: Context
        get() = mContext

    fun openChild(child: Child?) = navigateToColumn(child)

    private fun navigateToColumn(item: Child?) {
        // The route receives the child's id as courseColumnId and its columnName as name, and item
        // must not be null here.
        val postcard = ARouter.getInstance()
            .build("/courses/activitys/CourseColumnChildActivity")
            .withInt("courseColumnId", item!!.id)
            .withString("name", item.columnName)
            .withTransition(R.anim.push_bottom_in,R.anim.push_bottom_out)
        postcard.navigation()
    }


}
