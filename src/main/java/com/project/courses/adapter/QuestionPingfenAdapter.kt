/*
 * Lists a grading question's options, showing each option's opContent. It registers tv_grade1 as a
 * child click target, so the parent adapter's item-child listener fires when that view is tapped.
 */
package com.project.courses.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.QuestionNaireBean
import com.project.courses.R

class QuestionPingfenAdapter(layoutResId: Int, var itemList: List<QuestionNaireBean.ListBean>) :
    BaseQuickAdapter<QuestionNaireBean.ListBean, BaseViewHolder>(layoutResId, itemList) {

    /**
     * Holds only the text view of the row converted last.
     */
    lateinit var pingfenContent: TextView

    public override fun convert(helper: BaseViewHolder, item: QuestionNaireBean.ListBean) {
        pingfenContent = helper.itemView.findViewById(R.id.tv_pingfen_content) as TextView
        pingfenContent.text = item.opContent
        helper.addOnClickListener(R.id.tv_grade1)
    }

}
