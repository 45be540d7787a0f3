/*
 * Lets the user pick one department of a given company from a tree. The company id arrives in the
 * companyId intent extra, and the department list is requested in initData. The response goes to
 * DepartmentListCallback, which gets this activity and can reach nodeList and the adapter through
 * initDeptNodes and the static accessors. NodeTreeAdapter draws nodeList, and the choice returns
 * as the id and name extras that EmployeesActivity reads in onActivityResult.
 */
package com.project.mine.activity;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.widgets.expendlist.Dept;
import com.project.base.widgets.expendlist.Node;
import com.project.mine.R;
import com.project.mine.adapter.NodeTreeAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.mine.listener.DepartmentListCallback;

/**
 * 选择部门: the company's departments as a tree; a row with sub-departments opens and closes, a
 * department's name picks it and goes back with its id and name.
 */
public class DeparmentActivity extends BaseActivity {
    public RecyclerView recycler;
    public LinearLayout empty_view;
    public List<Dept> deptList = new ArrayList<>();
    /**
     * initViews passes this instance to the adapter, and initDeptNodes refills it in place rather
     * than replacing it.
     */
    public LinkedList<Node> nodeList = new LinkedList<>();
    public NodeTreeAdapter nodeAdapter;

    // 供回调类访问的方法
    public static LinkedList<Node> getNodeList(DeparmentActivity activity) {
        return activity.nodeList;
    }

    public static NodeTreeAdapter getNodeAdapter(DeparmentActivity activity) {
        return activity.nodeAdapter;
    }

    /** Puts the departments in the node list as flat rows, ready to be sorted into trees. */
    public void initDeptNodes(List<Dept> depts) {
        // Clearing first means a second response replaces the rows instead of adding duplicates.
        nodeList.clear();
        nodeList.addAll(depts);
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_deparment;
    }

    @Override
    public void initViews() {
        setTitle("选择部门");
        recycler = findViewById(R.id.recycler);
        empty_view = findViewById(R.id.empty_view);
        // initListeners dereferences nodeAdapter, so initViews must have run first.
        nodeAdapter = new NodeTreeAdapter(R.layout.item_expandable_lv0, nodeList, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(nodeAdapter);
    }

    @Override
    public void initData() {
        OkGo.<String>get(UrlPaths.getDepartmentList).tag(this)
                .params("companyid", String.valueOf(getIntent().getIntExtra("companyId", 0)))
                .execute(new DepartmentListCallback(this, this));
    }

    @Override
    public void initListeners() {
        nodeAdapter.setOnTextItemListener((textView, dept) -> {
            // EmployeesActivity reads back exactly these keys, id and name.
            setResult(RESULT_OK, new Intent().putExtra("id", dept.getId()).putExtra("name", dept.getName()));
            finish();
        });
    }
}
