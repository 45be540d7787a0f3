/*
 * After a comment is posted on StudentFileCommentActivity, clears the input, hides the keyboard,
 * empties the comment list and reloads from page 1. When the current user is not the speaker, it
 * also records points for commenting and relays a message whose title depends on
 * ClassCommentUtils.getMode.
 */
package app.courses.student.file;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.file.StudentFileCommentActivity;

import app.user.AppPreferences;

public class SubmitCommentCallback extends JsonCallback<LzyResponse<Object>> {
    public final StudentFileCommentActivity activity;

    public SubmitCommentCallback(StudentFileCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        activity.barEditText.setText("");
        AppUtil.hideSoftKeyboard(activity);
        ToastUtils.showText("评论成功");
        // The list is emptied and the page reset before reloading, so the first page is fetched
        // into an empty list.
        if(StudentFileCommentActivity.getComments(activity).size()!=0){
            StudentFileCommentActivity.getComments(activity).clear();
        }
        StudentFileCommentActivity.setPage(activity,1);
        StudentFileCommentActivity.reloadComments(activity);
        // speakerId is compared as a string with the stored user id, so a commenter who is the
        // speaker gets no points and sends no message.
        if(!String.valueOf(activity.speakerId).equals(AppPreferences.getUserId())){
            //		添加到积分中心
            BaseActivity.insertJiFen(AppPreferences.getUserId(), "评论课程","");
            int i = ClassCommentUtils.getMode();
            // Mode 1 picks the knowledge-map chapter title and any other mode the courseware-group
            // title; both pass courseId, coursewareId and getCryptonym2.
            if(i==1){
                StudentFileCommentActivity.relayUMengMessage (activity,AppPreferences.getUserId(), "知识地图章节被评论（讲师）", "10", String.valueOf(activity.courseId), String.valueOf(activity.coursewareId), "", "", "", String.valueOf(StudentFileCommentActivity.getCryptonym2(activity)), ""); 		}
            else{
                StudentFileCommentActivity.relayUMengMessage (activity,AppPreferences.getUserId(), "课件组章节被评论（讲师）", "10", String.valueOf(activity.courseId), String.valueOf(activity.coursewareId), "", "", "", String.valueOf(StudentFileCommentActivity.getCryptonym2(activity)), "");


            }
        }


    }


}
