/*
 * Scrolls an OverScrollView back to the vertical offset equal to its content view's top padding,
 * with horizontal scroll at 0.
 */
package app.ui.popup;

import com.project.base.view.OverScrollView;

public class OverScrollResetRunnable implements Runnable {

    public final OverScrollView scrollView;

    public OverScrollResetRunnable(OverScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // With a top padding of 80 pixels the view ends at scrollY 80, whatever offset it had when
        // posted.
        scrollView.scrollTo(0, scrollView.contentView.getPaddingTop());
    }

}
