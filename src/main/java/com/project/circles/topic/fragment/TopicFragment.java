/*
 * Hosts the topic tab: two CircleTopicFragment pages in a ViewPager under a tab strip, plus three
 * text entries that start the find, followed-topics and release activities. Views are bound
 * through TopicFragment_ViewBinding, which also routes the entries' taps to onClick. initData
 * builds the pages and a handler that reloads the visible page. addListener registers
 * TopicPageChangeListener, which reaches that handler through getPageChangeHandler.
 */
package com.project.circles.topic.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseFragment;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.fragment.CircleTopicFragment;
import com.project.circles.topic.activity.CircleAttentionTopic;
import com.project.circles.topic.activity.CircleFindActivity;
import com.project.circles.topic.activity.CircleReleaseTopicActivity;

import java.util.ArrayList;
import java.util.List;

import topic.fragment.callbacks.TopicPageChangeListener;

/**
 * 圈子----话题：最热、最新两页帖子，入口有发现话题、关注的话题、发布话题
 */
public class TopicFragment extends BaseFragment {

    //最热/最新
    @BindView(R2.id.tab)
    public XTabLayout tab;
    //分页控件
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    //发现话题
    @BindView(R2.id.tv_find)
    public TextView tvFind;
    //关注的话题
    @BindView(R2.id.tv_attention_topic)
    public TextView tvAttentionTopic;
    //发布话题
    @BindView(R2.id.tv_release)
    public TextView tvRelease;

    public int type;
    public String[] tabTitles = new String[]{"最热", "最新"};
    public List<Fragment> fragments = new ArrayList<>();
    //切换页面后刷新当前页
    public PageChangeHandler pageChangeHandler;

    public interface PageChangeHandler {
        void onPageChanged();
    }

    public static TopicFragment newInstance(int type) {
        TopicFragment fragment = new TopicFragment();
        // type is set on the field, not stored in arguments, so it is lost if the system recreates
        // the fragment through its no-argument constructor.
        fragment.type = type;
        return fragment;
    }

    public static PageChangeHandler getPageChangeHandler(TopicFragment fragment) {
        return fragment.pageChangeHandler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_topic;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        //1最热 2最新
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(new CircleTopicFragment(i + 1));
        }
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getChildFragmentManager(), fragments, tabTitles));
        tab.setupWithViewPager(viewPager);
        // Two pages give a limit of 1, which keeps both pages' views alive.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        pageChangeHandler = () -> {
            CircleTopicFragment current = (CircleTopicFragment) fragments.get(viewPager.getCurrentItem());
            // A page whose view does not exist yet has no recyclerView and is skipped; otherwise
            // it restarts from page 1 with 10 rows and reloads.
            if (current.recyclerView != null) {
                current.page = 1;
                current.pageSize = 10;
                current.loadTopics();
            }
        };
    }

    @Override
    public void addListener() {
        viewPager.addOnPageChangeListener(new TopicPageChangeListener(this));
    }

    @OnClick({R2.id.tv_find, R2.id.tv_attention_topic, R2.id.tv_release})
    public void onClick(View view) {
        int id = view.getId();
        // Ids are compared against R, while the annotation uses R2, whose constants serve only as
        // annotation values in a library module.
        if (id == R.id.tv_find) {
            startActivity(new Intent(getActivity(), CircleFindActivity.class));
        } else if (id == R.id.tv_attention_topic) {
            startActivity(new Intent(getActivity(), CircleAttentionTopic.class));
        } else if (id == R.id.tv_release) {
            startActivity(new Intent(getActivity(), CircleReleaseTopicActivity.class));
        }
    }
}
