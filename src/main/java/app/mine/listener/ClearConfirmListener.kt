package app.mine.listener

import android.view.View
import com.project.mine.fragment.MineMsgFragment

class ClearConfirmListener (val owner: ClearClickListener) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clears only the current page, through that page's fragment; pop must already be set, or
        // the !! throws.
        (owner.activity.mFragments[owner.activity.currentPage - 1] as MineMsgFragment).clearByType(owner.activity.currentPage)
        owner.activity.pop!!.dismiss()
    }
}
