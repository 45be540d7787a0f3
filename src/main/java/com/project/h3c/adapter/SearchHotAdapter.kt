/*
 * Shows hot search entries as ranked text lines, each made from the item's index and name.
 */
package com.project.h3c.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.easefun.polyv.cloudclassdemo.R
import com.project.h3c.bean.NewsDetailBean

class SearchHotAdapter(layoutResId:Int,data:MutableList<NewsDetailBean>) :BaseQuickAdapter<NewsDetailBean,BaseViewHolder>(layoutResId,data){
    override fun convert(helper: BaseViewHolder, item: NewsDetailBean) {
        // Index 1 with name "abc" shows as "1 . abc".
        helper.setText(R.id.tv_name,item.index.toString()+" . "+item.name)
    }

}
