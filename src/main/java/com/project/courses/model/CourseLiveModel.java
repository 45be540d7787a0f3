/*
 * Declares the same operations and single-method listeners as CourseDetailsModel, except that the
 * play auth call is named loadLiveVideoPlayAuth here; it still takes a video id. Each call reports
 * only through onComplete, with no error method, and all ids and progress values travel as
 * strings.
 */
package com.project.courses.model;

import com.project.base.bean.VideoPlayAuthBean;
import com.project.courses.bean.CourseDetailsBean;
import com.project.courses.bean.LiveDetailsBean;

/**
 * 直播课程详情: details, live details, play auth, play progress and joining the course.
 */
public interface CourseLiveModel {
    interface BuyCourseListener {
        void onComplete();
    }

    interface CourseDetailsLoadListener {
        void onComplete(CourseDetailsBean data);
    }

    interface CourseLiveDetailsLoadListener {
        void onComplete(LiveDetailsBean data);
    }

    interface UpdateUserVPLoadListener {
        void onComplete();
    }

    interface VideoPlayAuthListener {
        void onComplete(VideoPlayAuthBean data);
    }

    void loadBuyCourse(BuyCourseListener loadListener, String userId, String courseId, String isRequired, String sourceForm);

    void loadCourseDetailsData(CourseDetailsLoadListener loadListener, String id, String userid);

    void loadCourseLiveDetailsData(CourseLiveDetailsLoadListener loadListener, String id, String userid);

    void loadLiveVideoPlayAuth(VideoPlayAuthListener loadListener, String videoId);

    void loadshowupdateUserVP(UpdateUserVPLoadListener loadListener, String userId, String videoId, String courseId, String playper, String completedNum);
}
