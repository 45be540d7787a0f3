/*
 * Repaints, about once per frame, the strip where a StickyScrollViewList draws its sticky view, so
 * the sticky view tracks the current scroll position.
 */
package app.ui.popup;

import com.project.base.view.StickyScrollViewList;

public class StickyRedrawRunnable implements Runnable {

    public final StickyScrollViewList list;

    public StickyRedrawRunnable(StickyScrollViewList list) {
        this.list = list;
    }

    /**
     * Reposts itself every time it runs, so the loop continues until it is removed from the view's
     * message queue.
     */
    @Override
    public void run() {
        // draw sticky views on screen corresponding to current scroll position
        if (StickyScrollViewList.getStickyView(list) != null) {
            final int l = StickyScrollViewList.getLeftOf(list, StickyScrollViewList.getStickyView(list)); // left
            final int t = StickyScrollViewList.getTopOf(list, StickyScrollViewList.getStickyView(list)); // top
            final int r = StickyScrollViewList.getRightOf(list, StickyScrollViewList.getStickyView(list)); // right
            // The bottom is the scroll position plus the sticky view's height plus the sticky
            // offset; scrollY 400, height 80 and offset 10 give 490.
            final int b = (int) (list.getScrollY() + (StickyScrollViewList.getStickyView(list).getHeight() + StickyScrollViewList.getStickyOffset(list))); // bottom
            list.invalidate(l, t, r, b);
        }

        // A 16 millisecond delay gives about 60 repaints per second, and the repost happens even
        // when no sticky view exists.
        list.postDelayed(this, 16);
    }
}
