/*
 * Binds the home page's column icons, each with its name and an icon loaded without extra image
 * options. The adapter reports at most ten rows, so a longer list only ever shows its first ten
 * entries.
 */
package com.project.h3c.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.GlideUtils
import com.project.h3c.R
import com.project.h3c.bean.HomeBean

class MainIconAdapter(layoutInt:Int,data:MutableList<HomeBean>): BaseQuickAdapter<HomeBean,BaseViewHolder>(layoutInt,data){
    /**
     * Kept in step by setList, but convert and getItemCount read the base adapter's data instead.
     */
    private var iconList: List<HomeBean> = data

    override fun convert(helper: BaseViewHolder, item: HomeBean) {
         helper.setText(R.id.tv_home1,item.columnName)
        GlideUtils.getInstance().loadWithoutOptions(
            mContext,
            item.columnIconUrl,
            helper.getView(R.id.iv_home1)
        );
    }

    override fun getItemCount(): Int {
        // Caps the count at ten: 15 entries give 10, and 7 entries give 7.
        if (data.size>10){
            return 10
        }else{
            return data.size
        }
    }

    /**
     * setNewData swaps the base adapter's data and refreshes it, so the ten-row cap applies to the
     * new list too.
     */
    fun setList(list: List<HomeBean>){
        iconList= list
        setNewData(list)
    }
}
