/*
 * Shows members, each with a nickname and avatar, or with a fixed label and the icon_unuser
 * drawable when the account's status is not 1.
 */
package com.project.circles.adapter

import android.app.Activity
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.GlideUtils
import com.project.circles.R
import com.project.circles.bean.CircleEventBean

class PeopleAllAdapter<T>(layoutResId: Int, data: List<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: T) {

        // Every item must be a CircleEventBean whatever T is, and mContext must be an Activity;
        // the cast also lets item be read as CircleEventBean below.
        val item1 = item as CircleEventBean
        val img = helper.itemView.findViewById<ImageView>(R.id.iv_circle)

        if (item.userStatus == 1) {
            helper.setText(R.id.tv_nick, item1.nickname)
            GlideUtils.getInstance().loadFromActivity(
                mContext as Activity, item1.headimg, img, R.color.color_f5
            )
        } else {
            helper.setText(R.id.tv_nick, "已注销")
            GlideUtils.getInstance().loadResourceFromActivity(
                mContext as Activity, R.drawable.icon_unuser, img, R.color.color_f5
            )
        }

    }
}
