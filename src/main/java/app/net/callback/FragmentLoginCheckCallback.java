/*
 * Fragment version of the login check. When either isUsLogin or getMustLogout returns 0, the
 * forced-logout dialog opens on the fragment's activity with the creation time, phone model and
 * login model. Null data does nothing.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseFragment;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;

public class FragmentLoginCheckCallback extends JsonCallback<LzyResponse<NameIdBean>> {
    public final BaseFragment fragment;

    public FragmentLoginCheckCallback(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<NameIdBean>> response) {
        if (response.body().data != null) {
            NameIdBean data = response.body().data;
            if (data.isUsLogin() == 0 || data.getMustLogout() == 0) {
                // The dialog goes to the activity hosting the fragment, not to the fragment
                // itself.
                AppUtil.showForceLogoutDialog(data.getCreateTime(), data.getPhoneModel(), data.getLoginModel(), fragment.getActivity());
            }
        }
    }
}
