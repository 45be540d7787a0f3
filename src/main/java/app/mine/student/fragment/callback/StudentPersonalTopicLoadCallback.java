/*
 * First-load and refresh callback for the topic list of the student personal fragment. The
 * fragment's page decides whether the shared topic list is cleared. The list then goes to the
 * topic adapter, and the fragment's recyclerView has its visibility and refreshing state set here.
 */
package app.mine.student.fragment.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.student.fragment.StudentPersonalFragment;

import java.util.List;

public class StudentPersonalTopicLoadCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    /**
     * Student Personal Fragment
     */
    public final StudentPersonalFragment fragment;

    public StudentPersonalTopicLoadCallback(StudentPersonalFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Page 1 replaces the list and later pages append to it. Null data counts as empty.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        // The page is read when the response arrives, not when the request was sent, so it must
        // not change in between. Any non-empty result shows the list again, even after an empty
        // load had hidden it.
        if (response.body().data != null && response.body().data.size() != 0) {
            //有数据
            this.fragment.recyclerView.setVisibility(View.VISIBLE);
            // Clearing only on page 1 keeps the earlier pages when a later one arrives.
            if(StudentPersonalFragment.getPage(this.fragment) == 1){
                StudentPersonalFragment.getTopicList(this.fragment).clear();
            }
            // Example: 10 topics on page 1, then 5 on page 2, leaves 15 in the list.
            StudentPersonalFragment.getTopicList(this.fragment).addAll(response.body().data);
            // The topic adapter receives the fragment's whole list after each change, not just the
            // new page.
            StudentPersonalFragment.getTopicAdapter(this.fragment).setList(StudentPersonalFragment.getTopicList(this.fragment));
        } else {
            //无数据
            if (StudentPersonalFragment.getPage(this.fragment) == 1){
                // Only an empty first page hides the list; an empty later page leaves what is
                // already shown.
                this.fragment.recyclerView.setVisibility(View.GONE);
            }
        }
        // Refreshing stops whether or not data came back.
        this.fragment.recyclerView.setRefreshing(false);
    }
}
