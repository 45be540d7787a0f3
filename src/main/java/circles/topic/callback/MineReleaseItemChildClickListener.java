/*
 * Reacts to child-view clicks in the release list. Only a tap on iv_delete creates a confirm
 * popup, which is stored on the fragment so the delete callback can dismiss it later. Its confirm
 * action runs MineReleaseDeleteClickListener with the tapped position.
 */
package circles.topic.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.circles.R;
import com.project.circles.fragment.MineReleaseFragment;

import app.ui.popup.ActionPopupWindow;

/**点击删除按钮时弹出确认框*/
public class MineReleaseItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final MineReleaseFragment fragment;

    public MineReleaseItemChildClickListener(MineReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            fragment.deletePopup = new ActionPopupWindow(fragment.getActivity(), fragment.ll_parent, "确认删除该条动态吗?", new MineReleaseDeleteClickListener(this, position));
        }
    }
}
