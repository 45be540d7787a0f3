/*
 * Wraps ContentPage.doUpdateVisibility for one page as a Runnable, so the refresh can be queued
 * and run later.
 */
package app.base.ui.widgets;

import com.project.base.widgets.ContentPage;

/** 在主线程刷新内容页的显示状态 */
public class UpdateViewRunnable implements Runnable {
    public final ContentPage page;

    public UpdateViewRunnable(ContentPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        ContentPage.doUpdateVisibility(page);
    }
}
