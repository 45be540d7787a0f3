/*
 * Fades the title bar's white background as the app bar on the map details screen moves. Each
 * state change picks an alpha value for the colour: 0 when expanded, 100 when collapsed and 200
 * for any in-between offset.
 */
package teacher.mapdetails.listener;

import com.google.android.material.appbar.AppBarLayout;
import com.project.base.listener.AppBarStateChangeListener;
import com.project.base.utils.AppUtil;
import com.project.courses.R;
import com.project.courses.teacher.activity.TeacherMapDetailsActivity;

public class TeacherMapDetailsAppBarListener extends AppBarStateChangeListener {
    public final TeacherMapDetailsActivity activity;

    public TeacherMapDetailsAppBarListener(TeacherMapDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, OffsetState state) {
        // Each branch rereads the white colour resource and passes it with its own alpha to
        // AppUtil.getColorWithAlpha.
        if (state == OffsetState.EXPANDED) {
            //展开状态
            activity.titlebar.setBackgroundColor(AppUtil.getColorWithAlpha(activity.getResources().getColor(R.color.color_fff), 0));
        } else if (state == OffsetState.COLLAPSED) {
            //折叠状态
            activity.titlebar.setBackgroundColor(AppUtil.getColorWithAlpha(activity.getResources().getColor(R.color.color_fff), 100));
        } else {
            //中间状态
            activity.titlebar.setBackgroundColor(AppUtil.getColorWithAlpha(activity.getResources().getColor(R.color.color_fff), 200));
        }

    }

}
