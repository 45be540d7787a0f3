/*
 * Binds each post in a circle's feed to its row: author name and avatar, time, praise and comment
 * counts, praise icon, and an optional three-column picture grid. Clicks on the more button,
 * details area and header go through the base adapter's child-click mechanism, so the hosting
 * screen handles them. setList swaps the backing list and redraws every row.
 */
package com.project.circles.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.adapter.CircleItemImgAdapter
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.circles.R
import com.project.circles.bean.DynamicDataItem
import app.circles.search.TouchClickListener
import app.user.AppPreferences
import java.util.Arrays

class CircleDynamicAdapter(layoutResId: Int, itemlist: MutableList<DynamicDataItem>?) :
    BaseQuickAdapter<DynamicDataItem, BaseViewHolder>(layoutResId, itemlist) {
    var items: MutableList<DynamicDataItem>? = itemlist
    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: DynamicDataItem) {
        var img = helper.itemView.findViewById<ImageView>(R.id.iv_img)
        var prise = helper.itemView.findViewById<ImageView>(R.id.iv_prise)
        var more = helper.itemView.findViewById<ImageView>(R.id.iv_more)
        var comment = helper.itemView.findViewById<TextView>(R.id.tv_comment)
        var details = helper.itemView.findViewById<LinearLayout>(R.id.ll_details)
        helper.addOnClickListener(R.id.iv_more).addOnClickListener(R.id.ll_details)
            .addOnClickListener(R.id.ll_header)

        comment.text = item.dtHtDesc

        // Only userStatus 1 shows an identity; any other value gets the closed-account label and
        // placeholder avatar, whatever cryptonym holds. With userStatus 1, cryptonym 0 shows
        // nickname and head image, and any other value shows the anonymous label.
        if (item.userStatus == 1) {
            if (item.cryptonym == 0) {
                helper.setText(R.id.tv_people_name, item.nickname.toString())
                GlideUtils.getInstance()
                    .loadFromActivity(mContext as Activity, item.headimg, img, R.color.color_f5)
            } else {
                helper.setText(R.id.tv_people_name, "匿名发布")
                GlideUtils.getInstance()
                    .loadResourceFromActivity(
                        mContext as Activity,
                        R.drawable.icon_header_anonym,
                        img,
                        R.color.color_f5
                    )
            }
        } else {
            helper.setText(R.id.tv_people_name, "已注销")
            GlideUtils.getInstance()
                .loadResourceFromActivity(
                    mContext as Activity, R.drawable.icon_unuser,
                    helper.getView<ImageView>(R.id.iv_img), R.color.color_f5
                )
        }

        // The more button is hidden on the viewer's own posts, matched by the string form of the
        // user id.
        if (item.userId.toString().equals(AppPreferences.getUserId())) {
            more.visibility = View.GONE
        } else {
            more.visibility = View.VISIBLE
        }

        // createTime must be non-null; the !! throws on a null value.
        helper.setText(R.id.tv_time, DataUtils.formatTime(item.createTime!!))
        helper.setText(R.id.tv_praise_count, item.thumbCount.toString())
        helper.setText(R.id.tv_comment_count, item.plCount.toString())

        if (item.actionType == 1) {
            prise.setImageResource(R.mipmap.icon_prise)
        } else {
            prise.setImageResource(R.mipmap.icon_unprise)
        }
        var gridImg: RecyclerView = helper.itemView.findViewById(R.id.rv_grid_img)
        // isEmpty treats null and empty the same, so both hide the grid. Example: "a.jpg,b.jpg"
        // yields two cells in a grid three columns wide. Each bind builds a fresh adapter and
        // layout manager.
        if (!TextUtils.isEmpty(item.dtHtPic)) {
            gridImg.visibility = View.VISIBLE
            val list = Arrays.asList(*item.dtHtPic!!.split(Regex(",")).toTypedArray())
            val adapter = CircleItemImgAdapter(R.layout.item_circle_childimg, list)
            gridImg.layoutManager = GridLayoutManager(mContext, 3)
            gridImg.adapter = adapter
            gridImg.isNestedScrollingEnabled = false

            gridImg.setOnTouchListener(TouchClickListener(details))
        } else {
            gridImg.visibility = View.GONE
        }
    }

    /**
     * Points both items and the base adapter's mData at the same list, so later changes to that
     * list show after the next refresh.
     */
    fun setList(itemlist: MutableList<DynamicDataItem>) {
        this.items = itemlist!!
        mData = itemlist
        notifyDataSetChanged()
    }
}
