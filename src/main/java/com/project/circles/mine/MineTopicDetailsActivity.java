/*
 * Shows one of the user's own circle topics with its review state, plus two tabs of
 * CircleTopicDetailsFragment for that topic. initViews reads the id, state and name from the
 * Intent and shows or hides the edit and delete row. Each onResume posts a details request handled
 * by TopicDetailsCallback, which receives this activity. The tab pager is built only in
 * setupViewPager, reached here through the static reloadTabs helper, while initData and
 * initListeners do nothing. Delete goes through a confirmation popup kept in confirmDialog, and
 * edit opens CircleReleaseTopicActivity with the topic id.
 */
package com.project.circles.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import app.ui.popup.ActionPopupWindow;
import app.user.AppPreferences;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.circles.R;
import com.project.circles.R2;
import circles.mine.callback.DeleteTopicCallback;
import circles.mine.callback.TopicDetailsCallback;
import com.project.circles.topic.activity.CircleReleaseTopicActivity;
import com.project.circles.topic.fragment.CircleTopicDetailsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 圈子 -- 个人中心  -- 话题详情
 */
public class MineTopicDetailsActivity extends BaseActivity {
    @BindView(R2.id.iv_img)
    public ImageView ivImg;
    @BindView(R2.id.tv_people_name)
    public TextView tvPeopleName;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.rv_grid_img)
    public RecyclerView rvGridImg;
    @BindView(R2.id.tab)
    public XTabLayout tab;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.iv_edit)
    public ImageView iv_edit;
    @BindView(R2.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R2.id.ll_edit_deleted)
    public LinearLayout ll_edit_deleted;
    @BindView(R2.id.ll_parent)
    public LinearLayout ll_parent;
    @BindView(R2.id.tv_state)
    public TextView tv_state;

    /**
     * page and pageSize go out with each details request and are not changed in this class, so
     * every request asks for page 1 with 10 items.
     */
    public int page = 1;
    public int pageSize = 10;
    public int topicId;
    /**
     * Read from Intent extras with a default of 0; state 0 means under review.
     */
    public int state;
    public ActionPopupWindow confirmDialog;
    /**
     * Tab labels for hottest and newest; fragment numbers follow this order starting at 1.
     */
    public String[] tabTitles = {"最热", "最新"};
    /**
     * Sent as orderBy in the details request and left at 1 in this class.
     */
    public int orderBy = 1;
    public AppPreferences userManager;

    /**
     * Static entry for code holding an instance to build or rebuild the tabs; each call creates
     * new fragments and a new adapter.
     */
    public static void reloadTabs(MineTopicDetailsActivity mineTopicDetailsActivity) {
        mineTopicDetailsActivity.setupViewPager();
    }

    public static ActionPopupWindow getConfirmDialog(MineTopicDetailsActivity mineTopicDetailsActivity) {
        return mineTopicDetailsActivity.confirmDialog;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_topic_details;
    }

    @Override
    public void initViews() {
        // userManager is created here, while the details request reads the user id through the
        // static AppPreferences.getUserId.
        userManager = new AppPreferences(this);
        topicId = getIntent().getIntExtra("id", 0);
        state = getIntent().getIntExtra("state", 0);
        setTitle(getIntent().getStringExtra("name"));

        // State 0 hides edit and delete and shows under review; any other value shows them and
        // shows not passed.
        if (state == 0) {
            ll_edit_deleted.setVisibility(View.GONE);
            tv_state.setText("审核中");
        } else {
            tv_state.setText("未通过");
            ll_edit_deleted.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < tabTitles.length; i++) {
            // Each fragment gets its tab number (1 or 2) and topicId, so topicId must already be
            // read when the tabs are built.
            CircleTopicDetailsFragment fragment = new CircleTopicDetailsFragment(i + 1, topicId);
            fragments.add(fragment);
        }

        BaseTitleFragmentAdapter adapter = new BaseTitleFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
        // With two tabs the limit is 1, which keeps both fragments alive.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {

    }

    //请求详情
    private void loadTopicDetails() {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("page", String.valueOf(page));
        mapParams.put("num", String.valueOf(pageSize));//默认传10
        mapParams.put("userId", AppPreferences.getUserId());
        mapParams.put("id", String.valueOf(topicId));
        mapParams.put("orderBy", String.valueOf(orderBy));
        JSONObject jsObjec = new JSONObject(mapParams);
        // The reply goes to TopicDetailsCallback, which is constructed with this activity.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.htDetails, this, jsObjec.toString(), new TopicDetailsCallback(this));

    }

    //删除话题
    private void deleteTopic() {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("id", String.valueOf(topicId));
        JSONObject jsObjec = new JSONObject(mapParams);
        // This runs only from the popup's action, and DeleteTopicCallback receives this activity
        // to handle the reply.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.deleteHt, this, jsObjec.toString(), new DeleteTopicCallback(this));
    }


    @OnClick({R2.id.iv_delete, R2.id.iv_edit})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_delete) {
            //删除
            confirmDialog = new ActionPopupWindow(this, ll_parent, "删除话题，跟帖、评论将\n\n一并删除，确认删除吗？?", v -> deleteTopic());

        } else if (view.getId() == R.id.iv_edit) {
            //重新编辑

            startActivity(new Intent(this, CircleReleaseTopicActivity.class).putExtra("id", topicId));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the topic after returning from the edit screen.
        loadTopicDetails();
    }
}
