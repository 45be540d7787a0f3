/*
 * Handles the server's reply to a follow or unfollow action on the file comment screen. On success
 * it shows a message chosen from the fragment's follow state: states 1 and 0 get the unfollow
 * message, and any other state gets the follow message plus a notice naming the followed user. It
 * then sets load type 2 and a reload count before reloading data. FileCommentRefreshListener reads
 * that pair on the next load-more.
 */
package courses.student.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.fragment.FileCommentFragment;

import app.user.AppPreferences;

/**
 * 关注回调
 */
public class FileCommentFollowCallback extends JsonCallback<LzyResponse<Integer>> {

    public final FileCommentFragment fragment;
    /**
     * Id of the user whose follow state changed; it goes into the notice as a string.
     */
    public final int userId;

    public FileCommentFollowCallback(FileCommentFragment fragment, int userId) {

        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {

        // The follow state is read from the fragment when the reply arrives, not captured when the
        // request was made.
        if (FileCommentFragment.getFollowState(fragment) == 1 || FileCommentFragment.getFollowState(fragment) == 0) {
            ToastUtils.showText("取消关注成功");
        } else {
            ToastUtils.showText("关注成功");

            // 通信通告
            FileCommentFragment.sendNotice(fragment, AppPreferences.getUserId(), "被关注", "15", "", "", "", "", String.valueOf(userId), "", "");

        }

        // Type 2 makes the next load-more in FileCommentRefreshListener take its page from the
        // reload count.
        FileCommentFragment.setLoadType(fragment, 2);

        // The reload count covers every item shown so far, for example a page size of 10 on page 3
        // gives 30.
        FileCommentFragment.setReloadCount(fragment, FileCommentFragment.getPageSize(fragment) * FileCommentFragment.getPage(fragment));

        //重新加载
        FileCommentFragment.loadData(fragment);

    }

}
