/*
 * Forwards a tap on a tag row to InterestActivity's shared instance, passing the row position and
 * that row's isSelect flag as read from the adapter data at click time.
 */
package app.mine.adapter.callback

import android.view.View
import com.project.base.bean.NameIdBean
import com.project.mine.activity.InterestActivity
import com.project.mine.adapter.TagPersonalAdapter

class TagPersonalClickListener(
    private val adapter: TagPersonalAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        InterestActivity.instance.initListener(
            position,
            (adapter.data[position] as NameIdBean).isSelect
        )
    }
}
