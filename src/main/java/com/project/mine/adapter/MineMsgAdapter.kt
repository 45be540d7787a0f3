/*
 * Shows message rows, each with its content, its formatted createTime and a red dot for unread
 * items. The type field drives both setList and convert. It should match the list being shown
 * before data is set or rows are bound. The three binders set the same views in the same way.
 */
package com.project.mine.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.DataUtils
import com.project.mine.R
import com.project.mine.bean.MineMsgBeanItem

/**
 * Rows come from the list the base adapter holds, itemList1 at first. type, from 1 to 3, picks
 * which list setList replaces and which binder runs.
 */
class MineMsgAdapter(layoutResId: Int, itemList1: List<MineMsgBeanItem>, itemList2: List<MineMsgBeanItem>, itemList3: List<MineMsgBeanItem>, type: Int) : BaseQuickAdapter<MineMsgBeanItem, BaseViewHolder>(layoutResId, itemList1) {

    var list1: List<MineMsgBeanItem> = itemList1
    private var list2: List<MineMsgBeanItem> = itemList2
    private var list3: List<MineMsgBeanItem> = itemList3
    /**
     * type is public and mutable, but changing it refreshes nothing. Rows already on screen keep
     * their old binding until they are bound again.
     */
    var type = type

    /**
     * Any other type stores nothing in list1 to list3 but still shows mList.
     */
    fun setList(mList: List<MineMsgBeanItem>) {
        when (type) {
            1 -> list1 = mList
            2 -> list2 = mList
            3 -> list3 = mList

        }
        // setNewData always swaps in mList and refreshes the list, whichever field was updated
        // above.
        setNewData(mList)
    }

    override fun convert(helper: BaseViewHolder, item: MineMsgBeanItem?) {
        when (type) {
            // A type outside 1 to 3 binds nothing, so the row's views keep whatever they last
            // showed.
            1 -> initData1(helper, item)
            2 -> initData2(helper, item)
            3 -> initData3(helper, item)
        }

    }


    private fun initData1(helper: BaseViewHolder, item: MineMsgBeanItem?) {
        // For a null item the safe calls pass null content and a null createTime on to setText and
        // formatTime.
        helper.setText(R.id.item_tv_title, item?.content)
                .setText(R.id.tv_time, DataUtils.formatTime(item?.createTime))


        val iv = helper.getView<ImageView>(R.id.iv_red)
        // The dot shows only for a non-null item with isRead 0. Any other value, or a null item,
        // hides it, so a reused row never keeps a stale dot.
        if (item != null && 0 == item.isRead) {
            iv.visibility = View.VISIBLE
        } else {
            iv.visibility = View.GONE
        }
    }

    private fun initData2(helper: BaseViewHolder, item: MineMsgBeanItem?) {
        helper.setText(R.id.item_tv_title, item?.content)
                .setText(R.id.tv_time, DataUtils.formatTime(item?.createTime))


        val iv = helper.getView<ImageView>(R.id.iv_red)
        if (item != null && 0 == item.isRead) {
            iv.visibility = View.VISIBLE
        } else {
            iv.visibility = View.GONE
        }
    }

    private fun initData3(helper: BaseViewHolder, item: MineMsgBeanItem?) {
        helper.setText(R.id.item_tv_title, item?.content)
                .setText(R.id.tv_time, DataUtils.formatTime(item?.createTime))


        val iv = helper.getView<ImageView>(R.id.iv_red)
        if (item != null && 0 == item.isRead) {
            iv.visibility = View.VISIBLE
        } else {
            iv.visibility = View.GONE
        }
    }


}
