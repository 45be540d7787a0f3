/*
 * Shows one circle topic. The view model's details feed showDetails, which fills the header, the
 * image grid and two post tabs, and decides which actions the viewer sees. onResume asks for the
 * details, so every return to the screen reloads them. Follow and delete results come back through
 * LiveData observers set in initListeners, which update followStatus and the follow label or close
 * the screen. Leaving by either back path runs loadaddQzDtHtLl with the topic id.
 */
package com.project.circles.topic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.activity.BigImageActivity;
import com.project.base.adapter.CircleItemImgAdapter;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.expendtext.SpannableFoldTextView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.bean.TopDetailsBean;
import com.project.circles.model.TopicDetailsVM;
import com.project.circles.topic.fragment.CircleTopicDetailsFragment;

import app.core.base.helper.UserPrefs;
import app.ui.popup.ActionPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/circles/topic/activity/CircleTopicDetailsActivity")
public class CircleTopicDetailsActivity extends BaseActivity<TopicDetailsVM> {

    @BindView(R2.id.tv_count)
    public TextView tvCount;
    @BindView(R2.id.tv_tiezi)
    public TextView tvTiezi;
    @BindView(R2.id.tv_attention)
    public TextView tvAttention;
    @BindView(R2.id.iv_img)
    public ImageView ivImg;
    @BindView(R2.id.tv_people_name)
    public TextView tvPeopleName;
    @BindView(R2.id.tv_content)
    public SpannableFoldTextView tvContent;
    @BindView(R2.id.rv_grid_img)
    public RecyclerView rvGridImg;

    @BindView(R2.id.tab)
    public XTabLayout tab;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;

    @BindView(R2.id.iv_release)
    public ImageView iv_release;
    @BindView(R2.id.tv_my_start)
    public TextView tv_my_start;
    @BindView(R2.id.iv_edit)
    public ImageView iv_edit;
    @BindView(R2.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R2.id.ll_edit_deleted)
    public LinearLayout ll_edit_deleted;
    @BindView(R2.id.ll_parent)
    public LinearLayout ll_parent;

    /**
     * followStatus uses the server's codes: 0 means followed and -1 means not followed. With any
     * other value the follow button does nothing. pageNum and pageSize go unchanged into every
     * details load.
     */
    public int pageNum = 1, followStatus;
    /**
     * Its length fixes how many tabs and fragments initTabs builds; the titles read "hottest" and
     * "newest".
     */
    public String[] tabTitles = new String[]{"最热", "最新"};

    public TopDetailsBean data;
    public ActionPopupWindow deleteDialog;

    @Autowired(name = "id")
    public int id;
    @Autowired(name = "name")
    public String name;
    public int pageSize = 1;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_topic_details;
    }

    @Override
    public void initViews() {
        setBackClick(v -> {
            loadaddQzDtHtLl(id);
            finish();
        });

        // Reads the extra again with a default of 0, so a missing "id" sets the field to 0 rather
        // than keeping the injected value.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same call as the title back click, so both ways out report the topic id.
        loadaddQzDtHtLl(id);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

        viewModel.getLiveData().observe(this, this::showDetails);

        // Dismisses deleteDialog, which is created only by the delete click that started this
        // request.
        viewModel.getDeletedData().observe(this, event -> {
            deleteDialog.dismiss();
            ToastUtils.showText("删除话题成功");
            finish();
        });

        // The result is cast to Integer. 1 marks a completed follow and sets followStatus to 0.
        // Any other value is treated as an unfollow and sets it to -1, so the next click sends the
        // opposite request.
        viewModel.getAttentionData().observe(this, o -> {
            // 等于1是 关注成功，否则为取消关注成功
            if (((Integer) o).intValue() == 1) {
                followStatus = 0;
                ToastUtils.showText("关注成功");
                tvAttention.setText("已关注");
            } else {
                followStatus = -1;
                ToastUtils.showText("取消关注成功");
                tvAttention.setText("关注话题");
            }
        });
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @OnClick({R2.id.tv_attention, R2.id.iv_release, R2.id.iv_delete, R2.id.iv_edit})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_attention) {//关注
            // Followed (0) sends an unfollow and not followed (-1) sends a follow; the label
            // changes only when the attention observer fires.
            if (followStatus == 0) {
                viewModel.loadCancelAttention(id);
            } else if (followStatus == -1) {
                viewModel.loadAttention(id);
            }
        } else if (viewId == R.id.iv_release) {//发布
            // Opens the post screen in create mode (isEdit 0) for this topic, passing the author
            // id taken from the last loaded details.
            startActivity(new Intent(this, TopicCommentActivity.class).putExtra("topicid", id).putExtra("isEdit", 0)
                    .putExtra("userid", data.getUserId()));
        } else if (viewId == R.id.iv_delete) {//删除
            // Only the confirm callback sends the delete; the deletion observer then dismisses
            // this dialog and closes the screen.
            deleteDialog = new ActionPopupWindow(this, ll_parent, "删除话题，跟帖、评论将\n\n一并删除，确认删除吗？?", v -> {

                viewModel.loadDeleted(id);
            });

        } else if (viewId == R.id.iv_edit) {//编辑
            startActivity(new Intent(this, CircleReleaseTopicActivity.class).putExtra("id", id));

        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Loading here rather than in initData refreshes the page after returning from the edit or
        // post screens.
        viewModel.loadData(pageNum, id, pageSize, this);
    }

    private void showDetails(TopDetailsBean data) {
        if (data != null) {
            this.data = data;
            setTitle(this.data.getTitle());

            // userStatus 1 is an active account. Otherwise the author shows as deregistered with a
            // default avatar, and the follow button stays visible.
            if (this.data.getUserStatus() == 1) {
                //非匿名发布
                if (this.data.getCryptonym() == 0) {
                    // Only for a named post (cryptonym 0) is the viewer compared with the author.
                    // The stored user id is text, so the numeric author id is converted before
                    // comparing. The author sees edit and delete instead of follow.
                    if (!UserPrefs.getUserId().equals(this.data.getUserId() + "")) {//不是本人
                        tv_my_start.setText("发起");
                        tvAttention.setVisibility(View.VISIBLE);
                        ll_edit_deleted.setVisibility(View.GONE);
                    } else {
                        tv_my_start.setText("我发起的");
                        tvAttention.setVisibility(View.GONE);
                        ll_edit_deleted.setVisibility(View.VISIBLE);
                    }
                    //用户名
                    tvPeopleName.setText(this.data.getNickname());
                    if (!TextUtils.isEmpty(this.data.getHeadimg())) {
                        GlideUtils.getInstance().loadFromActivity(this, this.data.getHeadimg(), ivImg, R.color.color_f5);
                    }
                } else {//匿名发布
                    tvPeopleName.setText("匿名发布");
                    GlideUtils.getInstance().loadResourceFromActivity(this, R.drawable.icon_header_anonym, ivImg, R.color.color_f5);
                }
            } else {
                tvPeopleName.setText("已注销");
                GlideUtils.getInstance().loadResourceFromActivity(this, R.drawable.icon_unuser, ivImg, R.color.color_f5);
                tvAttention.setVisibility(View.VISIBLE);
            }

            tvCount.setText(this.data.getLlCount() + "次浏览");
            tvTiezi.setText(this.data.getPlCount() + "篇帖子");
            tvContent.setText(this.data.getDtHtDesc());

            // The server's follow state resets followStatus on each load; values other than 0 and
            // -1 leave the label as it was.
            followStatus = this.data.getFollowersStatus();
            if (followStatus == 0) {
                tvAttention.setText("已关注");
            } else if (followStatus == -1) {
                tvAttention.setText("关注话题");
            }
            if (!TextUtils.isEmpty(this.data.getDtHtPic())) {
                rvGridImg.setVisibility(View.VISIBLE);
                // Pictures arrive as one comma-separated string; e.g. "a.jpg,b.jpg" gives two
                // cells in a three-column grid. Tapping a cell opens the full-size viewer at that
                // position.
                List<String> imageList = Arrays.asList(this.data.getDtHtPic().split(","));
                CircleItemImgAdapter circleItemImgAdapter = new CircleItemImgAdapter(R.layout.item_circle_childimg, imageList);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                rvGridImg.setLayoutManager(gridLayoutManager);
                rvGridImg.setAdapter(circleItemImgAdapter);
                circleItemImgAdapter.setList(imageList);
                circleItemImgAdapter.setOnItemClickListener((adapter, view, position) -> {
                    BigImageActivity.startActivityBigImg(CircleTopicDetailsActivity.this, imageList, position);
                });
            } else {
                rvGridImg.setVisibility(View.GONE);
            }

            // Runs on every details update, so each reload builds a new adapter with fresh
            // fragments.
            initTabs();
        }

    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // Each fragment gets type i+1, so the first tab uses 1 and the second uses 2, both for
            // this topic id.
            fragmentList.add(new CircleTopicDetailsFragment(i + 1, id));
        }
        BaseTitleFragmentAdapter baseTitleFragmentAdapter = new BaseTitleFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(baseTitleFragmentAdapter);
        tab.setupWithViewPager(viewPager);

        // Keeps every tab except the current one alive; with two titles the limit is 1.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);

    }

}
