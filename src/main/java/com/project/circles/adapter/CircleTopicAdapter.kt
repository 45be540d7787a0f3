/*
 * Binds a topic comment row: author identity, tag title, text, time, praise and comment counts,
 * praise icon and an optional picture grid. Tag, attention, header, details and more clicks go
 * through the base adapter's child-click mechanism for the host to handle. setList replaces the
 * data through setNewData, which also refreshes the list.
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
import app.circles.search.HolderTouchListener
import app.user.AppPreferences
import java.util.Arrays

class CircleTopicAdapter(layoutResId: Int, data: MutableList<TopicBean>, userId: String) :
    BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutResId, data) {
    var topics: MutableList<TopicBean> = data
    var userId: String = userId

    fun setList(itemList: MutableList<TopicBean>) {
        this.topics = itemList!!
        // setNewData makes itemList the base adapter's data, so topics and the adapter share one
        // list.
        setNewData(itemList)
    }

    /**
     * Requires mContext to be an Activity for the image-loading casts.
     */
    override fun convert(helper: BaseViewHolder, item: TopicBean) {
        var img = helper.getView<ImageView>(R.id.iv_img)
        var prise = helper.getView<ImageView>(R.id.iv_prise)
        var more = helper.getView<ImageView>(R.id.iv_more)

        helper.addOnClickListener(R.id.tv_tag).addOnClickListener(R.id.tv_attention)
            .addOnClickListener(R.id.ll_header).addOnClickListener(R.id.ll_details)
            .addOnClickListener(R.id.iv_more)

        // Here only status 0 marks a closed account and every other value shows the author;
        // anonymity then depends on whether cryptonym is 0.
        if (item.status == 0) {
            helper.setText(R.id.tv_people_name, "已注销")
            GlideUtils.getInstance()
                .loadResourceFromActivity(
                    mContext as Activity,
                    R.drawable.icon_unuser,
                    helper.getView<ImageView>(R.id.iv_img),
                    R.color.color_f5
                )
        } else {
            if (item.cryptonym == 0) {
                helper.setText(R.id.tv_people_name, item.nickname)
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
        }


        // Hides the more button on the current user's own topics by comparing string ids.
        if (item.userId.toString().equals(AppPreferences.getUserId())) {
            more.visibility = View.GONE
        } else {
            more.visibility = View.VISIBLE
        }

        // The title is shown as a hashtag, e.g. title "travel" becomes "#travel".
        helper.setText(R.id.tv_tag, "#" + item.title)
        helper.setText(R.id.tv_content, item.dtHtPlDesc)
        // createTime must be non-null or the !! throws.
        helper.setText(R.id.tv_time, DataUtils.formatTime(item.createTime!!))
        helper.setText(R.id.tv_praise_count, item.thumbCount.toString())
        helper.setText(R.id.tv_comment_count, item.plCount.toString())

        if (item.actionType == 1) {
            prise.setImageResource(R.mipmap.icon_prise)
        } else {
            prise.setImageResource(R.mipmap.icon_unprise)
        }
        var gridImg: RecyclerView = helper.itemView.findViewById(R.id.rv_grid_img)
        // Both null and empty skip the grid. The split keeps every comma-separated part, so
        // "a.jpg,,b.jpg" gives three cells, one with an empty path.
        if (item.dtHtPlPic != null && item.dtHtPlPic != "") {
            gridImg.visibility = View.VISIBLE
            val list = Arrays.asList(*item.dtHtPlPic!!.split(",").toTypedArray())
            val adapter = CircleItemImgAdapter(R.layout.item_circle_childimg, list)
            gridImg.layoutManager = GridLayoutManager(mContext, 3)
            gridImg.adapter = adapter

            gridImg.setFocusableInTouchMode(false);
            gridImg.requestFocus();
            gridImg.isNestedScrollingEnabled = false
            // Grid touches go through HolderTouchListener, which receives this row's holder.
            gridImg.setOnTouchListener(HolderTouchListener(helper))
        } else {
            // Hiding the grid in this branch keeps a recycled row from showing pictures from an
            // earlier item.
            gridImg.visibility = View.GONE
        }
    }
}
