package com.project.h3c.fragment;

import android.content.Intent;

import com.project.h3c.FragmentHost;
import com.project.h3c.activity.StudyingMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The study tab: today's, streak and total study time, the last days' records, and more records. */
@RunWith(RobolectricTestRunner.class)
public class StudyFragmentTest {

    @Test
    public void studyFiguresAndRecordsShowAndMoreOpensTheWeek() {
        server();
        saveLogin("1001", "tok-1001", true);
        StudyFragment fragment = FragmentHost.show(new StudyFragment());
        waitUntil(() -> StudyFragment.getStudyDays(fragment).size() == 3);
        assertEquals("30分钟", fragment.tv1.getText().toString());
        assertEquals("5天", fragment.tv2.getText().toString());
        assertEquals("7.5小时", fragment.tv3.getText().toString());
        assertEquals(3, fragment.adapter.getItemCount());

        fragment.getView().findViewById(com.project.h3c.R.id.tv_more).performClick();
        Intent more = next(fragment.getActivity());
        assertEquals(StudyingMoreActivity.class.getName(), className(more));
        StudyingMoreActivity page = launch(StudyingMoreActivity.class, more);
        waitUntil(() -> page.adapter.getItemCount() == 4);
        assertEquals("学习记录", page.titleView.getText().toString());
    }
}
