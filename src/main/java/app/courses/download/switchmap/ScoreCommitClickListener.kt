/*
 * Validates the score typed into the score dialog. If the score is accepted, it closes the dialog,
 * shows the score in the row's TextView and stores it on the row's questionnaire item.
 */
package app.courses.download.switchmap

import android.view.View
import android.widget.EditText
import com.project.base.bean.QuestionNaireBean
import com.project.base.utils.ToastUtils
import app.ui.dialog.BaseDialog2

class ScoreCommitClickListener(
    private val scoreListener: ScoreDialogListener,
    private val editText: EditText,
    private val dialog: BaseDialog2,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (editText.text!!.isEmpty()) {
            ToastUtils.showFormatted("请输入分数")
            return
        }
        // Only whole numbers up to 10 pass, so "7" is accepted while "12" shows a toast and leaves
        // the dialog open.
        if (editText.text.toString().toInt() > 10) {
            ToastUtils.showFormatted("请输入正确的评分")
            return
        }
        dialog.dismiss()
        scoreListener.textView.text = editText.text.toString()
        (scoreListener.adapter.listBeans[scoreListener.position] as QuestionNaireBean.ListBean).setChildPinfenText(editText.text.toString())
    }
}
