/*
 * Routes the refresh layout's two callbacks to paging in TeacherMapFragment. a resets the page to
 * 1 and reloads the video list. b advances the page through incrementPage and requests the page it
 * returns.
 */
package app.mine.student.fragment.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.student.fragment.TeacherMapFragment;

public class TeacherMapRefreshListener extends RefreshListenerAdapter {
    public final TeacherMapFragment fragment;

    public TeacherMapRefreshListener(TeacherMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TwinklingRefreshLayout refreshLayout) {
        TeacherMapFragment.setPage(this.fragment, 1);
        TeacherMapFragment.loadVideoList(this.fragment);
    }

    @Override
    public void b(TwinklingRefreshLayout refreshLayout) {
        TeacherMapFragment.requestPage(this.fragment, TeacherMapFragment.incrementPage(this.fragment));
    }
}
