/*
 * Opens the tapped course by its courseType and id, looking the item up in activity.covList at the
 * clicked position, so that list must match the adapter's order.
 */
package app.mine.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.project.base.utils.ClassCommentUtils
import com.project.mine.activity.MeCovSuActivity
import com.project.mine.bean.MineConversionBeanItem

class MeCovSuItemClickListener (val activity: MeCovSuActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ClassCommentUtils.openCourseByType((activity.covList[position] as MineConversionBeanItem).courseType, (activity.covList[position] as MineConversionBeanItem).id)
    }
}
