/*
 * After a successful delete request, dismisses the confirm popup, shows a success toast, resets
 * paging to 1 and reloads the fragment's list, so the list is rebuilt from its first page without
 * the deleted item.
 */
package circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.fragment.MineReleaseFragment;

/**删除成功后关闭弹窗并重新加载*/
public class MineReleaseDeleteCallback extends JsonCallback<LzyResponse<Object>> {

    public final MineReleaseFragment fragment;

    public MineReleaseDeleteCallback(MineReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        fragment.deletePopup.dismiss();
        ToastUtils.showText("删除成功");
        // The page is reset before loadData is called, so the reload starts again from page 1.
        MineReleaseFragment.setPage(fragment, 1);
        MineReleaseFragment.loadData(fragment);
    }
}
