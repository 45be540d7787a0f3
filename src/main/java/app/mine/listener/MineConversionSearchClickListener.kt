/*
 * Checks the et_search field before searching: empty text shows a toast asking for the code, and
 * any other text, including only spaces, calls activity.searchCode.
 */
package app.mine.listener

import android.text.TextUtils
import android.view.View
import com.project.base.utils.ClearEditText
import com.project.base.utils.ToastUtils
import com.project.mine.R
import com.project.mine.activity.MineConversionActivity

class MineConversionSearchClickListener(val activity: MineConversionActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (TextUtils.isEmpty(
                activity.findViewById<ClearEditText>(R.id.et_search).text.toString()
            )
        ) ToastUtils.showFormatted("请输入邀请码") else activity.searchCode()
    }
}
