/*
 * Rejects empty feedback with a toast; otherwise it passes the text and a FeedbackSubmitter to
 * activity.getCntScanEnd, and the post is sent only if that submitter's onAction is called.
 */
package app.mine.listener

import android.view.View
import android.widget.EditText
import com.project.base.utils.ToastUtils
import com.project.mine.R
import com.project.mine.activity.MineFanKuiActivity

class FeedbackClickListener(val activity: MineFanKuiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val content_text = activity.findViewById<EditText>(R.id.et_content).text
        if (content_text.isEmpty()) ToastUtils.showFormatted("请输入反馈信息") else activity.getCntScanEnd(activity.findViewById<EditText>(R.id.et_content).text.toString(), FeedbackSubmitter(this))
    }
}
