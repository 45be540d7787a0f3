/*
 * Puts the content page back into the loading state and refreshes its visibility, then calls the
 * reload listener if the page has one. With no listener set, only the loading view changes.
 */
package app.base.ui.widgets;

import android.view.View;

import com.project.base.widgets.ContentPage;

/** 加载失败页的重新加载: 回到加载中并通知页面重新请求 */
public class ReloadClickListener implements View.OnClickListener {
    public final ContentPage page;

    public ReloadClickListener(ContentPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        ContentPage.setState(page, ContentPage.LoadState.STATE_LOADING);
        ContentPage.doUpdateVisibility(page);
        if (ContentPage.getReloadListener(page) != null) {
            ContentPage.getReloadListener(page).reload();
        }
    }
}
