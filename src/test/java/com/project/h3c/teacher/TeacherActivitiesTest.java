/*
 * Runs the lecturer's history, recorded-course and live-course screens against the stub server as
 * lecturer 2001. It checks the history's three figures and its four-day list, and the paging of
 * recorded courses from ten to twelve. It also checks that the live list holds seven entries.
 */
package com.project.h3c.teacher;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.R;
import com.project.h3c.teacher.activity.TeacherHistoryActivity;
import com.project.h3c.teacher.activity.TeacherLiveActivity;
import com.project.h3c.teacher.activity.TeacherVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.AppPreferences;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** A lecturer's teaching record, recorded courses and live courses. */
@RunWith(RobolectricTestRunner.class)
public class TeacherActivitiesTest {

    /**
     * Every test needs the login saved and the lecturer id set before any screen is launched,
     * because the screens read them when they load.
     */
    @Before
    public void lecturerLoggedIn() {
        server();
        saveLogin("2001", "tok-2001", true);
        AppPreferences.setLecturerId("2001");
    }

    @Test
    public void teachingRecordShowsFiguresAndTheWeek() {
        TeacherHistoryActivity page = launch(TeacherHistoryActivity.class, null);
        // getDays fills asynchronously, so the figure checks only run once all four days have
        // arrived.
        waitUntil(() -> page.getDays().size() == 4);
        assertEquals("12.5", ((TextView) page.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("4", ((TextView) page.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("36", ((TextView) page.findViewById(R.id.tv_3)).getText().toString());
        // The list adapter shows one row per day, so its count matches the four days above.
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void recordedAndLiveCoursesOfTheLecturerPage() {
        TeacherVideoActivity videos = launch(TeacherVideoActivity.class, null);
        // The first page holds ten courses; one load-more must bring the total to twelve.
        waitUntil(() -> videos.getVideoList().size() == 10);
        ((TwinklingRefreshLayout) videos.findViewById(R.id.refreshLayout)).startLoadMore();
        waitUntil(() -> videos.getVideoList().size() == 12);

        TeacherLiveActivity lives = launch(TeacherLiveActivity.class, null);
        waitUntil(() -> lives.adapter.getItemCount() == 7);
        // Index 6 is the last of the seven live courses.
        assertEquals("李老师", lives.liveList.get(6).getLecturerName());
    }
}
