/*
 * Maps pull gestures to requests through TeacherVideoFragment's presenter. Refresh sets the page
 * to 1 and loads the teacher's course list, and load-more advances the page through a separate
 * call. Both send the teacher id as a string, the stored root company id, the page size and the
 * type.
 */
package app.mine.student.fragment.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.student.fragment.TeacherVideoFragment;

import app.user.AppPreferences;

public class TeacherVideoRefreshListener extends RefreshListenerAdapter {
    public final TeacherVideoFragment fragment;

    public TeacherVideoRefreshListener(TeacherVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        TeacherVideoFragment.setPage(this.fragment, 1);
        // getPage is read after setPage, so this request always carries page 1.
        TeacherVideoFragment.getPresenter(this.fragment).loadTeacherCourseList(String.valueOf(TeacherVideoFragment.getTeacherId(this.fragment)), AppPreferences.getRootCompanyId(), TeacherVideoFragment.getPage(this.fragment), TeacherVideoFragment.getPageSize(this.fragment), TeacherVideoFragment.getType(this.fragment));
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        TeacherVideoFragment.getPresenter(this.fragment).loadMoreTeacherCourseList(String.valueOf(TeacherVideoFragment.getTeacherId(this.fragment)), AppPreferences.getRootCompanyId(), TeacherVideoFragment.incrementPage(this.fragment), TeacherVideoFragment.getPageSize(this.fragment), TeacherVideoFragment.getType(this.fragment));
    }
}
