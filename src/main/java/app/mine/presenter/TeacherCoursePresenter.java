/*
 * Loads a teacher's course list for a TeacherCourseView, passing userId, teacherId, page, pageSize
 * and odr straight to the model with a new listener per call. Results come back through the weakly
 * held view.
 */
package app.mine.presenter;

import app.mine.mvp.view.TeacherCourseView;
import com.project.mine.model.TeacherVideoModel;
import com.project.mine.model.impl.ITeacherVideoModelImpl;

import java.lang.ref.WeakReference;

public class TeacherCoursePresenter <T extends TeacherCourseView> {
    public WeakReference<T> view;
    public TeacherVideoModel model = new ITeacherVideoModelImpl();

    public TeacherCoursePresenter(T view) {
        this.view = new WeakReference<>(view);
    }

    //老师课程列表
    public void loadTeacherCourseList(String userId, String teacherId, int page, int pageSize, int odr) {
        // A view that has already been collected stops the request before any listener is made.
        if(view.get()==null) return;
        if(model!=null){
            model.loadTeacherCourseListData(new TeacherCourseListener(this),userId,teacherId,page,pageSize,odr);
        }
    }

    //更多
    public void loadMoreTeacherCourseList(String userId, String teacherId, int page,int pageSize, int odr){
        // Pairs the call with TeacherMoreCourseListener, whose success path calls the same
        // showCourseList as the first-page listener.
        if(view.get()==null) return;
        if(model!=null){
            model.loadMoreTeacherCourseListData(new TeacherMoreCourseListener(this),userId,teacherId,page,pageSize,odr);
        }
    }
}
