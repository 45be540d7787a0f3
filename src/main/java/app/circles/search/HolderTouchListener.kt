/*
 * Forwards each touch to the holder's item view and returns whether that view consumed it.
 */
package app.circles.search

import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

class HolderTouchListener(val holder: BaseViewHolder): View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return holder.itemView.onTouchEvent(event)
    }
}
