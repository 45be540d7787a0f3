/*
 * Drives paging for VideoRequiredFragment from TwinklingRefreshLayout gestures, using the
 * fragment's page counter as shared state.
 */
package student.video.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.student.fragment.VideoRequiredFragment;

public class VideoRequiredRefreshListener extends RefreshListenerAdapter {
    public final VideoRequiredFragment fragment;

    public VideoRequiredRefreshListener(VideoRequiredFragment videoRequiredFragment) {
        this.fragment = videoRequiredFragment;
    }

    // Pull-down: start over from the first page
    @Override
    public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
        // The reset must come before the request, because VideoRequiredRefreshCallback clears the
        // list only when the page reads 1.
        VideoRequiredFragment.setPage(this.fragment, 1);
        VideoRequiredFragment.reloadCourses(this.fragment);
    }

    // Pull-up: load the next page
    @Override
    public void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout) {
        // Whatever incrementPage returns is the page that gets loaded.
        VideoRequiredFragment.loadPageOf(this.fragment, VideoRequiredFragment.incrementPage(this.fragment));
    }
}
