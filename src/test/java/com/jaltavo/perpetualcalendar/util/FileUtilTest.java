/*
 * Checks FileUtil's folder helpers inside a JUnit temporary folder, which is deleted after each
 * test, and its Uri-to-path conversion; Robolectric supplies the Android Uri and the application
 * Context these calls need.
 */
package com.jaltavo.perpetualcalendar.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void createsEnsuresAndEmptiesDirectories() throws Exception {
        File dir = new File(temp.getRoot(), "a/b");
        // The test expects nested folders to be made in one call, a second call on the same path
        // to give false because nothing new was made, and ensureDirectory to give true whether the
        // folder already exists or is new.
        assertTrue(FileUtil.createDirectory(dir.getPath()));
        assertFalse(FileUtil.createDirectory(dir.getPath()));
        assertTrue(FileUtil.ensureDirectory(dir));
        assertTrue(FileUtil.ensureDirectory(new File(dir, "c")));
        assertTrue(new File(dir, "c/file.txt").createNewFile());
        FileUtil.deleteDirectory(temp.getRoot() + "/a");
        // The emptied folder must still exist: File.list() gives null for a missing folder, which
        // would fail against the empty array.
        assertArrayEquals(new String[0], new File(temp.getRoot(), "a").list());
    }

    @Test
    public void pathFromFileUriAndUriWithoutScheme() {
        assertEquals("/sdcard/a.png", FileUtil.getFilePathFromUri(RuntimeEnvironment.getApplication(), Uri.parse("file:///sdcard/a.png")));
        // A Uri parsed from a bare path has no scheme and must give that path back unchanged.
        assertEquals("/sdcard/b.png", FileUtil.getFilePathFromUri(RuntimeEnvironment.getApplication(), Uri.parse("/sdcard/b.png")));
    }
}
