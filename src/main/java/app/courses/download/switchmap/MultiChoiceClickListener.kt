/*
 * Toggles the multi-choice selection of one questionnaire item and resubmits the same list so the
 * adapter redraws.
 */
package app.courses.download.switchmap

import android.view.View
import com.project.base.bean.QuestionNaireBean
import com.project.courses.adapter.DuoXuanAdapter
import kotlin.jvm.internal.Ref

class MultiChoiceClickListener(
    private val adapter: DuoXuanAdapter,
    private val indexRef: Ref.IntRef,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        (adapter.itemList[indexRef.element] as QuestionNaireBean.ListBean).setDuoSelect(!(adapter.itemList[indexRef.element] as QuestionNaireBean.ListBean).isDuoSelect)
        adapter.setList(adapter.itemList)
    }
}
