/*
 * Checks editing one's own profile and employee details against a stub server. openFromOwnPage is
 * the shared entry point: it opens user 1001's page, waits for the edit label, follows the edit
 * click into the info screen and waits until tags and stations have loaded, so each test starts
 * from a filled form. The first test shows that a blank nickname is refused without touching the
 * server, then feeds a picked avatar through onActivityResult and saves. The second walks the
 * company, department, station and region pickers and saves. Results are checked both in the stub
 * tables and in AppPreferences.
 */
package com.project.mine.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.mine.R;
import com.project.mine.activity.DeparmentActivity;
import com.project.mine.activity.EmployeesActivity;
import com.project.mine.activity.PersonMsgActivity;
import com.project.mine.student.activity.StudentPersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.user.AppPreferences;
import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Personal info from one's own page (nickname, avatar, tags; an empty nickname refused) and the employee pickers. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    private static PersonMsgActivity openFromOwnPage() {
        StudentPersonActivity own = launch(StudentPersonActivity.class, new Intent().putExtra("userId", "1001"));
        // Waiting for the edit label ties the click to an own page that has finished loading.
        waitUntil(() -> "编辑资料".equals(own.tv_edit.getText().toString()));
        click(own.tv_edit);
        Intent intent = waitForStart(own);
        assertEquals(PersonMsgActivity.class.getName(), className(intent));
        // The started intent is launched by hand, since Robolectric records started activities
        // without running them.
        PersonMsgActivity info = launch(PersonMsgActivity.class, intent);
        // Two tag ids and six stations mark the form's asynchronous loads as done; the tests read
        // fields only after this point.
        waitUntil(() -> info.tagIds.size() == 2 && info.stations.size() == 6);
        return info;
    }

    @Test
    public void newNicknameAndAvatarAreSavedAndAnEmptyNicknameIsRefused() throws IOException {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        PersonMsgActivity info = openFromOwnPage();
        assertEquals("张三", info.ed_name.getText().toString());
        assertEquals("网络技术 安全", info.tv_tags.getText().toString());
        // tagIdText joins the tag ids with commas, while the tags view joins the tag names with a
        // space.
        assertEquals("1,3", info.tagIdText);

        // Whitespace alone counts as empty: two spaces are refused with a toast, and the server
        // nickname stays as it was.
        info.ed_name.setText("  ");
        click(info.tv_save);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", server.find("users", "id", "1001").get("nickname").getAsString());

        File avatar = File.createTempFile("avatar", ".jpg");
        LocalMedia picked = new LocalMedia();
        picked.setPath(avatar.getPath());
        // The picture selector is skipped: the result intent carries a single LocalMedia under the
        // selector's result key, with the activity's avatar request code.
        info.onActivityResult(PersonMsgActivity.REQUEST_AVATAR, Activity.RESULT_OK, new Intent()
                .putExtra(PictureSelector.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(picked))));
        info.ed_name.setText("张三丰");
        click(info.tv_save);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三丰", AppPreferences.getUserNickName());
        // The stored icon ends with the temp file's name, and the server's headimg must equal that
        // same stored value.
        assertTrue(AppPreferences.getUserIcon().endsWith(avatar.getName()));
        assertEquals("张三丰", server.find("users", "id", "1001").get("nickname").getAsString());
        assertEquals(AppPreferences.getUserIcon(), server.find("users", "id", "1001").get("headimg").getAsString());
    }

    @Test
    public void employeePickersFillFromTheServer() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        PersonMsgActivity info = openFromOwnPage();
        click(info.tv_employee);
        EmployeesActivity employees = launch(EmployeesActivity.class, next(info));
        // Two companies and two provinces must be loaded before any picker dialog is opened.
        waitUntil(() -> employees.optionNames.size() == 2 && employees.provinceList.size() == 2);

        click(employees.tv_company);
        pick(0);
        assertEquals("华三学院", employees.tv_company.getText().toString());
        click(employees.tv_bumeng);
        Intent deptIntent = next(employees);
        DeparmentActivity departments = launch(DeparmentActivity.class, deptIntent);
        waitUntil(() -> departments.nodeList.size() == 2);
        // Clicking a department row expands it, growing the node list from two to four.
        row(departments.recycler, 0).performClick();
        assertEquals(4, departments.nodeList.size());
        // Clicking the name view of the second visible row selects that node and finishes the
        // picker with a result.
        row(departments.recycler, 1).findViewById(R.id.item_tv_name).performClick();
        assertTrue(departments.isFinishing());
        // The result is passed back by hand from the picker's shadow to the employees screen,
        // because Robolectric does not deliver it on its own.
        shadowOf(employees).receiveResult(deptIntent, shadowOf(departments).getResultCode(), shadowOf(departments).getResultIntent());
        assertEquals("网络研发组", employees.tv_bumeng.getText().toString());
        // Choosing a department reloads the station names for it, so they are awaited before the
        // station picker opens.
        waitUntil(() -> Arrays.asList("工程师", "测试工程师").equals(employees.names));

        click(employees.tv_station);
        pick(1);
        click(employees.tv_region);
        // The region picker opens three dialogs in turn, one per level, each answered through the
        // latest alert dialog; positions 1, 0 and 1 produce the three names checked below.
        pick(1);
        pick(0);
        pick(1);
        assertEquals("浙江省 杭州市 滨江区", employees.tv_region.getText().toString());
        click(employees.tv_save);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("测试工程师", server.find("users", "id", "1001").get("stationName").getAsString());
        assertEquals("网络研发组", AppPreferences.getOrganizationName());
    }

    /**
     * Clicks an item in whichever alert dialog was shown last, so it must run right after the
     * click that opened that dialog.
     */
    private static void pick(int position) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(position);
    }
}
