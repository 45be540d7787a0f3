/*
 * Shows or hides the activity's ll_emotion panel as the pager changes page. Only page selection
 * matters; the two scroll callbacks do nothing.
 */
package app.course.detail.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.courses.student.activity.CourseMapDetailsActivity;

public class EmotionPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CourseMapDetailsActivity activity;

    public EmotionPageChangeListener(CourseMapDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        // Pages 0 and 1 always hide the panel, and page 2 shows it only when the learn state is 1.
        // Any other index leaves the panel as it was.
        if (index == 0) {
            activity.ll_emotion.setVisibility(View.GONE);
        } else if (index == 1) {
            activity.ll_emotion.setVisibility(View.GONE);
        }else if (index == 2){
            if(CourseMapDetailsActivity.getLearnState(activity)==1){
                activity.ll_emotion.setVisibility(View.VISIBLE);
            }else{
                activity.ll_emotion.setVisibility(View.GONE);
            }
        }

    }
}
