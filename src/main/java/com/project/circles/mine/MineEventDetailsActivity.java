/*
 * Shows one of the user's own circle events while it is under review or after it failed review,
 * with its comment list below. initViews reads the event id, review state and title from the
 * Intent, and every onResume requests the details again. Scrolling to the footer asks for the next
 * comment pages using the pre-incremented page. Network replies go to callback objects that are
 * handed this activity, and the static getters expose page, commentList and confirmDialog to code
 * holding an instance. Edit and delete are offered only when the review state is not 0.
 */
package com.project.circles.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.popup.ActionPopupWindow;
import app.user.AppPreferences;
import com.project.base.base.BaseActivity;
import com.project.base.bean.CommentsBean;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.EventCommentAdapter;
import circles.mine.callback.DeleteEventCallback;
import circles.mine.callback.EventCommentsLoadMoreCallback;
import circles.mine.callback.EventDetailsCallback;
import com.project.circles.event.activity.EventStartActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 圈子 -- 个人中心  --  审核详情
 */
public class MineEventDetailsActivity extends BaseActivity {
    @BindView(R2.id.ivimg)
    public ImageView ivTeacher;
    @BindView(R2.id.tv_nick)
    public TextView tvNick;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.tv_address)
    public TextView tvAddress;
    @BindView(R2.id.tv_pinglun_count)
    public TextView tvPinglunCount;
    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;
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
     * Both come from Intent extras and fall back to 0 when absent; state 0 means under review, and
     * any other value is shown as not passed.
     */
    public int eventId;
    public int state;
    /**
     * Last comment page requested: loadEventDetails resets it to 1 and loadComments advances it
     * before sending, so load-more requests after a resume ask for pages 2, 3 and so on.
     */
    public int page = 1;
    public int pageSize = 10;
    public EventCommentAdapter commentAdapter;
    /**
     * The adapter is built around this same list object, so the entries placed in it are the rows
     * the adapter renders.
     */
    public List<CommentsBean> commentList = new ArrayList<>();
    /**
     * Holds the popup built by the last delete tap so getConfirmDialog can reach it; it is null
     * until the first tap.
     */
    public ActionPopupWindow confirmDialog;




    /**
     * Static readers for code that holds an instance, such as the callbacks this activity passes
     * itself to; getCommentList returns a raw List.
     */
    public static int getPage(MineEventDetailsActivity mineEventDetailsActivity) {
        return mineEventDetailsActivity.page;
    }

    public static List getCommentList(MineEventDetailsActivity mineEventDetailsActivity) { return mineEventDetailsActivity.commentList; }
    public static ActionPopupWindow getConfirmDialog(MineEventDetailsActivity mineEventDetailsActivity) {return mineEventDetailsActivity.confirmDialog;}

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_mine_activity_event_details;
    }
    @Override
    public void initViews() {
        eventId = getIntent().getIntExtra("id", 0);
        state = getIntent().getIntExtra("state", 0);
        setTitle(getIntent().getStringExtra("title"));

        // State 0 hides the edit and delete row and labels the event as under review; any other
        // value shows the row and labels it as not passed.
        if (state == 0) {
            ll_edit_deleted.setVisibility(View.GONE);
            tv_state.setText("审核中");
        } else {
            tv_state.setText("未通过");
            ll_edit_deleted.setVisibility(View.VISIBLE);
        }

    }

    //删除
    private void deleteEvent() {
        Map<String, String> mapParams = new HashMap<>();
        // Every map value is a String, so the id is sent as a JSON string, for example
        // {"id":"42"}.
        mapParams.put("id", String.valueOf(eventId));
        JSONObject jsObjec = new JSONObject(mapParams);
        // This runs only from the confirmation popup's action, and DeleteEventCallback receives
        // this activity to handle the reply.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.deleteQzHdById, this, jsObjec.toString(), new DeleteEventCallback(this));

    }

    @Override
    public void onResume() {
        // Loading here rather than in initViews also refreshes the page after returning from the
        // edit screen opened in onClick.
        super.onResume();
        //加载数据
        loadEventDetails();
    }



    //请求详情
    private void loadEventDetails() {
        // This resets page to 1 before sending it, and it is the only request here that
        // carries userId. It uses the same endpoint as loadComments.
        Map<String, String> mapParams = new HashMap<>();
        page = 1;
        mapParams.put("page", String.valueOf(page));
        mapParams.put("num", String.valueOf(pageSize));
        mapParams.put("userId", AppPreferences.getUserId());
        mapParams.put("id", String.valueOf(eventId));
        JSONObject jsObjec = new JSONObject(mapParams);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.selectApiQzHdandPl, this, jsObjec.toString(), new EventDetailsCallback(this));

    }

    @Override
    public void initData() {
        commentAdapter = new EventCommentAdapter(R.layout.item_comment_news, commentList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setIAdapter(commentAdapter);
        // Turning nested scrolling off keeps the list from taking part in nested scrolling with an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    //加载评论列表
    private void loadComments() {
        Map<String, String> mapParams = new HashMap<>();
        // The pre-increment advances the page before it is sent, so right after loadEventDetails
        // the first load-more request asks for page 2.
        mapParams.put("page", String.valueOf(++page));
        mapParams.put("num", String.valueOf(pageSize));
        mapParams.put("id", String.valueOf(eventId));
        JSONObject jsObjec = new JSONObject(mapParams);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.selectApiQzHdandPl, this, jsObjec.toString(), new EventCommentsLoadMoreCallback(this));
    }
    @Override
    public void initListeners() {
        recyclerView.setOnLoadMoreListener(
                () -> {
                    FooterView footerView = (FooterView) recyclerView.getLoadMoreFooterView();
                    // When canLoadMore is false no request is sent; otherwise the footer is put
                    // into its loading state before the request goes out.
                    if (footerView.canLoadMore()) {
                        recyclerView.setLoadMoreLoading();
                        //加载评论列表
                        loadComments();
                    }
                }
        );
    }

    @OnClick({R2.id.iv_delete, R2.id.iv_edit})
    public void onClick(View view) {

        // Both icons route here, and the clicked view's id picks between editing and deleting.
        if (view.getId() == R.id.iv_edit) {
            //重新编辑

            startActivity(new Intent(this, EventStartActivity.class).putExtra("id",eventId));

        } else if (view.getId() == R.id.iv_delete) {
            //删除
            confirmDialog = new ActionPopupWindow(this, ll_parent, "\n删除活动，相关数据一并删除。\n确认删除吗？", v -> deleteEvent());
        }


    }


}
