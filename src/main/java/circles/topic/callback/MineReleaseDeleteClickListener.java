/*
 * Confirm action of the delete popup. It looks up the item at the adapter position captured when
 * the delete icon was tapped and asks the fragment to delete it by id.
 */
package circles.topic.callback;

import android.view.View;

import com.project.circles.bean.CircleDataBean;
import com.project.circles.fragment.MineReleaseFragment;

/**确认后删除所选动态*/
public class MineReleaseDeleteClickListener implements View.OnClickListener {

    public final MineReleaseItemChildClickListener listener;
    public final int position;

    public MineReleaseDeleteClickListener(MineReleaseItemChildClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter position minus 2 gives the list index, so position 5 reads item 3; a
        // position below 2 would give a negative, out-of-range index.
        MineReleaseFragment.deleteDynamic(listener.fragment, ((CircleDataBean) MineReleaseFragment.getDynamicList(listener.fragment).get(position - 2)).getId());
    }
}
