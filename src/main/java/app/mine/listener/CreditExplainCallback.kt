/*
 * Loads the credit explanation items into activity.beans and, when data arrives, builds a new
 * adapter and binds it to the rv_credit_explain list.
 */
package app.mine.listener

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.mine.R
import com.project.mine.activity.CreditExplatinActivity
import com.project.mine.adapter.CreditExplatinAdapter
import com.project.mine.bean.MineBean

class CreditExplainCallback(
    val activity: CreditExplatinActivity,
    context: Context
) : JsonCallback<LzyResponse<List<MineBean>>>(context) {
    override fun onSuccess(response: Response<LzyResponse<List<MineBean>>>) {
        // refreshUI(true) runs before the null check, so it happens even when the response carries
        // no data.
        activity.refreshUI(true)
        if ((response.body() as LzyResponse<*>).data != null) {
            // beans must be non-null here or the !! throws, and its old items are replaced, not
            // merged.
            if (activity.beans!!.size != 0) activity.beans!!.clear()
            activity.beans!!.addAll((response.body() as LzyResponse<*>).data as Collection<Nothing>)
            activity.mAdapter =
                CreditExplatinAdapter(R.layout.mine_item_credit_explatin, activity.beans)
            // A new layout manager and adapter are set on every successful load.
            activity.findViewById<RecyclerView>(R.id.rv_credit_explain).layoutManager = LinearLayoutManager(activity)
            activity.findViewById<RecyclerView>(R.id.rv_credit_explain).adapter = activity.mAdapter
            activity.findViewById<RecyclerView>(R.id.rv_credit_explain).isNestedScrollingEnabled = false
        }
    }
}
