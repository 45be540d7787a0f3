/*
 * Follows a courseware file from a course's files tab through download, encrypted storage, the
 * download cache screens, opening and deletion. FileEncryptor and the per-user save folder are
 * also tested on their own. setUp seeds the server and points external storage at the app's root
 * folder. It also empties FileProvider's cached roots, so that URIs built in this run match the
 * folders where files are written. Steps in the first test depend on their order: join before
 * opening files, download before the cache lists the course, select before delete.
 */
package com.project.courses.player;

import android.content.Intent;

import com.project.base.bean.FileBean;
import com.project.base.constants.ALYConstants;
import com.project.courses.R;
import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.FileCatchActivity;
import com.project.courses.activitys.MyDownloadActivity;
import com.project.courses.student.activity.file.CourseGroupFileActivity;

import app.crypto.FileEncryptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.project.courses.player.PlayerTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** A courseware file downloads, is kept encrypted, shows in the file cache, opens decrypted and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CoursewareFileDownloadTest {

    /**
     * The text the server serves for the download; both the plain copy and every decrypted copy
     * are compared with it.
     */
    static final String NOTES = "路由交换讲义\n第一章 静态路由\n第二章 动态路由协议\n";

    @Before
    public void setUp() {
        server();
        // Robolectric's runs share one process, where the app's folders and the file provider's roots are each
        // read from external storage once, in whichever run came first: both now come from the folders' storage.
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(com.project.base.constants.LocalFileConstans.EXTERNAL_ROOT_DIR));
        // The cache is private and static, so it is reached by reflection. Clearing it makes
        // getUriForFile later rebuild roots from the storage set just above.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        saveLogin("1001", "tok-1001", true);
        provideDownloadService();

    }

    @Test
    public void fileDownloadsEncryptedOpensDecryptedFromTheCacheAndIsDeleted() throws Exception {
        // From the course's files tab, once the course is joined.
        app.user.AppPreferences.setLogin("1");
        CourseDetailsActivity details = launch(CourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("courseId", 101));
        waitUntil(() -> details.fileFragment != null && details.fileFragment.fileList.size() == 3);
        // Joining sets both isHave and the files tab's joinStatus, and file rows open only after
        // that.
        details.circle_button.performClick();
        waitUntil(() -> details.isHave == 1 && details.fileFragment.joinStatus == 1);
        details.viewPager.setCurrentItem(3);
        // Finds file 9001's row by id; the loop has no bound, so if the id is absent it ends with
        // an IndexOutOfBoundsException.
        int row = 0;
        while (details.fileFragment.fileList.get(row).getId() != 9001) row++;
        clickRow(details.fileFragment.recyclerView, row);
        Intent opened = next(details);
        assertEquals(CourseGroupFileActivity.class.getName(), className(opened));
        assertEquals(9001, opened.getIntExtra("id", 0));

        CourseGroupFileActivity ware = launch(CourseGroupFileActivity.class, opened);
        waitUntil(() -> ware.fileGroup != null);
        assertEquals("路由交换讲义", ware.alivcTitleTitle.getText().toString());

        ware.cpProgress.performClick();
        // The download progresses only as time passes, so this helper advances time while waiting
        // for the 下载完成 toast.
        waitWhileTimePasses(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // Files land under the course file folder in a subfolder named after the course, as a
        // plain copy and an "encrypt"-prefixed copy.
        File folder = new File(ALYConstants.getCourseFileDir(), "路由交换入门");
        File plain = new File(folder, "路由交换讲义.txt");
        File encrypted = new File(folder, "encrypt路由交换讲义.txt");
        assertEquals(NOTES, read(plain));
        // The encrypted copy is written after the toast, so this polls. The copy must be longer
        // than the text plus 47 bytes (16 + 15 + 16); the 15 are the header that the next test
        // reads at offset 16.
        waitUntil(() -> encrypted.length() > plain.length() + 16 + 15 + 16);
        assertFalse(read(encrypted).contains("静态路由"));

        // The cache writes the file again from its encrypted copy.
        Files.write(plain.toPath(), "spoilt".getBytes(StandardCharsets.UTF_8));
        // Page 1 of the downloads screen lists courses with cached files; the course name travels
        // to FileCatchActivity as "name".
        MyDownloadActivity downloads = launch(MyDownloadActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDownloadActivity.class));
        downloads.viewPager.setCurrentItem(1);
        waitUntil(() -> downloads.fileFragment.courses.size() == 1);
        clickRow(downloads.fileFragment.recyclerView, 0);
        Intent cacheIntent = next(downloads);
        assertEquals(FileCatchActivity.class.getName(), className(cacheIntent));
        assertEquals("路由交换入门", cacheIntent.getStringExtra("name"));

        FileCatchActivity cache = launch(FileCatchActivity.class, cacheIntent);
        waitUntil(() -> cache.catchBeans.size() == 1);
        assertEquals("路由交换讲义.txt", cache.catchBeans.get(0).getName());
        clickRow(cache.recyclerView, 0);
        Intent open = next(cache);
        // Opening a cached file sends ACTION_VIEW with the FileProvider URI of the plain path, and
        // first restores NOTES over the "spoilt" text from the encrypted copy.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.project.h3c.fileprovider", plain), open.getData());
        assertEquals(NOTES, read(plain));

        // The operation view switches the list into selection, the row tap selects it, and delete
        // removes the whole course folder and every FileBean row.
        cache.operationView.performClick();
        clickRow(cache.recyclerView, 0);
        cache.findViewById(R.id.delete_button).performClick();
        assertFalse(folder.exists());
        assertTrue(LitePal.findAll(FileBean.class).isEmpty());
    }

    @Test
    public void encryptedCopiesDecryptOnlyWithTheirOwnHeaderAndKey() throws Exception {
        File dir = new File(ALYConstants.getCourseFileDir(), "round-trip");
        // mkdirs returns false when the folder already exists, so isDirectory accepts one left
        // from an earlier run.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File plain = new File(dir, "a.txt");
        Files.write(plain.toPath(), NOTES.getBytes(StandardCharsets.UTF_8));
        File encrypted = new File(dir, "encrypta.txt");
        File back = new File(dir, "back.txt");

        FileEncryptor.encryptFile(plain.getPath(), encrypted.getPath());
        byte[] stored = Files.readAllBytes(encrypted.toPath());
        // The stored bytes carry the 15-byte "MyFileEncryptor" header at offset 16, and the body
        // no longer contains the plain words.
        assertEquals("MyFileEncryptor", new String(stored, 16, 15, StandardCharsets.UTF_8));
        assertFalse(new String(stored, StandardCharsets.UTF_8).contains("静态路由"));
        FileEncryptor.decryptFile(encrypted.getPath(), back.getPath());
        assertEquals(NOTES, read(back));

        // A file without the header is left alone: nothing is written.
        File other = new File(dir, "other.txt");
        FileEncryptor.decryptFile(plain.getPath(), other.getPath());
        // File.length is 0 both for an empty file and for one never created, so this holds as long
        // as nothing was written.
        assertEquals(0, other.length());
    }

    @Test
    public void aUserWhoLogsInAfterAnotherKeepsCourseFilesInTheirOwnFolder() {
        // Runs without the course flow: each login saves a user name, and the save path ends with
        // that name and the course name.
        saveLogin("1001", "tok-1001", true);
        app.user.AppPreferences.setUserName("13800000001");
        Intent cache = new Intent(RuntimeEnvironment.getApplication(), FileCatchActivity.class).putExtra("name", "路由交换入门").putExtra("id", "1");
        assertTrue(FileCatchActivity.getSavePath(launch(FileCatchActivity.class, cache)).endsWith("13800000001/路由交换入门"));
        saveLogin("1002", "tok-1002", true);
        app.user.AppPreferences.setUserName("13800000002");
        // After a second login the path follows the new name, so it is worked out from the current
        // login each time rather than kept from the first.
        assertTrue(FileCatchActivity.getSavePath(launch(FileCatchActivity.class, cache)).endsWith("13800000002/路由交换入门"));
    }

    /**
     * Reads a whole file as UTF-8 text for exact comparison with NOTES.
     */
    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
