/*
 * Starts paged loads of courses and teachers for the all-courses view. The presenter creates its
 * own model and builds a fresh listener for each request that points back at this presenter. Each
 * listener later reads viewRef to hand results to the view. First-page and more-page requests
 * therefore reach different view methods through different listener types.
 */
package app.course.detail.presenter;

import com.project.courses.model.CourseAllModel;
import com.project.courses.model.impl.ICourseAllModelImpl;

import courses.view.contract.CourseAllView;

import java.lang.ref.WeakReference;

public class CourseAllPresenter<T extends CourseAllView> {
    public WeakReference<T> viewRef;// weak reference to the view
    public CourseAllModel model;
    public CourseAllPresenter(T view) {
        viewRef = new WeakReference<T>(view);
        model = new ICourseAllModelImpl();
    }

    public void loadCourseAllList(int classType, int pageNum, int pageSize, String keyWords,String orderType) {
        // The request is silently dropped when the view is gone or the model is null, and the
        // caller gets no error.
        if (viewRef.get() != null) {
            if (model != null)
                model.loadCourseAllListData(new CourseAllLoadListener(this), classType, pageNum,pageSize,keyWords,orderType);
        }
    }

    public void loadCourseAllMore(int classType, int pageNum, int pageSize, String keyWords,String orderType) {
        if (viewRef.get() != null) {
            if (model != null)
                model.loadCourseAllMoreData(new CourseAllMoreLoadListener(this), classType, pageNum,pageSize,keyWords,orderType);
        }
    }

    public void loadTeacherAllList(int position, int pageSize) {
        if (viewRef.get() != null) {
            if (model != null)
                model.loadTeacherAllListData(new TeacherAllLoadListener(this), position, pageSize);
        }
    }

    public void loadTeacherAllMore(int position, int pageSize) {
        if (viewRef.get() != null) {
            if (model != null)
                model.loadTeacherAllMoreData(new TeacherAllMoreLoadListener(this), position, pageSize);
        }
    }
}
