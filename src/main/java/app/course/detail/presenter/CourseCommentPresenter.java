/*
 * Handles comments on a course: loading the first page, loading further pages, and posting a new
 * comment with content, coach details and a grade. Each call first checks that the view is still
 * alive, then passes its model a new listener bound to this presenter.
 */
package app.course.detail.presenter;

import com.project.courses.model.CourseCommentModel;
import com.project.courses.model.impl.ICourseCommentModelImpl;

import courses.view.contract.CourseNewsView;

import java.lang.ref.WeakReference;

public class CourseCommentPresenter<T extends CourseNewsView> {
    public WeakReference<T> viewRef;// weak reference to the view
    public CourseCommentModel model;

    public CourseCommentPresenter(T view) {
        viewRef = new WeakReference<T>(view);
        model = new ICourseCommentModelImpl();
    }
    public void loadCourseComment(String id,int pageNum,int pageSize){
        if (viewRef.get() != null) {
            if (model != null)
                model.loadCourseCommentData(new CourseCommentLoadListener(this), id,pageNum,pageSize);
        }
    }
    public void loadMoreComment(String id,int pageNum,int pageSize){
        if (viewRef.get() != null) {
            if (model != null)
                model.loadMoreCommentData(new MoreCommentLoadListener(this), id,pageNum,pageSize);
        }
    }
    /**
     * Success carries no data back, and its listener only hides the loading indicator.
     */
    public void addCourseComment(String content,String coachId,String coachName,int grade){
        if (viewRef.get() != null) {
            if (model != null)
                model.loadCourseAddCommentData(new CourseAddCommentLoadListener(this), content,coachId,coachName,grade);
        }
    }
}
