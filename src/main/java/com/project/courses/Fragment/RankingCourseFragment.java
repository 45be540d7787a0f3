/*
 * Shows one ranking board in a TwinklingRefreshLayout: rankingType 1 lists courses, 2 lists
 * lecturers and any other value lists students, each fetched page by page. Every fetch goes
 * through request, which posts the current page, pageSize and the user's root company id as JSON.
 * The static refresh and load-more methods choose the endpoint and the callback.
 * RankingRefreshListener and the callbacks reach the lists, page and adapter through the static
 * accessors.
 */
package com.project.courses.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseFragment;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.courses.R;
import com.project.courses.R2;
import com.project.courses.adapter.RankingAdapter;
import com.project.courses.bean.StudyDataAllBean;

import app.courses.callback.RankingCourseListCallback;
import app.courses.callback.RankingCourseMoreCallback;
import app.courses.callback.RankingStudyMoreCallback;
import app.courses.callback.RankingRefreshListener;
import app.courses.callback.RankingStudyListCallback;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 排行榜: rankingType 1 课程榜 (courseList), 2 讲师榜 and 3 学员榜 (studyList), each paged.
 */
public class RankingCourseFragment extends BaseFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;

    /**
     * Defaults to 1, the course board, when no arguments were given.
     */
    public int rankingType = 1;
    public int page = 1;
    public int pageSize = Constant.PageSize;
    public List<StudyDataAllBean> courseList = new ArrayList<>();
    public List<StudyDataAllBean> studyList = new ArrayList<>();
    public RankingAdapter adapter;

    public static RankingCourseFragment newInstance(int rankingType) {
        RankingCourseFragment fragment = new RankingCourseFragment();
        Bundle args = new Bundle();
        // Stored in arguments so the value comes back if the system recreates the fragment;
        // initView reads it again.
        args.putInt("rankingType", rankingType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_ranking;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            rankingType = getArguments().getInt("rankingType", 1);
        }
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new LoadBottomView(getActivity()));
        // The adapter is tied to courseList for board 1 and to studyList for all others, so the
        // callbacks must fill the list that matches rankingType.
        adapter = new RankingAdapter(rankingType, rankingType == 1 ? courseList : studyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Reset before the first fetch, because the refresh methods send whatever value page
        // holds.
        page = 1;
        if (rankingType == 1) {
            refreshCourseRanking(this);
        } else if (rankingType == 2) {
            refreshStudyRanking(this);
        } else {
            // Any rankingType other than 1 or 2 goes to the student board.
            refreshAllRanking(this);
        }
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new RankingRefreshListener(this));
    }

    private void request(String url, com.lzy.okgo.callback.Callback<?> callback) {
        Map<String, String> params = new HashMap<>();
        // page and pageSize are read at call time. After a load-more raises page from 1 to 2, the
        // body carries page 2 with num equal to pageSize.
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(pageSize));
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        HttpManager.getInstance().postRequestUpJson(url, this, new JSONObject(params).toString(), callback);
    }

    //课程榜
    public static void refreshCourseRanking(RankingCourseFragment fragment) {
        fragment.request(UrlPaths.courseRankingList, new RankingCourseListCallback(fragment));
    }

    public static void loadMoreCourseRanking(RankingCourseFragment fragment) {
        // page is raised before the request so it asks for the next page, for example 3 after 2.
        fragment.page++;
        fragment.request(UrlPaths.courseRankingList, new RankingCourseMoreCallback(fragment));
    }

    //讲师榜
    public static void refreshStudyRanking(RankingCourseFragment fragment) {
        fragment.request(UrlPaths.lecturerRankingList, new RankingStudyListCallback(fragment));
    }

    public static void loadMoreStudyRanking(RankingCourseFragment fragment) {
        fragment.page++;
        fragment.request(UrlPaths.lecturerRankingList, new RankingStudyMoreCallback(fragment));
    }

    //学员榜
    public static void refreshAllRanking(RankingCourseFragment fragment) {
        // Uses the lecturer board's callbacks, so student rows also land in studyList.
        fragment.request(UrlPaths.studentRankingList, new RankingStudyListCallback(fragment));
    }

    public static void loadMoreAllRanking(RankingCourseFragment fragment) {
        fragment.page++;
        fragment.request(UrlPaths.studentRankingList, new RankingStudyMoreCallback(fragment));
    }

    public static RankingAdapter getAdapter(RankingCourseFragment fragment) {
        return fragment.adapter;
    }

    public static List<StudyDataAllBean> getCourseList(RankingCourseFragment fragment) {
        return fragment.courseList;
    }

    public static List<StudyDataAllBean> getStudyList(RankingCourseFragment fragment) {
        return fragment.studyList;
    }

    public static int getPage(RankingCourseFragment fragment) {
        return fragment.page;
    }

    /**
     * Returns the value it just stored, so a caller can set and read page in one step.
     */
    public static int setPage(RankingCourseFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static int getRankingType(RankingCourseFragment fragment) {
        return fragment.rankingType;
    }
}
