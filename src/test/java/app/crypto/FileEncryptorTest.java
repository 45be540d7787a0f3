/*
 * Runs FileEncryptor on a temporary folder under Robolectric. A file is encrypted, the stored
 * bytes are checked for the marker and for the absence of the plaintext, the file is decrypted
 * back and compared byte for byte, and a file that was never encrypted is decrypted to see that
 * nothing comes out.
 */
package app.crypto;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.*;

/** Downloaded files are kept encrypted and opened through a decrypted copy. */
@RunWith(RobolectricTestRunner.class)
public class FileEncryptorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anEncryptedFileDecryptsToTheSameBytesAndOthersAreNotDecrypted() throws Exception {
        File plain = folder.newFile("course.pdf");
        StringBuilder content = new StringBuilder();
        // Each line is 23 bytes of UTF-8 plus its digits, about 7,690 bytes in all, so the data is
        // far longer than one cipher block.
        for (int i = 0; i < 300; i++) {
            content.append("第一章 课程资料 ").append(i);
        }
        byte[] text = content.toString().getBytes(StandardCharsets.UTF_8);
        Files.write(plain.toPath(), text);
        File sealed = new File(folder.getRoot(), "course.dat");
        File opened = new File(folder.getRoot(), "course-open.pdf");

        FileEncryptor.encryptFile(plain.getPath(), sealed.getPath());
        byte[] stored = Files.readAllBytes(sealed.toPath());
        // The 15 bytes starting at offset 16 of the stored file must spell the marker
        // "MyFileEncryptor".
        assertEquals("MyFileEncryptor", new String(stored, 16, 15, StandardCharsets.UTF_8));
        // Decoding the whole stored file must not reveal the plaintext phrase anywhere.
        assertFalse(new String(stored, StandardCharsets.UTF_8).contains("课程资料"));

        FileEncryptor.decryptFile(sealed.getPath(), opened.getPath());
        assertArrayEquals(text, Files.readAllBytes(opened.toPath()));

        File notOurs = new File(folder.getRoot(), "not-ours.pdf");
        // The plain file has no marker, so decryption must produce nothing. File.length is 0 both
        // for an empty file and for one that was never created, so either outcome passes.
        FileEncryptor.decryptFile(plain.getPath(), notOurs.getPath());
        assertEquals(0, notOurs.length());
    }
}
