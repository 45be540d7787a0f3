/*
 * Binds each TopicBean into one row of a topic's post list. Each row gets an author name and
 * avatar chosen by account status and anonymity, and a "more" button. It also gets the post text,
 * time and counts, plus an optional three-column image grid. setList swaps the backing list
 * directly instead of using BaseQuickAdapter's own setter, then redraws every row. Header, content
 * and more-button taps are registered per row, so the host receives them through the adapter's
 * child-click callback.
 */
package com.project.circles.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.adapter.CircleItemImgAdapter
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.circles.R
import com.project.circles.bean.TopicBean

import app.user.AppPreferences
import app.circles.search.HolderTouchListener

class CircleTopicDetailsAdapter(layoutResId: Int, itemList: MutableList<TopicBean>) :
    BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutResId, itemList) {
    /**
     * Kept equal to mData by setList so callers can read the list currently shown.
     */
    var items: MutableList<TopicBean> = itemList
    fun setList(items: MutableList<TopicBean>) {
        this.items = items
        // mData is the list BaseQuickAdapter renders; assigning it directly and then calling
        // notifyDataSetChanged redraws all rows with the new list.
        mData = items
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: TopicBean) {
        val img: ImageView = helper.getView(R.id.iv_img)
        // A status of 0 takes precedence over anonymity: a fixed label and the icon_unuser
        // drawable are shown whatever cryptonym holds. mContext must be an Activity for every load
        // in this method.
        if (item.status == 0) {
            helper.setText(R.id.tv_people_name, "已注销")
            GlideUtils.getInstance()
                .loadResourceFromActivity(
                    mContext as Activity,
                    R.drawable.icon_unuser,
                    helper.getView(R.id.iv_img),
                    R.color.color_f5
                )
        } else {
            if (item.cryptonym == 0) {
                helper.setText(R.id.tv_people_name, item.nickname + "")
                // Without a head image the avatar is filled with the placeholder color itself.
                if (item.headimg != null)
                    GlideUtils.getInstance()
                        .loadFromActivity(
                            mContext as Activity, item.headimg, img, R.color.color_f5
                        )
                else
                    GlideUtils.getInstance()
                        .loadResourceFromActivity(
                            mContext as Activity, R.color.color_f5, img, R.color.color_f5
                        )
            } else {
                helper.setText(R.id.tv_people_name, "匿名发布")
                GlideUtils.getInstance()
                    .loadResourceFromActivity(
                        mContext as Activity, R.drawable.icon_header_anonym, img,
                        R.color.color_f5
                    )
            }
        }
        // The "more" button is hidden on the current user's own posts
        val details = helper.itemView.findViewById<ImageView>(R.id.iv_more)
        if (AppPreferences.getUserId() == item.userId.toString()) {
            details.visibility = View.GONE
        } else {
            details.visibility = View.VISIBLE
        }
        helper.addOnClickListener(R.id.ll_header)
            .addOnClickListener(R.id.ll_content)
            .addOnClickListener(R.id.iv_more)
        helper.setText(R.id.tv_comment, item.dtHtPlDesc)
        helper.setText(R.id.tv_time, DataUtils.formatTime(item.createTime))
        helper.setText(R.id.tv_praise_count, item.thumbCount.toString() + "")
        helper.setText(R.id.tv_comment_count, item.plCount.toString() + "")


        val mRecyclerView =
            helper.itemView.findViewById<RecyclerView>(R.id.rv_grid_img)
        // Null and empty both hide the grid; both branches set visibility because a recycled row
        // may still carry the previous post's state.
        if (item.dtHtPlPic == null || item.dtHtPlPic == "") {
            mRecyclerView.visibility = View.GONE
        } else {
            mRecyclerView.visibility = View.VISIBLE
            // Pictures arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two cells in
            // the first row of the three-column grid.
            val listString: List<String> = item.dtHtPlPic!!.split(",")
            val mAdapter =
                CircleItemImgAdapter(R.layout.item_circle_childimg, listString)
            mRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
            mRecyclerView.adapter = mAdapter
            // Disabling nested scrolling and focus keeps the inner grid from scrolling on its own
            // or taking focus from the outer list; its touches go to HolderTouchListener with this
            // holder.
            mRecyclerView.isNestedScrollingEnabled = false
            mRecyclerView.isFocusableInTouchMode = false
            mRecyclerView.isFocusable = false
            mRecyclerView.setOnTouchListener(HolderTouchListener(helper))

        }

    }

}
