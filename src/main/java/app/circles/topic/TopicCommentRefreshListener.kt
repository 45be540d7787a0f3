/*
 * Runs submitComment on the comment activity whenever the sensitive-word check invokes this
 * callback.
 */
package app.circles.topic

import com.project.base.base.BaseFragment

/**
 * 评论敏感词检测回调
 */
class TopicCommentRefreshListener(val listener: TopicCommentSubmitClickListener) : BaseFragment.ActionCallback {
    override fun onAction() {
        listener.activity.submitComment()
    }
}
