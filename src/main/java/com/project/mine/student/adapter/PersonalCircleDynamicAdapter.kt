/*
 * Binds each personal post to a row: shared comment-style header fields, a like icon and counts, a
 * menu button hidden on the viewer's own posts, and a three-column image grid. Pictures come from
 * splitting dtHtPic on commas, and each bind builds a new grid adapter for that row.
 */
package com.project.mine.student.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.adapter.CircleItemImgAdapter
import com.project.base.utils.ClassCommentUtils
import com.project.mine.R
import com.project.mine.bean.MinePersonalDyBean

import java.util.Arrays

import app.user.AppPreferences
import app.adapter.touch.ViewHolderTouchListener

class PersonalCircleDynamicAdapter(layoutResId: Int, itemList: MutableList<MinePersonalDyBean>)
    : BaseQuickAdapter<MinePersonalDyBean, BaseViewHolder>(layoutResId, itemList) {
    /**
     * Keeps the same list object given to the base adapter, and setList replaces both together.
     */
    var items: MutableList<MinePersonalDyBean> = itemList

    fun setList(mList: MutableList<MinePersonalDyBean>) {
        items = mList
        this@PersonalCircleDynamicAdapter.setNewData(mList)
    }



    override fun convert(helper: BaseViewHolder, item: MinePersonalDyBean) {
        // Fills the header from the post's text, author and time. The user id is passed as a
        // string.
        ClassCommentUtils.bindCommentItem(
                mContext,
                helper,
                item.dtHtDesc,
                1,
                item.cryptonym,
                item.nickname,
                item.headimg,
                item.createTime, item.userId.toString())

        val ivMore = helper.itemView.findViewById<ImageView>(R.id.iv_more)
        val ivPrise = helper.itemView.findViewById<ImageView>(R.id.iv_prise)
        // Clicks on the menu icon are reported through the base adapter's child-click listener,
        // not handled here.
        helper.addOnClickListener(R.id.iv_more)
        

        // User ids are compared as strings. For example, stored "42" and userId 42 match, so the
        // menu is hidden on the viewer's own post.
        if (AppPreferences.getUserId() == item.userId.toString()){
            ivMore.visibility = View.GONE
        }else{
            ivMore.visibility = View.VISIBLE
        }

        helper.setText(R.id.tv_praise_count, item.thumbCount.toString())
        helper.setText(R.id.tv_comment_count, item.plCount.toString())


        // Only actionType 1 shows the liked icon. Any other value shows the unliked one.
        if (item.actionType == 1){
            ivPrise.setImageResource(R.mipmap.icon_prise)
        }else{
            ivPrise.setImageResource(R.mipmap.icon_unprise)
        }


        val rvGridImg = helper.itemView.findViewById<View>(R.id.rv_grid_img) as RecyclerView

        if (!TextUtils.isEmpty(item.dtHtPic)) {
            rvGridImg.visibility = View.VISIBLE
            val dtHtPic = item.dtHtPic

            // "a.jpg,b.jpg,c.jpg,d.jpg" gives four images, laid out as a row of three and then a
            // row of one by the grid below.
            val imgList = Arrays.asList(*dtHtPic.split(",".toRegex()).toTypedArray())

            val adapter = CircleItemImgAdapter(R.layout.mine_item_circle_childimg, imgList)// 绑定适配器
            rvGridImg.layoutManager = GridLayoutManager(mContext, 3)
            rvGridImg.adapter = adapter
            // Nested scrolling is turned off so the short grid does not scroll by itself inside
            // the outer list. It is also kept from taking focus.
            rvGridImg.setNestedScrollingEnabled(false)
            rvGridImg.isFocusableInTouchMode = false
            rvGridImg.isFocusable = false

            rvGridImg.setOnTouchListener(ViewHolderTouchListener(helper))

        } else {
            // Rows with no pictures hide the grid, so a recycled row does not keep images from the
            // post it showed before.
            rvGridImg.visibility = View.GONE
        }
    }
}
