/*
 * Makes one questionnaire item the single selected choice by clearing every item's single
 * selection, setting the clicked one and resubmitting the list to redraw.
 */
package app.courses.download.switchmap

import android.view.View
import com.project.base.bean.QuestionNaireBean
import com.project.courses.adapter.DanXuanAdapter

class SingleChoiceClickListener(
    private val adapter: DanXuanAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Clearing first keeps exactly one item selected, so with three items and position 2 the
        // flags end as false, false, true.
        for (i in 0 until adapter.adapterList.size)
            (adapter.adapterList[i] as QuestionNaireBean.ListBean).setDanSelect(false)
        (adapter.adapterList[position] as QuestionNaireBean.ListBean).setDanSelect(true)
        adapter.setList(adapter.adapterList)
    }
}
