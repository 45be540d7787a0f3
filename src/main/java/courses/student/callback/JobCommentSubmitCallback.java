/*
 * After a job comment is posted, notifies the job's owner unless the current user owns the job. It
 * then clears the input, hides the keyboard, shows a toast and reloads comments from page 1 with
 * refresh type 0.
 */
package courses.student.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.fragment.JobDetailsComFragment;

import app.user.AppPreferences;

/**
 * @Description: 发表作业评论
 *
 */
public class JobCommentSubmitCallback extends JsonCallback<LzyResponse<Object>> {
    public final JobDetailsComFragment fragment;

    public JobCommentSubmitCallback(JobDetailsComFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // The owner id becomes a string by appending "", so it can be compared with the stored
        // user id. When the two match, no message is sent.
        if (!(JobDetailsComFragment.getJobBean(fragment).getUserId() + "").equals(AppPreferences.getUserId())) {
            JobDetailsComFragment.sendSystemMessage(fragment,
                    AppPreferences.getUserId(),
                    "作业被评论",
                    "",
                    () -> {
                    });
            // The push message goes to the job owner's id, while the system message is given the
            // commenter's id. Both pass an empty callback that does nothing on completion.
            JobDetailsComFragment.sendPushMessage(fragment,
                    String.valueOf(JobDetailsComFragment.getJobBean(fragment).getUserId()),
                    "作业被评论",
                    "",
                    () -> {
                    });
        }
        //清空输入框
        fragment.commentInput.setText("");
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(fragment.getActivity());
        //评论成功
        ToastUtils.showText("评论成功");
        //清空数据
        if (JobDetailsComFragment.getCommentList(fragment).size() != 0) {
            // The list is emptied here so the reload cannot leave old entries behind, because the
            // load callback clears only when data arrives.
            JobDetailsComFragment.getCommentList(fragment).clear();
        }
        //刷新数据
        JobDetailsComFragment.setPage(fragment, 1);
        // Refresh type 0 marks this as an ordinary first-page reload, not the type-2 full reload
        // that JobFollowCallback asks for.
        JobDetailsComFragment.setRefreshType(fragment, 0);
        JobDetailsComFragment.loadComments(fragment);
    }
}
