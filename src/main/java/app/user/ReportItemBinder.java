/*
 * Fills in and wires up the report dialog. When the dialog calls onItemClick with its view, the
 * binder finds the reason list and the cancel and confirm buttons. It fills the list with four
 * fixed reasons in a two-column grid, with the first reason selected. Cancel dismisses the dialog.
 * Confirm reads the selected reason and posts it with the stored report target ids. ReportCallback
 * then closes the dialog on success.
 */
package app.user;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.project.base.R;
import com.project.base.adapter.DialogReportAdapter;
import com.project.base.bean.NameIdBean;
import com.project.base.config.UrlPaths;

import app.ui.dialog.BaseDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 举报对话框视图绑定：填充举报原因列表，处理取消与提交。
 */
public final class ReportItemBinder implements BaseDialog2.ItemClickListener {
    /**
     * Used as the context for the grid layout and the request callback.
     */
    public final Activity activity;
    public final String type;
    public final String typeId;
    public final String commentId;
    public final String accusationUserId;

    public ReportItemBinder(Activity activity,
                            String type, String typeId, String commentId, String accusationUserId) {
        this.activity = activity;
        this.type = type;
        this.typeId = typeId;
        this.commentId = commentId;
        this.accusationUserId = accusationUserId;
    }

    @Override
    public void onItemClick(BaseDialog2 dialog, View itemView, int position) {
        RecyclerView rv_report = itemView.findViewById(R.id.rv_report);
        final TextView tv_cancel = itemView.findViewById(R.id.tv_cancel);
        final TextView tv_sure = itemView.findViewById(R.id.tv_sure);
        // A new list is built on each call, so the reasons are rebuilt every time the dialog
        // binds.
        final List<NameIdBean> data = new ArrayList<>();
        if (data.size() != 0) {
            data.clear();
        }
        // This builds exactly four entries: index 0 is selected by default, and indexes 1 to 3
        // start unselected.
        for (int i = 0; i < 4; i++) {
            NameIdBean bean = new NameIdBean();
            if (i == 0) {
                bean.setDanSelect(true);
                bean.setName("垃圾广告");
            } else {
                bean.setDanSelect(false);
                if (i == 1) {
                    bean.setName("违法违规");
                } else if (i == 2) {
                    bean.setName("涉嫌侵权");
                } else {
                    bean.setName("暴力色情");
                }
            }
            data.add(bean);
        }
        DialogReportAdapter adapter = new DialogReportAdapter(R.layout.layout_item_ad_report, data);
        // With a span count of 2, the four reasons form a 2 by 2 grid.
        rv_report.setLayoutManager(new GridLayoutManager(activity, 2));
        rv_report.setAdapter(adapter);
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        // The data list is captured, so the selection flags are read when Confirm is tapped, not
        // when it is bound.
        tv_sure.setOnClickListener(v -> {
            String content = "";
            // If several entries are selected, the last one wins. If none is selected, an empty
            // reason is sent.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isDanSelect()) {
                    content = data.get(i).getName();
                }
            }
            submitReport(dialog, content);
        });
    }

    /**
     * Builds the report parameters and posts them to the accusation endpoint.
     */
    private void submitReport(BaseDialog2 dialog, String reason) {
        HashMap<String, String> params = new HashMap<>();
        // The reporting user's id is read from UserPrefs at submit time.
        params.put("userid", UserPrefs.getUserId());
        params.put("reason", reason);
        params.put("type", type);
        params.put("typeId", typeId);
        params.put("commentId", commentId);
        params.put("accusationUserId", accusationUserId);
        // Tagging the request with this binder groups it under that tag in OkGo.
        OkGo.<Object>post(UrlPaths.insertAccusation)
                .tag(this)
                .params(params)
                .execute(new ReportCallback(this, activity, dialog));
    }
}
