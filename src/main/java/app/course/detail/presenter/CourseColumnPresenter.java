/*
 * Drives the column screen. One request fetches the column itself, and two more fetch the first
 * and later pages of its course list. Each request gets a new listener bound to this presenter,
 * and each listener type calls a different method on the view read from viewRef.
 */
package app.course.detail.presenter;

import com.project.courses.model.CourseColumnModel;
import com.project.courses.model.impl.ICourseColumnModelImpl;

import courses.view.contract.CourseColumnView;

import java.lang.ref.WeakReference;

public class CourseColumnPresenter<T extends CourseColumnView> {
    public WeakReference<T> viewRef;// weak reference to the view
    public CourseColumnModel model;
    public CourseColumnPresenter(T view) {
        viewRef = new WeakReference<T>(view);
        model = new ICourseColumnModelImpl();
    }

    public void loadCourseColumn(String id,String classType) {
        if (viewRef.get() != null) {
            if (model != null)
                model.loadCourseColumnData(new CourseColumnLoadListener(this), id, classType);
        }
    }

    /**
     * The parameter order here is type then id, unlike the child presenter's id then type, and the
     * values are passed through as given.
     */
    public void loadErLevelSingle(int type, String id, int pageNum, int pageSize) {
        if (viewRef.get() != null) {
            if (model != null)
                model.loadErLevelSingleData(new ColumnErLevelSingleLoadListener(this), type, id, pageNum, pageSize);
        }
    }

    public void loadErLevelSingleMore(int type, String id, int pageNum, int pageSize) {
        if (viewRef.get() != null) {
            if (model != null)
                model.loadErLevelSingleMoreData(new ColumnErLevelSingleMoreLoadListener(this), type, id, pageNum, pageSize);
        }
    }
}
