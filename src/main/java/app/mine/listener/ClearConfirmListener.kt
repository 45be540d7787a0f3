package app.mine.listener

import android.view.View

class ClearConfirmListener (val owner: ClearClickListener) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clears only the current page; pop must already be set, or the !! throws.
        owner.activity.mineMsgFragment.clearMessages(owner.activity.currentPage)
        owner.activity.pop!!.dismiss()
    }
}
