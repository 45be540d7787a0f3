/*
 * Handles a code redemption lookup: null data shows a toast that the course is missing, otherwise
 * it refills the activity's conversionList and passes it to MeCovSuActivity as a Serializable
 * extra.
 */
package app.mine.listener

import android.content.Context
import android.content.Intent
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils
import com.project.mine.activity.MeCovSuActivity
import com.project.mine.activity.MineConversionActivity
import com.project.mine.bean.MineConversionBeanItem
import java.io.Serializable

class MineConversionCallback(val activity: MineConversionActivity, context: Context) : JsonCallback<LzyResponse<List<MineConversionBeanItem>>>(context) {
    override fun onSuccess(response: Response<LzyResponse<List<MineConversionBeanItem>>>) {
        if (response.body().data == null) {
            ToastUtils.showFormatted("该课程已不存在!")
            return
        }
        // Each success shows only this code's courses.
        activity.conversionList.clear()
        activity.conversionList.addAll(response.body().data)
        // The cast needs conversionList to be a Serializable list type such as ArrayList, or it
        // throws ClassCastException.
        activity.startActivity(Intent(activity,MeCovSuActivity::class.java).putExtra("data", activity.conversionList as Serializable))
    }
}
