/*
 * Binds second-level column items to list rows: each row's text shows the column name, and the
 * bean's isClick flag sets the icon's activated state and picks one of two text color resources.
 */
package com.project.courses.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.courses.R
import com.project.courses.bean.ColmunTextBean

/**
 * 二级栏目
 */
class ColumTextAdapter(layoutResId: Int, data: List<ColmunTextBean.ChildListBean>) : BaseQuickAdapter<ColmunTextBean.ChildListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, bean: ColmunTextBean.ChildListBean?) {
        val mTextView: TextView = helper.itemView.findViewById(R.id.tv_text)
        val mImageView: ImageView = helper.itemView.findViewById(R.id.iv_text)
        // A null bean throws here, after the views are looked up but before any of them is
        // changed.
        if (bean == null) throw NullPointerException()
        if (bean.isClick) {
            mImageView.isActivated = true
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333))
        } else {
            mImageView.isActivated = false
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999))
        }
        mTextView.text = bean.columnName
    }
}
