/*
 * Posts the user id, root company id and current feedback text to the addFeedback endpoint, tagged
 * with the activity, and routes the result to FeedbackCallback.
 */
package app.mine.listener

import android.widget.EditText
import com.lzy.okgo.OkGo
import com.project.base.base.BaseFragment
import com.project.base.config.UrlPaths
import com.project.base.core.model.LzyResponse
import com.project.mine.R
import app.user.AppPreferences

/**
 * Sends the feedback only when onAction is called back.
 */
class FeedbackSubmitter(val owner: FeedbackClickListener) : BaseFragment.ActionCallback {
    override fun onAction() {
        OkGo.post<LzyResponse<Any>>(UrlPaths.addFeedback).tag(owner.activity).params("userid", AppPreferences.getUserId())
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .params("content", owner.activity.findViewById<EditText>(R.id.et_content).text.toString()).execute(FeedbackCallback(this))
    }
}
