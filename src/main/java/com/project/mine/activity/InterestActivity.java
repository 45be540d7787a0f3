/*
 * Lets the user pick interest tags from a server-loaded list, up to four of them, and hands the
 * chosen ids back to the screen that opened it. initViews reads the already chosen ids from the
 * "ingList" extra. initData attaches an empty adapter to the tag cloud and then fetches every
 * label through InterestListCallback. initListener flips one tag's selected flag, keeps
 * selectedIds matched to it, and redraws the cloud. When leaving by the back button or the back
 * control, a non-empty selection is returned with result code 10 under the same "ingList" key.
 */
package com.project.mine.activity;

import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.base.BaseActivity;
import com.project.base.bean.NameIdBean;
import com.project.base.config.UrlPaths;
import com.project.base.utils.ToastUtils;
import com.project.base.view.TagCloudLayout;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.adapter.TagPersonalAdapter;

import app.mine.listener.InterestListCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterestActivity extends BaseActivity {

    @BindView(R2.id.rv_tag)
    public TagCloudLayout rvTag;
    @BindView(R2.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R2.id.ll_xingqu)
    public LinearLayout ll_xingqu;
    public List<NameIdBean> tagList = new ArrayList<>();
    public List<String> selectedIds = new ArrayList<>();
    public TagPersonalAdapter tagAdapter;

    /**
     * Holds the most recently initialised instance; initViews sets it.
     */
    public static InterestActivity instance;

    public static List<NameIdBean> getTagList(InterestActivity activity) {
        return activity.tagList;
    }

    public static TagPersonalAdapter getTagAdapter(InterestActivity activity) {
        return activity.tagAdapter;
    }

    @Override
    public void initViews() {
        instance = this;
        setTitle("兴趣爱好");
        // The caller must pass "ingList", because every later size() call on selectedIds expects a
        // list here.
        selectedIds = (List<String>) getIntent().getSerializableExtra("ingList");

        setBackClick(onClickDecoration -> {
            // With no tag selected, the back control does nothing and the screen stays open.
            if (selectedIds.size() != 0) {
                ToastUtils.showText("保存成功");
                Intent intent = new Intent();
                intent.putExtra("ingList", (Serializable) selectedIds);
                setResult(10, intent);
                finish();
            }
        });

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        tagAdapter = new TagPersonalAdapter(this, tagList);
        rvTag.setAdapter(tagAdapter);
        // tagList is still empty at this point; getUserLabels starts the request that fills it.
        tagAdapter.updateData(tagList);
        getUserLabels();
    }


    @Override
    public boolean isContentPageEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_interest;
    }


    private void getUserLabels() {
        ((GetRequest) OkGo.get(UrlPaths.getAllUserLabel).tag(this))
                .execute(new InterestListCallback(this, this));

    }


    /**
     * position indexes tagList, and selected is the tag's state before the tap, so true means
     * remove and false means add.
     */
    public void initListener(int position, boolean selected) {

        if (selected) {
            // 删除
            tagList.get(position).setSelect(false);
            for (int i = 0; i < tagList.size(); i++) {


                if (selectedIds.size() != 0) {

                    for (int j = 0; j < selectedIds.size(); j++) {
                        // Ids are compared as strings because selectedIds holds String.valueOf of
                        // each tag's numeric id.
                        if (String.valueOf(tagList.get(position).getId()).equals(selectedIds.get(j))) {
                            selectedIds.remove(j);
                        }
                    }
                }
            }

        } else {
            // Caps the selection at four: with 3 ids the fourth is added, and with 4 the add is
            // refused and a toast is shown.
            if (selectedIds.size() > 3) {
                ToastUtils.showText("最多选择四个标签~");
            } else {
                // 添加
                tagList.get(position).setSelect(true);
                selectedIds.add(String.valueOf(tagList.get(position).getId()));
            }
        }

        // Redraws after either branch, including a refused add, so the cloud always mirrors
        // tagList.
        tagAdapter.updateData(tagList);

    }

    @Override
    public void onBackPressed() {
        // An empty selection skips returning a result and falls through to the default back
        // handling only.
        if (selectedIds.size() != 0) {
            ToastUtils.showText("保存成功");
            Intent intent = new Intent();
            intent.putExtra("ingList", (Serializable) selectedIds);
            setResult(10, intent);
            finish();

        }
        super.onBackPressed();
    }
}
