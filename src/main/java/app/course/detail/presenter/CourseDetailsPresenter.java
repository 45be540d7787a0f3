/*
 * Issues the course detail screen's requests: regular and live details, an update built from
 * course, video, parent video, vPoint and finishPaper values, video play authorization, and a
 * course purchase. Each method does nothing when the view is gone or the model is null. Otherwise
 * it hands the model a new listener bound to this presenter. Results come back through listeners
 * that read viewRef, so responses that arrive after the view is released are dropped.
 */
package app.course.detail.presenter;

import com.project.courses.model.CourseDetailsModel;
import com.project.courses.model.impl.ICourseDetailsModelImpl;

import courses.view.contract.CourseDetailView;

import java.lang.ref.WeakReference;

/**
 * Connects the course details model with the view.
 */

public class CourseDetailsPresenter<T extends CourseDetailView> {
    public WeakReference<T> viewRef;// weak reference to the view
    public CourseDetailsModel model;

    public CourseDetailsPresenter(T view) {
        viewRef = new WeakReference<T>(view);
        model = new ICourseDetailsModelImpl();
    }

    public void loadCourseDetails(String id,String userId) {
        if (viewRef.get() != null) {
            if (model != null)
                model.loadCourseDetailsData(new CourseDetailsLoadListener(this), id,userId);
        }
    }

    /**
     * Loads the live course details.
     */
    public void loadCourseLiveDetails(String id,String userId) {
        // The live variant uses its own listener, so its results reach showLiveCourseDetail
        // instead of showCourseDetailsList.
        if (viewRef.get() != null) {
            if (model != null)
                model.loadCourseLiveDetailsData(new CourseLiveDetailsLoadListener(this), id,userId);
        }
    }
    public void loadUpdateUserVP(String courseId, String courseVideoId, String courseVideoParentId, String vPoint, String finishPaper){
        if (viewRef.get() != null) {
            if (model != null)
                model.loadshowupdateUserVP(new UpdateUserVPLoadListener(this), courseId,courseVideoId,courseVideoParentId, vPoint,finishPaper);
        }
    }
    public void loadVideoPlayAuth(String videoId){
        if (viewRef.get() != null) {
            if (model != null)
                model.loadVideoPlayAuth(new VideoPlayAuthListener(this), videoId);
        }
    }
    /**
     * The purchase result carries no data. On success the view's showBuyCourse is called with
     * nothing to inspect.
     */
    public void loadBuyCourse(String goodsId, String goodsType, String payType, String token){
        if (viewRef.get() != null) {
            if (model != null)
                model.loadBuyCourse(new BuyCourseListener(this), goodsId,goodsType, payType,token);
        }
    }
}
