/*
 * Presenter for live course details. It creates its own model and starts a request only while the
 * view is still reachable and a model exists. Course and live detail results come back through
 * listener objects that receive this presenter. Purchase completion is handled inline and ends in
 * the view's showBuyCourse.
 */
package app.course.detail.presenter;

import com.project.courses.model.CourseLiveModel;
import com.project.courses.model.impl.ICourseLiveDetailsModelImpl;

import java.lang.ref.WeakReference;

import courses.view.contract.LiveCourseDetailView;

/**
 * Holds the view only weakly so a pending model request does not keep it reachable.
 */
public class LiveCourseDetailsPresenter<T extends LiveCourseDetailView> {

    public WeakReference<T> viewRef;

    /**
     * Always set in the constructor. The field is public and not final, so the null checks below
     * also cover it being replaced later.
     */
    public CourseLiveModel model ;

    public LiveCourseDetailsPresenter(T view) {
        model = new ICourseLiveDetailsModelImpl();
        viewRef = new WeakReference<T>(view);
    }

    /**
     * Call the corresponding method to bind model and view
     *
     * @param courseId   Course id
     * @param coursetype Course type
     */
    public void loadCourseDetails(String courseId, String coursetype) {
        // When the view has already been collected, no request is made and nothing is reported
        // back.
        if (viewRef.get() != null && model != null) {
            // A new listener is created per request, and each one points back at this presenter.
            model.loadCourseDetailsData(new CourseDetailsListener(this), courseId, coursetype);
        }
    }

    public void loadLiveDetails(String coursec_id, String course_id) {
        // Same guard as loadCourseDetails: a collected view means the live details request is
        // skipped silently.
        if (viewRef.get() != null && model != null) {
            model.loadCourseLiveDetailsData(new LiveDetailsListener(this), coursec_id, course_id);
        }
    }

    public void buyCourse(String course_id, String user_id, String teacher, String org_id) {
        if (viewRef.get() != null && model != null) {
            // The lambda reads viewRef again when the purchase completes.
            model.loadBuyCourse(() -> {
                // The view may have been collected between the request and its completion, and
                // then the purchase result is dropped with no message.
                T view = viewRef.get();
                if (view != null) {
                    view.showBuyCourse();
                }
            }, course_id, user_id, teacher, org_id);
        }
    }
}
