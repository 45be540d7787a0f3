/*
 * After a file comment is posted, clears the input, hides the keyboard, shows a toast and reloads
 * the comment list from page 1. It then sends a notice unless the current user is the teacher.
 * ClassCommentUtils.getMode() picks the map send methods when it is 1 and the group send methods
 * otherwise. The fragment's comment type then picks the comment, reply or sub-reply variant. All
 * six calls pass the same order of arguments and differ only in the title text and the fixed
 * fourth value.
 */
package courses.student.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.fragment.FileCommentFragment;

import app.user.AppPreferences;

/**
 * @Description: 评论文件
 */
public class FileCommentSubmitCallback extends JsonCallback<LzyResponse<Object>> {
    public final FileCommentFragment fragment;

    public FileCommentSubmitCallback(FileCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        //清空输入框
        fragment.commentInput.setText("");
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(fragment.getActivity());
        //评论成功
        ToastUtils.showText("评论成功");
        //清空数据
        if (FileCommentFragment.getCommentList(fragment).size() != 0) {
            // Clearing here empties the list even if the reload returns nothing, because the load
            // callback clears it only when data arrives.
            FileCommentFragment.getCommentList(fragment).clear();
        }
        //刷新数据
        FileCommentFragment.setPage(fragment, 1);
        // The page is set to 1 before loadComments so the load callback treats the reply as a
        // first page. The refresh type is left as it is.
        FileCommentFragment.loadComments(fragment);

        // A mode of 1 sends through the map methods with the map title. Every other mode value
        // takes the else branch and uses the group methods.
        if (ClassCommentUtils.getMode() == 1) {
            //同一人评论不发送消息
            if (!AppPreferences.getUserId().equals(fragment.teacherId)) {
                // Nothing is sent when the stored user id equals the teacher id. Otherwise the
                // comment type string picks the case. A value other than "1-", "2-" or "3-"
                // matches no case, so no notice is sent.
                switch (FileCommentFragment.getCommentType(fragment)) {
                    case "1-":
                        // The arguments after the fragment are, in order: the sender id, the
                        // title, "7", the course id, the chapter id, three empty strings, the
                        // resource id and a final empty string.
                        FileCommentFragment.sendMapCommentNotice(fragment,
                                AppPreferences.getUserId(),
                                "知识地图章节被评论（讲师）",
                                "7",
                                String.valueOf(FileCommentFragment.getCourseId(fragment)),
                                String.valueOf(FileCommentFragment.getChapterId(fragment)),
                                "",
                                "",
                                "",
                                String.valueOf(FileCommentFragment.getResourceId(fragment)),
                                "");
                        // Each case ends with break, so one submit sends at most one notice.
                        break;
                    case "2-":
                        // The reply case keeps the same order of arguments as the comment case,
                        // with "8" in the fourth position.
                        FileCommentFragment.sendMapReplyNotice(fragment,
                                AppPreferences.getUserId(),
                                "知识地图章节被评论（讲师）",
                                "8",
                                String.valueOf(FileCommentFragment.getCourseId(fragment)),
                                String.valueOf(FileCommentFragment.getChapterId(fragment)),
                                "",
                                "",
                                "",
                                String.valueOf(FileCommentFragment.getResourceId(fragment)),
                                "");
                        break;
                    case "3-":
                        // The sub-reply case keeps the same order of arguments, with "9" in the
                        // fourth position.
                        FileCommentFragment.sendMapSubReplyNotice(fragment,
                                AppPreferences.getUserId(),
                                "知识地图章节被评论（讲师）",
                                "9",
                                String.valueOf(FileCommentFragment.getCourseId(fragment)),
                                String.valueOf(FileCommentFragment.getChapterId(fragment)),
                                "",
                                "",
                                "",
                                String.valueOf(FileCommentFragment.getResourceId(fragment)),
                                "");
                        break;
                }

            }
        } else {
            //同一人评论不发送消息
            if (!AppPreferences.getUserId().equals(fragment.teacherId)) {
                // This is the same dispatch as the mode-1 branch, but it calls the group send
                // methods and passes the group title text.
                switch (FileCommentFragment.getCommentType(fragment)) {
                    case "1-":
                        // Same arguments as the map comment case: the sender id, the title, "7",
                        // the course id, the chapter id, three empty strings, the resource id and
                        // an empty string.
                        FileCommentFragment.sendGroupCommentNotice(fragment,
                                AppPreferences.getUserId(),
                                "课件组章节被评论（讲师）",
                                "7",
                                String.valueOf(FileCommentFragment.getCourseId(fragment)),
                                String.valueOf(FileCommentFragment.getChapterId(fragment)),
                                "",
                                "",
                                "",
                                String.valueOf(FileCommentFragment.getResourceId(fragment)),
                                "");
                        break;
                    case "2-":
                        // Group reply notice, with "8" in the fourth position.
                        FileCommentFragment.sendGroupReplyNotice(fragment,
                                AppPreferences.getUserId(),
                                "课件组章节被评论（讲师）",
                                "8",
                                String.valueOf(FileCommentFragment.getCourseId(fragment)),
                                String.valueOf(FileCommentFragment.getChapterId(fragment)),
                                "",
                                "",
                                "",
                                String.valueOf(FileCommentFragment.getResourceId(fragment)),
                                "");
                        break;
                    case "3-":
                        // Group sub-reply notice, with "9" in the fourth position.
                        FileCommentFragment.sendGroupSubReplyNotice(fragment,
                                AppPreferences.getUserId(),
                                "课件组章节被评论（讲师）",
                                "9",
                                String.valueOf(FileCommentFragment.getCourseId(fragment)),
                                String.valueOf(FileCommentFragment.getChapterId(fragment)),
                                "",
                                "",
                                "",
                                String.valueOf(FileCommentFragment.getResourceId(fragment)),
                                "");
                        break;
                }

            }
        }
    }
}
