/*
 * Binds each MineBean to a shop row. The item picture is loaded into iv_img through GlideUtils,
 * and the item name and price fill two text views.
 */
package com.project.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.GlideUtils
import com.project.mine.R
import com.project.mine.bean.MineBean

class CreditShopAdapter(layoutResId: Int, data: List<MineBean>) :
    BaseQuickAdapter<MineBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MineBean) {
        // mContext is the context the base adapter holds. Radius 5 and color_f5 are passed to
        // loadRoundTransform unchanged.
        GlideUtils.getInstance().loadRoundTransform(mContext, item.shopItemPicture,
                helper.getView<ImageView>(R.id.iv_img), 5, R.color.color_f5)

        helper.setText(R.id.tv_name, item.itemName)
                .setText(R.id.tv_fenshu, item.itemPrice.toString())
    }
}
