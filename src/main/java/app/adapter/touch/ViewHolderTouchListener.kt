/*
 * Forwards every touch event from whichever view it is attached to into one view holder's item
 * view, returning that view's consumption result.
 */
package app.adapter.touch

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder

class ViewHolderTouchListener(val viewHolder: BaseViewHolder) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The touched view v is ignored; the item view handles the event as if it had been touched
        // directly.
        return (viewHolder as RecyclerView.ViewHolder).itemView.onTouchEvent(event)
    }
}
