/*
 * Shows one of three lists of another user's posts, picked by the type argument, in an
 * IRecyclerView that fires refresh and load-more events. Each load sends the current user, the
 * viewed user, the page and the page size. The answer goes to a callback class chosen by type and
 * by whether the page is appended. Those callbacks reach the fragment's page, lists and adapters
 * through the static getters, and the adapters are built on these same list objects.
 */
package com.project.mine.student.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.project.base.base.BaseFragment;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.mine.R;
import com.project.mine.bean.MineBean;
import com.project.mine.bean.MinePersonalDyBean;
import com.project.mine.student.adapter.MinePersonalTopicAdapter;
import com.project.mine.student.adapter.PersonalBeanAdapter;
import com.project.mine.student.adapter.PersonalCircleDynamicAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mine.student.fragment.callback.StudentPersonalTopicLoadCallback;
import app.mine.student.fragment.callback.StudentPersonalTopicMoreCallback;
import app.mine.student.fragment.callback.StudentPersonalDyLoadCallback;
import app.mine.student.fragment.callback.StudentPersonalDyMoreCallback;
import app.mine.student.fragment.callback.StudentPersonalMoreClickListener;
import app.mine.student.fragment.callback.StudentPersonalEventLoadCallback;
import app.mine.student.fragment.callback.StudentPersonalEventMoreCallback;
import app.user.AppPreferences;

/**
 * 个人主页的动态(1)、话题(2)、活动(3): one list of the viewed user's posts, paged, with pull to
 * refresh; a dynamic's more button reports it.
 */
public class StudentPersonalFragment extends BaseFragment {
    public IRecyclerView recyclerView;
    public PersonalCircleDynamicAdapter dyAdapter;
    public PersonalBeanAdapter topicAdapter;
    public PersonalBeanAdapter eventAdapter;
    /**
     * All three lists exist from construction, though only the one matching type is handed to an
     * adapter.
     */
    public List<MinePersonalDyBean> dyList = new ArrayList<>();
    public List<MineBean> topicList = new ArrayList<>();
    public List<MineBean> eventList = new ArrayList<>();
    /**
     * 1 selects dynamics, 2 selects topics, and any other value selects events.
     */
    public int type;
    public String userId;
    /**
     * Pages start at 1. Refresh resets the page to 1, and load more adds 1 before requesting.
     */
    public int page = 1;

    // 供回调类访问的方法
    public static int getPage(StudentPersonalFragment fragment) {
        return fragment.page;
    }

    public static List<MinePersonalDyBean> getDyList(StudentPersonalFragment fragment) {
        return fragment.dyList;
    }

    public static List<MineBean> getTopicList(StudentPersonalFragment fragment) {
        return fragment.topicList;
    }

    public static PersonalBeanAdapter getTopicAdapter(StudentPersonalFragment fragment) {
        return fragment.topicAdapter;
    }

    public static List<MineBean> getEventList(StudentPersonalFragment fragment) {
        return fragment.eventList;
    }

    public static PersonalBeanAdapter getEventAdapter(StudentPersonalFragment fragment) {
        return fragment.eventAdapter;
    }

    /**
     * The type and user id travel in the arguments bundle, which Android keeps when it recreates
     * the fragment, and initView reads them back.
     */
    public static Fragment newInstance(int type, String userId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("userId", userId);
        Fragment fragment = new StudentPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_student_personal;
    }

    @Override
    public void initView(View view) {
        // Without arguments, type stays 0 and userId stays null, so the fragment falls through to
        // the event list.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            userId = getArguments().getString("userId");
        }
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void initData() {
        // Relies on type already being read by initView. Each branch builds one adapter and leaves
        // the other two adapter fields null.
        if (type == 1) {
            dyAdapter = new PersonalCircleDynamicAdapter(R.layout.mine_item_personal_dynamic, dyList);
            recyclerView.setIAdapter(dyAdapter);
        } else if (type == 2) {
            topicAdapter = new MinePersonalTopicAdapter(R.layout.mine_item_personal_bean, topicList);
            recyclerView.setIAdapter(topicAdapter);
        } else {
            eventAdapter = new PersonalBeanAdapter(R.layout.mine_item_personal_bean, eventList);
            recyclerView.setIAdapter(eventAdapter);
        }
        // The first request uses the initial page 1 and the callback that replaces the list.
        loadPage(false);
    }

    @Override
    public void addListener() {
        recyclerView.setOnRefreshListener(() -> {
            // The page is reset before the request because loadPage reads the field, not an
            // argument.
            page = 1;
            loadPage(false);
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // The page is incremented first, so after pages 1 and 2 are shown the next request
            // asks for page 3. The footer is switched to loading before sending.
            page++;
            recyclerView.setLoadMoreLoading();
            loadPage(true);
        });
        // Only a dynamics list has dyAdapter, and only after initData has built it, so other types
        // get no child click listener.
        if (dyAdapter != null) {
            dyAdapter.setOnItemChildClickListener(new StudentPersonalMoreClickListener(this));
        }
    }

    /** The page in {@link #page}: page 1 replaces the list, a further page is appended. */
    private void loadPage(boolean more) {
        Map<String, String> map = new HashMap<>();
        // userid is the signed-in user and seeUserid is the user whose page is shown; num is
        // Constant.PageSize.
        map.put("userid", AppPreferences.getUserId());
        map.put("seeUserid", userId);
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(Constant.PageSize));
        if (type == 1) {
            HttpManager.getInstance().getRequest(UrlPaths.getUserDynamicList, this, map, more
                    ? new StudentPersonalDyMoreCallback(this, getActivity()) : new StudentPersonalDyLoadCallback(this, getActivity()));
        } else if (type == 2) {
            HttpManager.getInstance().getRequest(UrlPaths.getUserTopicList, this, map, more
                    ? new StudentPersonalTopicMoreCallback(this, getActivity()) : new StudentPersonalTopicLoadCallback(this, getActivity()));
        } else {
            HttpManager.getInstance().getRequest(UrlPaths.getUserEventList, this, map, more
                    ? new StudentPersonalEventMoreCallback(this, getActivity()) : new StudentPersonalEventLoadCallback(this, getActivity()));
        }
    }
}
