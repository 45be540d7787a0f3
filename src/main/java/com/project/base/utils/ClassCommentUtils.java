/*
 * Binds comment rows in list items and turns message, push and course identifiers into screen
 * navigation, mostly through ARouter path builds with a bottom push transition. The two comment
 * binders fill a recycled BaseViewHolder from plain values and pick the author name and avatar by
 * account status and anonymity. The routing methods switch on string or int codes, parse ids with
 * Integer.parseInt and build a route. Push routing also sets FLAG_ACTIVITY_NEW_TASK and can hand
 * entry to a live room over to ClassStartUtil. saveLoginInfo copies a LoginBean into
 * AppPreferences and then opens the main screen, while the static mode value is shared
 * process-wide through its getter and setter.
 */
package com.project.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.ARouter.ActivityRouter;
import com.project.base.R;
import com.project.base.activity.WebViewActivity;
import com.project.base.bean.LoginBean;
import com.project.base.config.UrlPaths;

import app.user.AppPreferences;
import app.user.ContentStatusCallback;

/**
 * 评论item及页面跳转
 */
public class ClassCommentUtils {
    /**
     * Process-wide value written by setMode and read by getMode; no other method in this class
     * reads it, so its meaning lies with the callers.
     */
    public static int mode = 1;

    public static int getMode() {
        return mode;
    }

    /**
     * Fills one comment row: the text (styled when it holds spans), the author name and avatar
     * chosen by status, then the formatted time. context is cast to Activity for image loading, so
     * it must be an Activity.
     */
    public static void bindCommentItem(Context context, BaseViewHolder holder, String content, int atstatus,
                                       int isAnonymous, String name, String photo, long createTime, String createBy) {
        final TextView contentView = holder.itemView.findViewById(R.id.tv_comment);
        // The holder may be recycled from a row that had an author link; clearing the listener
        // first keeps anonymous or deregistered rows from opening a previous row's user page.
        holder.getView(R.id.iv_img).setOnClickListener(null);

        // Content with span markup goes through SpanStringUtils with mode 1 so the TextView shows
        // styled text; plain content is set as it is.
        if (AppUtil.hasSpanText(content)) {
            contentView.setText(SpanStringUtils.getSpanContent(1, context, contentView, content));
        } else {
            contentView.setText(content);
        }
        // Any atstatus other than 1 shows the fixed deregistered label and icon, and in that case
        // isAnonymous is not consulted at all.
        if (atstatus == 1) {
            if (isAnonymous == 0) {
                // Masks phone-number names by keeping the first three characters and everything
                // from index 9 on, e.g. 13812345678 becomes 138******78.
                if (AppUtil.isPhoneNumber(name)) {
                    name = name.substring(0, 3) + "******" + name.substring(9);
                }
                holder.setText(R.id.tv_people_name, name);
                GlideUtils.getInstance().loadFromActivity((Activity) context, photo, holder.getView(R.id.iv_img), R.color.color_f5);
                // Only a named author's avatar is clickable; it opens the person page with
                // createBy as the userId string.
                holder.getView(R.id.iv_img).setOnClickListener(v -> {
                    ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                            .withString("userId", createBy)
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                });
            } else {
                // Anonymous posts show a fixed label and the anonymous header drawable instead of
                // the author's name and photo, and get no click listener.
                holder.setText(R.id.tv_people_name, "匿名发布");
                GlideUtils.getInstance().loadResourceFromActivity((Activity) context, R.drawable.icon_header_anonym, holder.getView(R.id.iv_img), R.color.color_f5);
            }
        } else {
            holder.setText(R.id.tv_people_name, "已注销");
            GlideUtils.getInstance().loadResourceFromActivity((Activity) context, R.drawable.icon_unuser, holder.getView(R.id.iv_img), R.color.color_f5);
        }
        // The time is set after every one of the three name branches, so each row always gets it.
        holder.setText(R.id.tv_time, DataUtils.formatTime(createTime));
    }

    public static void setMode(int type) {
        mode = type;
    }

    /**
     * Runs exactly the same steps as bindCommentItem on the same view ids, so a change made to one
     * is not picked up by the other.
     */
    public static void bindCommentView(Context context, BaseViewHolder holder, String content, int atstatus,
                                       int isAnonymous, String name, String photo, long createTime, String createBy) {
        final TextView contentView = holder.itemView.findViewById(R.id.tv_comment);
        // Cleared for the same recycling reason as in bindCommentItem, before any branch may set a
        // new listener.
        holder.getView(R.id.iv_img).setOnClickListener(null);

        if (AppUtil.hasSpanText(content)) {
            contentView.setText(SpanStringUtils.getSpanContent(1, context, contentView, content));
        } else {
            contentView.setText(content);
        }
        if (atstatus == 1) {
            if (isAnonymous == 0) {
                if (AppUtil.isPhoneNumber(name)) {
                    // Same masking: an 11-digit number keeps characters 0 to 2 and 9 to 10 around
                    // six asterisks.
                    name = name.substring(0, 3) + "******" + name.substring(9);
                }
                holder.setText(R.id.tv_people_name, name);
                GlideUtils.getInstance().loadFromActivity((Activity) context, photo, holder.getView(R.id.iv_img), R.color.color_f5);
                holder.getView(R.id.iv_img).setOnClickListener(v -> {
                    ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                            .withString("userId", createBy)
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                });
            } else {
                holder.setText(R.id.tv_people_name, "匿名发布");
                GlideUtils.getInstance().loadResourceFromActivity((Activity) context, R.drawable.icon_header_anonym, holder.getView(R.id.iv_img), R.color.color_f5);
            }
        } else {
            holder.setText(R.id.tv_people_name, "已注销");
            GlideUtils.getInstance().loadResourceFromActivity((Activity) context, R.drawable.icon_unuser, holder.getView(R.id.iv_img), R.color.color_f5);
        }
        holder.setText(R.id.tv_time, DataUtils.formatTime(createTime));
    }

    /**
     * 根据type显示对应的文字
     */
    public static void setTextByIndex(TextView tvOrg, int type, String photo, String org, String company, String audit, String teacher) {
        // Picks one of five strings by type: 0 photo, 1 org, 2 company, 3 audit, 4 teacher; e.g.
        // type 2 shows company. Any other type leaves the TextView's current text unchanged.
        switch (type) {
            case 0:
                tvOrg.setText(photo);
                break;
            case 1:
                tvOrg.setText(org);
                break;
            case 2:
                tvOrg.setText(company);
                break;
            case 3:
                tvOrg.setText(audit);
                break;
            case 4:
                tvOrg.setText(teacher);
                break;
            default:
                break;
        }
    }

    /**
     * 判断能否跳转到个人详情页面
     *
     * @param role     角色 2外部讲师 其他为普通用户
     * @param userId   个人id
     * @param tourist  来源
     * @param lectrue  讲师id
     */
    public static void navigateToPersonPage(int role, int userId, String tourist, int lectrue) {
        // When navigation is blocked the method does nothing, whatever the role.
        if (!AppUtil.isNavigationBlocked()) {
            // Role 2 goes to the external teacher page keyed by the lecturer id; every other role
            // opens the person page with userId and the source string. Both ids are passed as
            // strings.
            if (role == 2) {
                ARouter.getInstance().build("/mine/student/activity/ExternalTeacherActivity")
                        .withString("lecturerid", String.valueOf(lectrue))
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
            } else {
                ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                        .withString("userId", String.valueOf(userId))
                        .withString("source", tourist)
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
            }
        }
    }

    /**
     * 保存登录数据
     */
    public static void saveLoginInfo(LoginBean bean) {
        // Every field is written before the navigation at the end, so the main screen is opened
        // only after the session data is stored.
        AppPreferences.setToken(bean.getToken());
        AppPreferences.setLoginState(true);
        AppPreferences.setUserIcon(bean.getHeadimg());
        // The phone number is stored as the user name; the nickname is kept separately.
        AppPreferences.setUserName(bean.getPhone());
        AppPreferences.setUserNickName(bean.getNickname());
        // Numeric bean fields are stored as strings through String.valueOf or concatenation with
        // an empty string.
        AppPreferences.setUserId(String.valueOf(bean.getId()));
        AppPreferences.setPersonAreaName(bean.getAddress());
        AppPreferences.setLogin(String.valueOf(bean.getType()));
        AppPreferences.setCompanyName(bean.getCompanyName());
        AppPreferences.setStationName(bean.getStationName());
        AppPreferences.setCompanyId(String.valueOf(bean.getCompanyid()));
        AppPreferences.setGradeRuleName(bean.getGradeRuleName());
        AppPreferences.setGradeRuleImg(bean.getGradeRuleImg());
        AppPreferences.setRootCompanyId(bean.getRootcompanyid() + "");
        AppPreferences.setRoleLabel(String.valueOf(bean.getRoleLabel()));
        // Education name, organization name and lecturer id are written only when non-null, so a
        // null leaves any previously stored value in place.
        if (bean.getEducationName() != null)
            AppPreferences.setEducationName(bean.getEducationName());
        if (bean.getOrganizationName() != null)
            AppPreferences.setOrganizationName(bean.getOrganizationName());
        //学历
        AppPreferences.setEducation(bean.getEducation() + "");
        if (bean.getLecturerid() != null)
            AppPreferences.setLecturerId(bean.getLecturerid());
        //进入APP
        ARouter.getInstance().build("/h3c/activity/MainActivity").navigation();
    }

    /**
     * 根据消息类型跳转
     *
     * @param context          上下文
     * @param messageType      消息类型
     * @param targetId         课程、新闻或活动的id
     * @param ownerId          发布课程人id
     * @param url              链接地址
     */
    public static void routeByMessageType(Context context, String messageType, String targetId, String ownerId, String type, String url, String onLineActicity) {
        // Switching on a String throws on null, so messageType must be non-null; unknown types do
        // nothing. Every navigating branch except "21" parses targetId with Integer.parseInt, so
        // it must be numeric there.
        switch (messageType) {
            case "1":
                //课程详情
                if ("1".equals(onLineActicity)) {
                    if (!AppUtil.isFastClick(1000)) {
                        ARouter.getInstance().build("/courses/activitys/CourseDetailsActivity")
                                .withInt("courseId", Integer.parseInt(targetId))
                                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                                .navigation();
                    }
                } else {
                    ToastUtils.showText("当前页面不存在");
                }
                break;
            case "3":
                //课程地图
                if (onLineActicity.equals("1")) {
                    // Compares the stored user id with ownerId as strings: the course owner gets
                    // the teacher map page, anyone else the student map page.
                    if (AppPreferences.getUserId().equals(ownerId + "")) {
                        //教师端课程详情
                        ARouter.getInstance().build("/courses/teacher/activity/TeacherMapDetailsActivity")
                                .withInt("courseId", Integer.parseInt(targetId))
                                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                                .navigation();
                    } else {
                        //课程详情
                        ARouter.getInstance().build("/courses/student/activity/CourseMapDetailsActivity")
                                .withInt("courseId", Integer.parseInt(targetId))
                                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                                .navigation();
                    }
                } else {
                    ToastUtils.showText("当前页面不存在");
                }
                break;
            // News details open with no online or type check.
            case "20":
                //跳转新闻详情
                ARouter.getInstance().build("/activity/news/NewsDetailsActivity")
                        .withInt("newsId", Integer.parseInt(targetId))
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
            case "11":
                //跳转活动详情
                if (type.equals("1")) {
                    ARouter.getInstance().build("/activity/EventDetailsActivity")
                            .withInt("eventId", Integer.parseInt(targetId))
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                } else {
                    ToastUtils.showText("当前页面不存在");
                }
                break;
            case "21":
                // Link messages start WebViewActivity directly, with the url under "linkurl" and
                // type 2, while push code "21" uses "url" and type 4.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("linkurl", url)
                        .putExtra("type", 2));
                break;

            case "2":
                //直播的消息
                if (onLineActicity.equals("1")) {
                    //跳转直播课程详情
                    ARouter.getInstance().build("/courses/activitys/LiveDetailsActivity")
                            .withInt("courseId", Integer.parseInt(targetId))
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                } else {
                    ToastUtils.showText("当前页面不存在");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 根据课程类型跳转
     *
     * @param type     课程类型
     * @param courseId 课程id
     */
    public static void openCourseByType(int type, int courseId) {
        // A second call within 1000 ms returns before any routing.
        if (AppUtil.isFastClick(1000)) return;
        // Type 5 opens live details, 1 course details and 6 course map details; other types do
        // nothing. courseId is passed through unchanged as an int.
        switch (type) {
            case 5:
                //直播
                ARouter.getInstance().build("/courses/activitys/LiveDetailsActivity")
                        .withInt("courseId", courseId)
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
            case 1:
                //课程详情
                ARouter.getInstance().build("/courses/activitys/CourseDetailsActivity")
                        .withInt("courseId", courseId)
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
            case 6:
                //课程地图详情
                ARouter.getInstance().build("/courses/student/activity/CourseMapDetailsActivity")
                        .withInt("courseId", courseId)
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
            default:
                break;

        }
    }

    /**
     * 根据push跳转
     */
    public static void routeByPushCode(Context context, String code, String cid, String cid1, String cid2, String jid1, String uid, String token, String liveid, String commentupid, String genretype, String speakid, String onlineid, String aurl, int istop, String jobtype, String jobid, String online, String filename) {
        // Each case reads only the parameters it needs, and unknown codes do nothing; a null code
        // throws at the switch. Ids arrive as strings and are parsed with Integer.parseInt, so
        // those a case reads must be numeric, and most cases skip navigation when the id is empty.
        switch (code) {
            case "1":
                if (!TextUtils.isEmpty(cid))
                    navigateWithIntArg(cid, "/courses/activitys/CourseDetailsActivity", "courseId", R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            case "2":
                if (!TextUtils.isEmpty(cid))
                    navigateWithIntArg(cid, "/courses/activitys/LiveDetailsActivity", "courseId", R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            case "3":
                if (!TextUtils.isEmpty(cid))
                    navigateWithIntArg(cid, "/courses/student/activity/CourseMapDetailsActivity", "courseId", R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            case "4":
                // Dynamic details need a stored user id, which is parsed to int and passed
                // together with cid1.
                if (AppPreferences.getUserId() != null && !cid1.equals("")) {
                    ARouter.getInstance().build("/circles/dynamic/activity/DynamicDetailsActivity")
                            .withInt("id", Integer.parseInt(cid1))
                            .withInt("userId", Integer.parseInt(AppPreferences.getUserId()))
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                }
                break;
            case "13":
                if (!TextUtils.isEmpty(cid1)) {
                    ARouter.getInstance().build("/circles/topic/activity/TopicPostDetailsActivity")
                            .withInt("id", Integer.parseInt(cid1))
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                }
                break;
            case "5":
                if (!TextUtils.isEmpty(cid1))
                    navigateWithIntArg(cid1, "/circles/topic/activity/CircleTopicDetailsActivity", "id", R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            case "6":
                if (!TextUtils.isEmpty(cid1))
                    navigateWithIntArg(cid1, "/circles/event/activity/EventDetailsActivity", "id", R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            case "11":
                if (!TextUtils.isEmpty(cid2))
                    navigateWithIntArg(cid2, "/activity/EventDetailsActivity",
                            "eventId", R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            // Codes "7-2" and "7-7" open the same teacher job page with course and job ids; "7-7"
            // adds msgType 1.
            case "7-2":
                if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(jid1)) {
                    ARouter.getInstance().build("/courses/teacher/activity/job/CourseTeacherJobActivity")
                            .withInt("courseId", Integer.parseInt(cid))
                            .withInt("id", Integer.parseInt(jid1))
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                }
                break;
            case "7-7":
                if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(jid1)) {
                    ARouter.getInstance().build("/courses/teacher/activity/job/CourseTeacherJobActivity")
                            .withInt("courseId", Integer.parseInt(cid))
                            .withInt("id", Integer.parseInt(jid1))
                            .withInt("msgType", 1)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                }
                break;
            // Unlike its neighbours, "7-3" has no empty check and passes jid1 as a string, so cid
            // must be numeric here.
            case "7-3":
                ARouter.getInstance().build("/courses/student/activity/job/CourseJobActivity")
                        .withInt("courseId", Integer.parseInt(cid))
                        .withString("id", jid1)
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
            case "7-8":
                //作业详情，"1-1"为视频
                if (jobtype.equals("1-1")) {
                    ARouter.getInstance().build("/courses/student/activity/CoursejobVideoDetailsActivity")
                            .withInt("jobId", Integer.parseInt(jobid))
                            .withString("name", filename)
                            .withString("type", "0")
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/courses/student/activity/CoursejobFileDetailsActivity")
                            .withInt("jobId", Integer.parseInt(jobid))
                            .withString("name", filename)
                            .withString("type", "0")
                            .withString("url", AppPreferences.getUserIcon())
                            .withString("userId", AppPreferences.getUserId())
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                }
                break;
            case "20":
                ARouter.getInstance().build("/activity/news/NewsDetailsActivity")
                        .withInt("newsId", Integer.parseInt(cid))
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
            case "21":
                // Push links use the "url" extra and type 4.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", aurl)
                        .putExtra("type", 4));
                break;
            // "1-7" and "2-7" open course and live details respectively, both with msgType 2.
            case "1-7":
                if (!TextUtils.isEmpty(cid)) {
                    ARouter.getInstance().build("/courses/activitys/CourseDetailsActivity")
                            .withInt("courseId", Integer.parseInt(cid))
                            .withInt("msgType", 2)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                }
                break;
            case "2-7":
                if (!TextUtils.isEmpty(cid)) {
                    ARouter.getInstance().build("/courses/activitys/LiveDetailsActivity")
                            .withInt("courseId", Integer.parseInt(cid))
                            .withInt("msgType", 2)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                }
                break;
            case "3-7":
                if (!TextUtils.isEmpty(cid))
                    navigateWithIntArg(cid, "/courses/student/activity/CourseMapDetailsActivity", "courseId", R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            case "8-7":
                if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(jid1)) {
                    ARouter.getInstance().build("/courses/teacher/activity/video/TeacherGroupVideoActivity")
                            .withInt("courseId", Integer.parseInt(cid))
                            .withInt("id", Integer.parseInt(jid1))
                            .withInt("msgType", 1)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                }
                break;
            case "10-7":
                // Only jid1 and speakid are checked for empty; cid and uid are parsed too, so they
                // must also be numeric.
                if (!TextUtils.isEmpty(jid1) && !TextUtils.isEmpty(speakid)) {
                    ARouter.getInstance().build("/courses/student/activity/file/StudentFileCommentActivity")
                            .withInt("coursewareId", Integer.parseInt(jid1))
                            .withString("coursewareType", genretype)
                            .withInt("courseid", Integer.parseInt(cid))
                            .withInt("userId", Integer.parseInt(uid))
                            .withInt("speakId", Integer.parseInt(speakid))
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                            .navigation();
                }
                break;
            // All seven codes open the same person page, with uid passed as a string.
            case "15":
            case "15-1":
            case "13-1":
            case "1-1":
            case "2-1":
            case "3-1":
            case "4-1":
                //个人页面
                ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                        .withString("userId", uid)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
            case "17-5":
                //信用信息
                ARouter.getInstance().build("/mine/activity/MineCreditActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
                break;
            case "9-6":
            case "3-6":
            case "2-6":
                // Live-room codes start ClassStartUtil's login and status check with channel id
                // "0" and mode 0, using the push token and liveid.
                new ClassStartUtil().startLiveCheck(context, token, "0", liveid, 0);
                break;
            case "16-4":
                //设置页面
                ActivityRouter.startByClassName(context, "com.project.mine.activity.MineSettingActivity");
                break;
            // Asks the server for a system message with istop as its id. Tagging the request with
            // context lets OkGo cancel it by that tag, and ContentStatusCallback handles the
            // reply.
            case "23":
                ((GetRequest) OkGo.get(UrlPaths.getSystemMessageById)
                        .tag(context))
                        .params("id", istop)
                        .execute(new ContentStatusCallback(context));
                break;
            default:
                break;
        }
    }

    /**
     * Shared helper for push routes: parses value to an int under argName and adds
     * FLAG_ACTIVITY_NEW_TASK and the given transition. A non-numeric value throws
     * NumberFormatException before any navigation.
     */
    public static void navigateWithIntArg(String value, String path, String argName, int enterAnim, int exitAnim) {
        ARouter.getInstance().build(path)
                .withInt(argName, Integer.parseInt(value))
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withTransition(enterAnim, exitAnim)
                .navigation();
    }

}
