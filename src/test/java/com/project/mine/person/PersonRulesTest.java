/*
 * Guards three rules the person screens keep, each against a fresh stub server with user 1001
 * signed in. A user marked with logout 1 in the stub gets a toast and an empty page without a
 * header. The follow and fan counts open the lists only on one's own page, and pass the user name
 * along. The employee form refuses the department picker before a company is chosen, and refuses
 * to save until company, department and station are all set, leaving the stored organization
 * untouched.
 */
package com.project.mine.person;

import android.content.Intent;
import android.view.View;

import com.project.mine.activity.EmployeesActivity;
import com.project.mine.student.activity.MineStudentATActivity;
import com.project.mine.student.activity.StudentPersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.click;
import static org.junit.Assert.*;

/** The rules the person pages and pickers rest on: deregistered users, whose follow lists open, incomplete employee info. */
@RunWith(RobolectricTestRunner.class)
public class PersonRulesTest {

    @Test
    public void aDeregisteredUsersPageShowsNothing() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        // The stub record is changed before launch, so the page's first load already sees the
        // deregistered flag.
        server.find("users", "id", "1003").addProperty("logout", 1);
        StudentPersonActivity page = launch(StudentPersonActivity.class, new Intent().putExtra("userId", "1003"));
        waitUntil(() -> "该用户已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.ll_header.getVisibility());
        assertEquals(View.GONE, page.tv_edit.getVisibility());
        assertTrue(page.mFragments.isEmpty());
    }

    @Test
    public void onlyOnesOwnPageOpensTheFollowLists() {
        server();
        saveLogin("1001", "tok-1001", true);
        StudentPersonActivity other = launch(StudentPersonActivity.class, new Intent().putExtra("userId", "1002"));
        waitUntil(() -> other.userBean != null);
        click(other.llAttention);
        click(other.ll_like);
        // A null from next shows that neither click started an activity on another user's page.
        assertNull(next(other));

        StudentPersonActivity own = launch(StudentPersonActivity.class, new Intent().putExtra("userId", "1001"));
        waitUntil(() -> own.userBean != null);
        assertEquals("3", own.tvAttentionCount.getText().toString());
        assertEquals("1", own.tvLikeCount.getText().toString());
        click(own.llAttention);
        Intent follows = next(own);
        assertEquals(MineStudentATActivity.class.getName(), className(follows));
        // The follows intent carries the signed-in user's name, read from the loaded user.
        assertEquals("张三", follows.getStringExtra("userName"));
    }

    @Test
    public void employeeInfoNeedsCompanyBeforeDepartmentAndAllThreeToSave() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        EmployeesActivity employees = launch(EmployeesActivity.class, new Intent());
        click(employees.tv_bumeng);
        assertEquals("请先选择公司", ShadowToast.getTextOfLatestToast());
        assertNull(next(employees));
        click(employees.tv_save);
        assertEquals("请选择公司、部门和岗位", ShadowToast.getTextOfLatestToast());
        // The stored organization name is still the seeded one, showing that the refused save sent
        // nothing.
        assertEquals("研发部", server.find("users", "id", "1001").get("organizationName").getAsString());
    }
}
