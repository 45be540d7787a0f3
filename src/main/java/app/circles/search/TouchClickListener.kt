/*
 * Fires the layout's click when the finger lifts; returning false leaves the touched view to
 * handle the event too.
 */
package app.circles.search

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

class TouchClickListener(val layout: LinearLayout): View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            layout.performClick()
        }
        return false
    }
}
