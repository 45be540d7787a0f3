/*
 * Opens the course for the tapped row. It takes the courseType and id from the activity's records
 * list by position, not from the adapter argument.
 */
package app.mine.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.ClassCommentUtils
import com.project.mine.activity.CovRecordActivity

class CovRecordItemClickListener(
    private val activity: CovRecordActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, position: Int) {
        ClassCommentUtils.openCourseByType(
            activity.records[position].courseType,
            activity.records[position].id
        )
    }
}
