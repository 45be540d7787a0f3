/*
 * Loads a live course by courseId through the presenter; showLiveCourseDetail fills the header and
 * builds the four tabs once. The join flag is passed to the 目录 and 积件 fragments when they are
 * built. emotionFlag is the shared join state: it is set from the reply, raised by showBuyCourse,
 * and pushed to both fragments. Praise and collect post JSON directly and leave UI updates to
 * their callbacks. The collect popup reads collectFlag each time it is used.
 */
package com.project.courses.activitys;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.vodplayerview.utils.Common;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.bean.PercnetBean;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.Fragment.CourseCommentFragment;
import com.project.courses.Fragment.CourseFileFragment;
import com.project.courses.Fragment.CourseDescriptionFragment;
import com.project.courses.Fragment.CourseLiveDetailsFragment;
import com.project.courses.R;
import com.project.courses.bean.CourseDetailsBean;
import com.project.courses.bean.LiveDetailsBean;

import app.course.detail.presenter.LiveCourseDetailsPresenter;
import app.courses.callback2.LiveDetailsCollectCallback;
import app.courses.callback2.LiveDetailsFileOperateCallback;
import app.courses.callback2.LiveDetailsPageChangeListener;
import app.courses.callback2.LiveDetailsPraiseCallback;
import app.user.AppPreferences;
import courses.view.contract.LiveCourseDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 直播课程详情: course header, praise, collect and join; tabs 介绍 / 目录 (live sessions, which
 * open the live room) / 评论.
 */
@Route(path = "/courses/activitys/LiveDetailsActivity")
public class LiveDetailsActivity extends BaseActivity implements LiveCourseDetailView {
    public ViewPager viewPager;
    public ImageView iv_conver_view;
    public TextView tv_name;
    public TextView tvTeacherName;
    public TextView tv_fenshu;
    public TextView tv_people;
    public TextView tv_biaoqian;
    public ImageView iv_prise;
    public TextView tv_prise_count;
    public TextView circle_button;
    public LinearLayout ll_teacher;
    public TextView toobar_title;
    public ImageView toobar_small_more;
    public ImageView toobar_back;
    public XTabLayout tab_high;
    public NoHorizontalScrollerViewPager vpEmotionviewLayout;
    public LinearLayout llEmotionLayout;
    public Button barBtnSend;
    public ImageView emotionButton;
    public ClearEditText barEditText;
    public LinearLayout ll_input;
    public ImageView iv_niming;
    public LinearLayout ll_content_view;
    public LinearLayout ll_emotion;

    public int courseId;
    public LiveCourseDetailsPresenter<LiveDetailsActivity> presenter;
    public LiveDetailsBean detailsBean;
    //是否加入课程 1已加入, 评论输入框只对已加入的用户显示
    public int emotionFlag = 0;
    public int praiseCount = 0;
    /**
     * Flipped on tap before the request is sent, so it reflects the requested state rather than a
     * confirmed one.
     */
    public boolean isPraised = false;
    /**
     * Collect state from the reply, 1 meaning collected; the popup reads it each time it is shown
     * or tapped.
     */
    public int collectFlag = 0;
    /**
     * One title per tab fragment, in the order initTabs adds them; index 3 is 评论.
     */
    public String[] titles = {"介绍", "目录", "积件", "评论"};
    public CourseLiveDetailsFragment liveFragment;
    public CourseCommentFragment commentFragment;
    public CourseFileFragment fileFragment;

    /**
     * Each of these static accessors reads or stores one field; the setters return the value they
     * stored.
     */
    public static int getEmotionFlag(LiveDetailsActivity activity) {
        return activity.emotionFlag;
    }

    public static int getPraiseCount(LiveDetailsActivity activity) {
        return activity.praiseCount;
    }

    public static int setPraiseCount(LiveDetailsActivity activity, int praiseCount) {
        activity.praiseCount = praiseCount;
        return praiseCount;
    }

    public static int updateCollectFlag(LiveDetailsActivity activity, int collectFlag) {
        activity.collectFlag = collectFlag;
        return collectFlag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_live_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // It is 0 when the courseId extra is absent.
        courseId = getIntent().getIntExtra("courseId", 0);
        presenter = new LiveCourseDetailsPresenter<>(this);
        //阿里云下载密钥
        Common.getInstance(this).copyAssetsToSD("encrypt", "h3c")
                .setFileOperateCallback(new LiveDetailsFileOperateCallback(this));
    }

    @Override
    public void initData() {
        presenter.loadLiveDetails(String.valueOf(courseId), AppPreferences.getUserId());
    }

    @Override
    public void initListeners() {
        //评论输入框: 评论页(第4页)且已加入课程
        viewPager.addOnPageChangeListener(new LiveDetailsPageChangeListener(this));
    }

    /**
     * Runs once, after details arrive, and passes the join flag as it stands at that moment; later
     * joins reach the fragments through setJoinStatus.
     */
    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CourseDescriptionFragment.newInstance(detailsBean.getCourseDesc()));
        List<PercnetBean> percents = LitePal.findAll(PercnetBean.class);
        liveFragment = new CourseLiveDetailsFragment(courseId, detailsBean.getCourseName(), percents, detailsBean, "", emotionFlag);
        fragments.add(liveFragment);
        //积件: the course's lecturer opens the lecturer screens (userType 1)
        int userType = String.valueOf(detailsBean.getSpeakerId()).equals(AppPreferences.getLecturerId()) ? 1 : 2;
        // The owner id is already a string here, unlike on the recorded-course page.
        fileFragment = new CourseFileFragment(courseId, detailsBean.getSpeakerId(), userType, detailsBean.getUserid(), emotionFlag);
        fragments.add(fileFragment);
        // The first and last arguments are 2 here, where the recorded-course page passes 1.
        commentFragment = new CourseCommentFragment(2, courseId, barEditText, barBtnSend, iv_niming, detailsBean.getUserid(), 2);
        fragments.add(commentFragment);
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tab_high.setupWithViewPager(viewPager);
        // A limit of 3 for four pages keeps every page alive, so the fragment fields stay usable
        // while off screen.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_prise) {
            // The local flag flips before the request, and the requested value (1 to praise, 0 to
            // undo) goes to the callback with its icon.
            if (isPraised) {
                isPraised = false;
                updatePraise(0, R.mipmap.icon_unprise);
            } else {
                isPraised = true;
                updatePraise(1, R.mipmap.icon_prise);
            }
        } else if (id == R.id.circle_button) {
            //加入学习: the presenter hands its first two values to the model as userId, courseId
            presenter.buyCourse(AppPreferences.getUserId(), String.valueOf(courseId), "1", "join");
        } else if (id == R.id.ll_teacher) {
            if (detailsBean != null) {
                // The owner id is parsed from its string form and is 0 when absent.
                int userId = detailsBean.getUserid() != null ? Integer.parseInt(detailsBean.getUserid()) : 0;
                ClassCommentUtils.navigateToPersonPage(detailsBean.getSpeakerType(), userId, "1", detailsBean.getSpeakerId());
            }
        } else if (id == R.id.iv_conver_view) {
            //封面: 打开目录
            viewPager.setCurrentItem(1);
        } else if (id == R.id.toobar_small_more) {
            TextPopUpWindow(this, toobar_small_more);
        } else if (id == R.id.toobar_back) {
            finish();
        }
    }

    @Override
    public void showCourseDetailsList(CourseDetailsBean courseDetailsBean) {
    }

    @Override
    public void showBuyCourse() {
        // Join state is raised locally and pushed to the 目录 and 积件 fragments if they exist; the
        // comment input shows at once only when the 评论 page, index 3, is current.
        emotionFlag = 1;
        circle_button.setVisibility(View.GONE);
        ToastUtils.showText("加入成功");
        if (liveFragment != null) {
            liveFragment.setJoinStatus(1);
        }
        if (fileFragment != null) {
            fileFragment.setJoinStatus(1);
        }
        if (viewPager.getCurrentItem() == 3) {
            ll_emotion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLiveCourseDetail(LiveDetailsBean bean) {
        // A null reply leaves the page as it was.
        if (bean == null) {
            return;
        }
        detailsBean = bean;
        tv_name.setText(bean.getCourseName());
        toobar_title.setText(bean.getCourseName());
        GlideUtils.getInstance().loadBitmap(this, bean.getCourseImg(), iv_conver_view);
        if (bean.getSpeakerName() != null) {
            tvTeacherName.setText(bean.getSpeakerName());
        }
        if (bean.getLabelName() != null) {
            // Labels arrive as one comma-separated string, so A,B shows as A | B; without it, the
            // label text is unchanged.
            tv_biaoqian.setText(bean.getLabelName().replace(",", " | "));
        }
        // A score of 3 shows as 3.0学分.
        tv_fenshu.setText(bean.getCourseScore() + ".0学分");
        tv_people.setText(bean.getClickCount() + "人学习");
        praiseCount = bean.getPraiseCnt();
        tv_prise_count.setText(praiseCount + "");
        isPraised = bean.isPraise() == 1;
        iv_prise.setImageResource(isPraised ? R.mipmap.icon_prise : R.mipmap.icon_unprise);
        // Collect and join flags come from the reply; a join flag of 1 hides the join button.
        collectFlag = bean.isCollect();
        emotionFlag = bean.isHave();
        circle_button.setVisibility(emotionFlag == 1 ? View.GONE : View.VISIBLE);
        // Tabs are built on the first reply only; later replies refresh just the header.
        if (liveFragment == null) {
            initTabs();
        }
    }

    private void updatePraise(int isPraise, int iconRes) {
        // The body is a JSON object of three string values (userId, courseId, ispraise); the UI
        // change is left to the callback.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("courseId", String.valueOf(courseId));
        params.put("ispraise", String.valueOf(isPraise));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateKcUserPraiseCourseIspraise, this,
                new JSONObject(params).toString(), new LiveDetailsPraiseCallback(this, iconRes, isPraise));
    }

    private void updateCollect(int isCollect, int iconRes, ImageView imageView, TextView textView, String text, int colorRes) {
        // Same request shape as praise, with iscollect; the popup's views, icon, text and colour
        // go to the callback along with the requested flag.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("courseId", String.valueOf(courseId));
        params.put("iscollect", String.valueOf(isCollect));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateKcUserCollectCourseIscollect, this,
                new JSONObject(params).toString(), new LiveDetailsCollectCallback(this, imageView, iconRes, textView, colorRes, text, isCollect));
    }

    /**
     * 收藏弹窗
     */
    public void TextPopUpWindow(Context context, View view) {
        // The lambda reads collectFlag at each call, so the popup reflects the latest value rather
        // than one captured here.
        CollectPopup.show(context, view, () -> collectFlag, this::updateCollect);
    }
}
