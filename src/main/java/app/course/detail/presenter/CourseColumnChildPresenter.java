/*
 * Loads first and further pages of a second-level course list for its view, passing id, type,
 * paging, keyword and order straight to its own model. Each call builds a new listener bound to
 * this presenter, and that listener later delivers the list or the error through viewRef.
 */
package app.course.detail.presenter;

import com.project.courses.model.CourseColumnChildModel;
import com.project.courses.model.impl.ICourseColumnChildModelImpl;

import courses.view.contract.SecondLevelCourseView;

import java.lang.ref.WeakReference;

public class CourseColumnChildPresenter<T extends SecondLevelCourseView> {
    public WeakReference<T> viewRef;// weak reference to the view
    public CourseColumnChildModel model;
    public CourseColumnChildPresenter(T view) {
        viewRef = new WeakReference<T>(view);
        model = new ICourseColumnChildModelImpl();
    }

    public void loadErLevelSingle(String id, int type, int pageNum, int pageSize, String keyword, String order) {
        // Skips the request entirely once the view has been collected or the model is null.
        if (viewRef.get() != null) {
            if (model != null)
                model.loadErLevelSingleData(new ErLevelSingleLoadListener(this), id, type, pageNum, pageSize, keyword, order);
        }
    }

    public void loadErLevelSingleMore(String id, int type, int pageNum, int pageSize, String keyword, String order) {
        if (viewRef.get() != null) {
            if (model != null)
                model.loadErLevelSingleMoreData(new ErLevelSingleMoreLoadListener(this), id, type, pageNum, pageSize, keyword, order);
        }
    }
}
