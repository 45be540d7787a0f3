/*
 * Completes a successful phone bind by refreshing the activity's UI, storing the returned login
 * data and showing a toast, then closing the launch, login and bind screens in that order.
 */
package app.account

import com.lzy.okgo.model.Response
import com.project.base.activity.BindCodeActivity
import com.project.base.activity.LaunchActivity
import com.project.base.activity.LoginActivity
import com.project.base.bean.LoginBean
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ClassCommentUtils
import com.project.base.utils.ToastUtils

class BindSuccessCallback (val activity: BindCodeActivity): JsonCallback<LzyResponse<LoginBean>>() {

    override fun onSuccess(response: Response<LzyResponse<LoginBean>>?) {
        activity.refreshUI(true)
        // This is null if the response or its body is null, and that null is still passed to
        // saveLoginInfo.
        val loginInfo = response?.body()?.data
        ClassCommentUtils.saveLoginInfo(loginInfo)
        ToastUtils.showFormatted("绑定成功")
        LaunchActivity.instance.finish()
        LoginActivity.instance.finish()
        this.activity.finish()
    }
}
