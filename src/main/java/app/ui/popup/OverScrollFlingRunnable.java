/*
 * Steps an OverScrollView's scroller once per frame: it advances the scroller, moves the view to
 * the new vertical position, and reposts itself until the scroller reports it is finished.
 */
package app.ui.popup;

import com.project.base.view.OverScrollView;

public class OverScrollFlingRunnable implements Runnable{

    public final OverScrollView scrollView;

    public OverScrollFlingRunnable(OverScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // computeScrollOffset must run before getCurrY, otherwise the view would be moved to the
        // previous frame's position.
        OverScrollView.getScroller(scrollView).computeScrollOffset();
        scrollView.scrollTo(0, OverScrollView.getScroller(scrollView).getCurrY());
        // Posting instead of looping lets each step wait for the next frame; the chain stops once
        // isFinished returns true.
        if (!OverScrollView.getScroller(scrollView).isFinished()) {
            scrollView.post(this);
        }
    }
}
