/*
 * Handles the submit button. Empty text is submitted at once; non-empty text first goes to
 * getCntScanEnd together with a TopicCommentRefreshListener that calls submitComment.
 */
package app.circles.topic

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.project.circles.R
import com.project.circles.topic.activity.TopicCommentActivity

/**
 * 提交评论点击事件
 */
class TopicCommentSubmitClickListener(val activity: TopicCommentActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edittext).text.toString())) { //文字为空时直接提交
            activity.submitComment()
        } else { //敏感词检测
            // From here, submission depends on getCntScanEnd invoking the callback, because this
            // method does not submit on its own.
            activity.getCntScanEnd(activity.findViewById<EditText>(R.id.edittext).text.toString(),
                TopicCommentRefreshListener(this))
        }
    }
}
