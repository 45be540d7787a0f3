/*
 * Sets up the score dialog's content view so that cancel dismisses the dialog and commit hands the
 * entered text to ScoreCommitClickListener.
 */
package app.courses.download.switchmap

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.project.courses.R
import com.project.courses.adapter.QuestionNaireAdapter
import app.ui.dialog.BaseDialog2
import app.ui.dialog.BaseDialog2.ItemClickListener

/**
 * adapter, textView and position are public because ScoreCommitClickListener reads them to write
 * the accepted score back.
 */
class ScoreDialogListener(
    val adapter: QuestionNaireAdapter,
    val textView: TextView,
    val position: Int,
) : ItemClickListener {
    /**
     * The row written back is the constructor's position, not this method's position argument.
     */
    override fun onItemClick(dialog: BaseDialog2, view: View, position: Int) {
        val cancel = view.findViewById<TextView>(R.id.tv_cancel)
        cancel.setOnClickListener(DismissClickListener(dialog))
        val editText = view.findViewById<EditText>(R.id.et_content)
        val commit = view.findViewById<TextView>(R.id.tv_commit)
        commit.setOnClickListener(ScoreCommitClickListener(this, editText, dialog))
    }
}
