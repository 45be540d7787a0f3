/*
 * Opens the grade dialog for a questionnaire row when its tv_grade1 child is clicked and ignores
 * clicks on other child ids.
 */
package app.courses.download.switchmap

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.courses.R
import com.project.courses.adapter.QuestionNaireAdapter

class GradeClickListener(
    private val adapter: QuestionNaireAdapter,
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // findViewById also matches the view itself, so when the clicked view is tv_grade1 this
        // returns that view.
        val tvGrade1 = view.findViewById<View?>(R.id.tv_grade1) // TextView
        val t1 = tvGrade1 as? TextView
        when (view.id) {
            // Uses the constructor's QuestionNaireAdapter, not the callback's adapter parameter,
            // and returns silently if the view is not a TextView.
            R.id.tv_grade1 -> QuestionNaireAdapter.showGradeDialogFor(
                this.adapter,
                t1 ?: return,
                position
            )

            else -> {}
        }
    }
}
