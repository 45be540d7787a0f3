/*
 * After a live comment is posted, clears the input, hides the keyboard and shows a toast. Unless
 * the current user is the teacher, it sends a system message and a comment notice. It then empties
 * the list and reloads from page 1.
 */
package courses.student.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.fragment.LiveCommentFragment;

import app.user.AppPreferences;

/**
 * @Description: 发表评论
 *
 */
public class LiveCommentSubmitCallback extends JsonCallback<LzyResponse<Object>> {
    public final LiveCommentFragment fragment;

    public LiveCommentSubmitCallback(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The teacher check calls equals on fragment.teacherId, comparing it with the stored user id.
     * The comment notice passes the fixed value "9", the course id, and the live broadcast id in
     * both the fifth and ninth argument positions.
     */
    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        //清空输入框
        fragment.commentInput.setText("");
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(fragment.getActivity());
        //评论成功
        ToastUtils.showText("评论成功");
        //同一人评论不发送消息
        if (!fragment.teacherId.equals(AppPreferences.getUserId())) {
            //发送系统消息
            LiveCommentFragment.sendSystemMessage(fragment,
                    AppPreferences.getUserId(),
                    "评论课程",
                    "",
                    () -> {
                    });
            //发送系统消息
            LiveCommentFragment.sendCommentNotice(fragment, AppPreferences.getUserId(),
                    "课件组章节被评论（讲师）",
                    "9",
                    String.valueOf(LiveCommentFragment.getCourseId(fragment)),
                    String.valueOf(LiveCommentFragment.getLiveBroadcastId(fragment)),
                    "",
                    "",
                    "",
                    String.valueOf(LiveCommentFragment.getLiveBroadcastId(fragment)),
                    "");
        }
        //清空数据
        if (LiveCommentFragment.getCommentList(fragment).size() != 0) {
            // The list is emptied before the reload, because the load callback clears it only when
            // data arrives.
            LiveCommentFragment.getCommentList(fragment).clear();
        }
        //刷新数据
        LiveCommentFragment.setPage(fragment, 1);
        // Page 1 makes the load callback replace the list rather than add to it.
        LiveCommentFragment.loadComments(fragment);
    }
}
