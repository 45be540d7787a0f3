/*
 * Shows each NameIdBean as a single tag label using its name only; setList accepts a null list and
 * passes it straight to setNewData, keeping the private items reference the same.
 */
package com.project.circles.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.NameIdBean
import com.project.circles.R

class MapTagAdapter(layoutResId: Int, newsList: MutableList<NameIdBean>?) :
    BaseQuickAdapter<NameIdBean, BaseViewHolder>(layoutResId, newsList) {
    private var items: MutableList<NameIdBean>? = newsList
    override fun convert(helper: BaseViewHolder, item: NameIdBean) {
        helper.setText(R.id.tag_tv, item.name)


    }

    fun setList(newsList: MutableList<NameIdBean>?) {
        items = newsList
        setNewData(newsList)
    }


}
