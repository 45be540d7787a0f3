/*
 * Opens a detail screen for a tapped item in the release list, reading the item from the
 * fragment's topic list at the adapter position minus 2. Items with audit state 1 open
 * CircleTopicDetailsActivity with their id and name. Any other state opens
 * MineTopicDetailsActivity, which also receives the state.
 */
package circles.topic.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.circles.bean.CircleDataBean;
import com.project.circles.fragment.MineReleaseFragment;
import com.project.circles.mine.MineTopicDetailsActivity;
import com.project.circles.topic.activity.CircleTopicDetailsActivity;

public class MineReleaseItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MineReleaseFragment fragment;

    public MineReleaseItemClickListener(MineReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter position 4 reads list item 2, the same minus-2 offset the delete listener uses.
        if (((CircleDataBean) MineReleaseFragment.getTopicList(this.fragment).get(position - 2)).getAuditState() == 1) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), CircleTopicDetailsActivity.class)
                    .putExtra("id", ((CircleDataBean) MineReleaseFragment.getTopicList(this.fragment).get(position - 2)).getId())
                    .putExtra("name", ((CircleDataBean) MineReleaseFragment.getTopicList(this.fragment).get(position - 2)).getTitle())
            );
        } else {
            // Here the state extra passes the item's audit state, which is not 1, on to the detail
            // screen.
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), MineTopicDetailsActivity.class)
                    .putExtra("id", ((CircleDataBean) MineReleaseFragment.getTopicList(this.fragment).get(position - 2)).getId())
                    .putExtra("name", ((CircleDataBean) MineReleaseFragment.getTopicList(this.fragment).get(position - 2)).getTitle())
                    .putExtra("state", ((CircleDataBean) MineReleaseFragment.getTopicList(this.fragment).get(position - 2)).getAuditState())
            );
        }
    }
}
